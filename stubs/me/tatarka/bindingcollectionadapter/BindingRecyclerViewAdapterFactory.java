/*
 * Stand-in for me.tatarka.bindingcollectionadapter 1.x (not served by a registry): small working
 * replacement written from the project's callers.
 */
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

/**
 * Part of the small replacement for bindingcollectionadapter 1.x (not served by Maven Central).
 * Makes the adapter for a RecyclerView, for callers that need their own adapter subclass.
 */
public interface BindingRecyclerViewAdapterFactory {
    <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemViewArg<T> arg);
}
