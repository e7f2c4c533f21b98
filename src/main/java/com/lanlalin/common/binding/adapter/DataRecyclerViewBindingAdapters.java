package com.lanlalin.common.binding.adapter;

import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapterFactory;

public class DataRecyclerViewBindingAdapters {

    /**
     * Shows the model's list in the view; the layout and adapter factory may be null.
     */
    public static void setDataRecyclerView(DataRecyclerView recyclerView, IListLayout listLayout, DataListModel listModel, BindingRecyclerViewAdapterFactory factory) {
        recyclerView.setListModel(listModel, listLayout, factory);
    }
}
