package com.lanlalin.common.base.model;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.viewmodel.ListViewModel;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * 列表的数据模型：创建每一行的ViewModel并选择它的布局
 *
 * @param <T> the data of one row
 */
public interface IListModel<T> {

    ListItemViewModel<T> getItemViewModel(T item);

    int getViewTypeCount();

    /**
     * Sets the variable id and layout of the row at position.
     */
    void onBind(ItemView itemView, int position, ListItemViewModel item);

    /**
     * Messenger token whose InsertMsg adds rows to this list, or null for none.
     */
    String getInsertToken();

    /**
     * Messenger token whose RemoveMsg removes rows from this list, or null for none.
     */
    String getRemoveToken();

    /**
     * Text shown when the list has no rows.
     */
    String getEmptyText();

    void setViewModel(ListViewModel<T> viewModel);
}
