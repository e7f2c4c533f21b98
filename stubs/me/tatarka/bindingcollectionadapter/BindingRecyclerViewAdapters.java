/*
 * Stand-in for me.tatarka.bindingcollectionadapter 1.x (not served by a registry): small working
 * replacement written from the project's callers.
 */
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Part of the small replacement for bindingcollectionadapter 1.x (not served by Maven Central).
 * Binding adapters for RecyclerView.
 */
public class BindingRecyclerViewAdapters {

    /**
     * Binds items to the RecyclerView, rows picked by arg. The adapter is made once (by factory when
     * given) and then kept, so later calls only hand it the current items.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemViewArg<T> arg, List<T> items,
                                      BindingRecyclerViewAdapterFactory factory,
                                      BindingRecyclerViewAdapter.ItemIds<T> itemIds) {
        BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = factory == null ? new BindingRecyclerViewAdapter<>(arg) : factory.create(recyclerView, arg);
            adapter.setItemIds(itemIds);
            recyclerView.setAdapter(adapter);
        }
        adapter.setItemViewArg(arg);
        adapter.setItems(items);
    }
}
