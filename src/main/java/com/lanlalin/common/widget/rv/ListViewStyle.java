/*
 * Holds three list-view values as a data-binding observable. Each setter stores its value and then
 * fires the BR id of the matching @Bindable getter, so bound views read it again.
 */
package com.lanlalin.common.widget.rv;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lanlalin.common.BR;

/**
 * Observable state of a list view: the empty-view text, pull-to-refresh and load-more.
 */
public class ListViewStyle extends BaseObservable {
    private String emptyText;
    private boolean refreshing;
    private boolean loadingMore;

    @Bindable
    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        // The notification fires even when the value is unchanged, so every call refreshes bound
        // views.
        notifyPropertyChanged(BR.emptyText);
    }

    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(BR.refreshing);
    }

    @Bindable
    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        notifyPropertyChanged(BR.loadingMore);
    }
}
