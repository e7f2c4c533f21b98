package com.lanlalin.common.base.viewmodel;

import android.content.Context;

/**
 * View model of one list row, built around its data item.
 *
 * @param <T> the row's data
 */
public class ListItemViewModel<T> extends ViewModel {
    protected Context context;
    protected T item;

    public ListItemViewModel(Context context, T item) {
        this.context = context;
        this.item = item;
    }

    public T getItem() {
        return item;
    }
}
