package com.lanlalin.common.widget.rv.datarv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanlalin.common.R;
import com.lanlalin.common.base.model.IListModel;
import com.lanlalin.common.databinding.DataListViewBinding;
import com.lanlalin.common.widget.rv.IListLayout;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapterFactory;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * 列表控件：下拉刷新的RecyclerView和加载/空视图（data_list_view），由列表Model驱动
 */
public class DataRecyclerView extends FrameLayout {
    protected DataListViewBinding binding;
    protected DataListViewModel viewModel;
    private IListModel model;

    public DataRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataListViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.data_list_view, this, false));
        addView(binding.getRoot());
    }

    /**
     * Shows the list of this model; a new model replaces the old list, the same one is kept.
     *
     * @param listLayout lays out the rows; null gives a vertical list
     * @param factory    makes the adapter; null gives the plain one
     */
    public void setListModel(IListModel model, IListLayout listLayout, BindingRecyclerViewAdapterFactory factory) {
        if (model == this.model) {
            return;
        }
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        this.model = model;
        binding.rvData.setLayoutManager(listLayout != null ? listLayout.createLayoutManager(getContext())
                : new LinearLayoutManager(getContext()));
        viewModel = model != null ? createViewModel(model) : null;
        if (factory != null && viewModel != null) {
            binding.rvData.setAdapter(factory.create(binding.rvData, ItemViewArg.of(viewModel.itemView)));
        }
        binding.setViewModel(viewModel);
    }

    protected DataListViewModel createViewModel(IListModel model) {
        return new DataListViewModel(getContext(), model);
    }

    /**
     * The list lives as long as the view: when it leaves the window its rows are destroyed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewModel != null) {
            viewModel.onDestroy();
            viewModel = null;
            model = null;
        }
    }
}
