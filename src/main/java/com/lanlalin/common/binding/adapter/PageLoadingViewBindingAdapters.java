package com.lanlalin.common.binding.adapter;

import android.view.View;

import com.lanlalin.common.widget.PageLoadingView;

public class PageLoadingViewBindingAdapters {

    /**
     * The loading view shows only while the list is empty: its text, and its progress while the
     * list refreshes.
     */
    public static void initPageLoadingView(PageLoadingView view, String emptyText, boolean hasData, boolean refreshing, boolean isEmpty) {
        view.setVisibility(!hasData && isEmpty ? View.VISIBLE : View.GONE);
        view.setLoading(refreshing);
        view.setEmptyText(emptyText);
    }
}
