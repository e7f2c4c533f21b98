/*
 * Ties a SwipeRefreshLayout's pull gesture to a view-model command and copies the view model's
 * refreshing flag onto the spinner.
 */
package com.lanlalin.common.binding.adapter;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lanlalin.common.command.ReplyCommand;

public class SwipeRefreshLayoutBindingAdapters {

    /**
     * Pulling the list down runs the command.
     */
    public static void onRefreshCommand(SwipeRefreshLayout swipeRefreshLayout, ReplyCommand onRefreshCommand) {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (onRefreshCommand != null) {
                // execute() with no argument runs only commands built from a parameterless action.
                onRefreshCommand.execute();
            }
        });
    }

    public static void setRefreshing(SwipeRefreshLayout swipeRefreshLayout, boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }
}
