package com.lanlalin.common.base.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lanlalin.common.base.model.IListModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.msg.InsertMsg;
import com.lanlalin.common.widget.rv.msg.RemoveMsg;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemViewSelector;

/**
 * View model of a list: its rows, their data, the refresh and empty-view state. Rows are added and
 * removed through the messenger tokens the list model names.
 *
 * @param <T> the data of one row
 */
public abstract class ListViewModel<T> extends ViewModel {
    protected Context context;
    protected IListModel<T> model;

    public ListViewStyle viewStyle = new ListViewStyle();
    /**
     * Row layouts come from the list model.
     */
    public ItemViewSelector<ListItemViewModel> itemView;
    public ReplyCommand onRefreshCommand = new ReplyCommand(this::onRefresh);

    /**
     * Row view models and their data, always at the same indexes.
     */
    private final ObservableList<ListItemViewModel<T>> itemViewModel = new ObservableArrayList<>();
    private final List<T> data = new ArrayList<>();

    public ListViewModel(Context context, IListModel model) {
        this.context = context;
        this.model = model;
        if (model != null) {
            itemView = (itemView, position, item) -> model.onBind(itemView, position, item);
            this.model.setViewModel(this);
            registerMessenger();
        }
    }

    public abstract void onRefresh();

    private void registerMessenger() {
        if (model.getInsertToken() != null) {
            Messenger.getDefault().register(this, model.getInsertToken(), InsertMsg.class, msg -> addItems(msg.getItems()));
        }
        if (model.getRemoveToken() != null) {
            Messenger.getDefault().register(this, model.getRemoveToken(), RemoveMsg.class, msg -> removeItems(msg.getItems()));
        }
    }

    public ObservableList<ListItemViewModel<T>> getItemViewModel() {
        return itemViewModel;
    }

    /**
     * The live list of loaded data; it changes as rows are added and removed.
     */
    public List<T> getData() {
        return data;
    }

    public void setRefreshing(boolean refreshing) {
        viewStyle.setRefreshing(refreshing);
    }

    public void showEmptyView(String emptyText) {
        viewStyle.setEmptyText(emptyText);
    }

    /**
     * Appends rows; all data goes in before the row view models are made, so each row sees the
     * whole list.
     */
    public void addItems(List<T> items) {
        data.addAll(items);
        List<ListItemViewModel<T>> viewModels = new ArrayList<>();
        for (T item : items) {
            viewModels.add(model.getItemViewModel(item));
        }
        itemViewModel.addAll(viewModels);
    }

    /**
     * Removes the rows holding these items and destroys their view models.
     */
    public void removeItems(List<?> items) {
        for (Object item : items) {
            int index = data.indexOf(item);
            if (index >= 0) {
                data.remove(index);
                itemViewModel.remove(index).onDestroy();
            }
        }
        if (data.isEmpty()) {
            showEmptyView(model.getEmptyText());
        }
    }

    public void clearItems() {
        for (ListItemViewModel<T> viewModel : itemViewModel) {
            viewModel.onDestroy();
        }
        itemViewModel.clear();
        data.clear();
    }

    /**
     * A load finished: stop refreshing and show the model's empty text if nothing came.
     */
    public void onSuccess() {
        setRefreshing(false);
        if (data.isEmpty()) {
            showEmptyView(model.getEmptyText());
        }
    }

    /**
     * A load failed: stop refreshing and show the message, or the empty text when there is none.
     */
    public void onError(String message) {
        setRefreshing(false);
        showEmptyView(message != null ? message : model.getEmptyText());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
        clearItems();
    }
}
