package com.lanlalin.common.binding.adapter;

import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapterFactory;

public class PageRecyclerViewBindingAdapters {

    /**
     * Shows the model's paged list in the view; the layout and adapter factory may be null.
     */
    public static void setPageRecyclerView(PageRecyclerView recyclerView, IListLayout listLayout, PageListModel listModel, BindingRecyclerViewAdapterFactory factory) {
        recyclerView.setListModel(listModel, listLayout, factory);
    }
}
