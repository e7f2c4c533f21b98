/*
 * Base for list models whose rows all come from a single load. Subclasses implement onLoad, and
 * the view model registers itself here through setViewModel. Both messenger tokens are null, so
 * ListViewModel sets up no insert or remove handlers for such a list.
 */
package com.lanlalin.common.widget.rv.datarv;

import android.content.Context;

import com.lanlalin.common.base.model.IListModel;
import com.lanlalin.common.base.viewmodel.ListViewModel;
import com.lanlalin.common.base.web.OnResponseListener;

import java.util.List;

/**
 * 一次加载全部数据的列表Model
 *
 * @param <T> the data of one row
 */
public abstract class DataListModel<T> implements IListModel<T> {
    protected Context context;
    private int emptyTextResId;
    private ListViewModel<T> viewModel;

    public DataListModel(Context context, int emptyTextResId) {
        this.context = context;
        this.emptyTextResId = emptyTextResId;
    }

    /**
     * Loads the whole list and answers the listener.
     */
    public abstract void onLoad(OnResponseListener<List<T>> listener);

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
        // The string resource is looked up on each call, so it follows the current configuration.
        return context.getResources().getString(emptyTextResId);
    }

    @Override
    public void setViewModel(ListViewModel<T> viewModel) {
        this.viewModel = viewModel;
    }

    public ListViewModel<T> getViewModel() {
        return viewModel;
    }

    public List<T> getData() {
        // Returns the view model's live list; calling this before setViewModel throws
        // NullPointerException.
        return viewModel.getData();
    }
}
