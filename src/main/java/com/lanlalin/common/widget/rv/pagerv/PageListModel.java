package com.lanlalin.common.widget.rv.pagerv;

import android.content.Context;

import com.lanlalin.common.base.model.IListModel;
import com.lanlalin.common.base.viewmodel.ListViewModel;
import com.lanlalin.common.base.web.OnResponseListener;

import java.util.List;

/**
 * 分页加载数据的列表Model
 *
 * @param <T> the data of one row
 */
public abstract class PageListModel<T> implements IListModel<T> {
    protected Context context;
    private int emptyTextResId;
    private ListViewModel<T> viewModel;

    public PageListModel(Context context, int emptyTextResId) {
        this.context = context;
        this.emptyTextResId = emptyTextResId;
    }

    /**
     * Loads page pageNo (zero-based) of pageSize rows and answers the listener.
     */
    public abstract void onLoad(int pageNo, int pageSize, OnResponseListener<PageData<T>> listener);

    @Override
    public String getInsertToken() {
        return null;
    }

    @Override
    public String getRemoveToken() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return context.getResources().getString(emptyTextResId);
    }

    @Override
    public void setViewModel(ListViewModel<T> viewModel) {
        this.viewModel = viewModel;
    }

    public ListViewModel<T> getViewModel() {
        return viewModel;
    }

    /**
     * The rows loaded so far, over all pages.
     */
    public List<T> getData() {
        return viewModel.getData();
    }
}
