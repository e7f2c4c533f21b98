/*
 * Paged list of the user's maps for the delete screen, built on PageListModel. Pages come from
 * MapModel.loadPage. Each map is wrapped in a MapItemViewModel that shares selectedItems and the
 * current showSelection, and every row uses the item_delete_map layout. deleteSelected removes the
 * checked maps through MapModel. On success it tells the list and DeleteMapViewModel to drop the
 * rows and reset the controls.
 */
package com.lanlalin.mapeditor.view.fragment.deletemap;

import android.content.Context;
import android.databinding.ObservableArrayList;

import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.common.widget.rv.msg.RemoveMsg;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.backup.MapModel;
import com.lanlalin.mapeditor.entity.dao.McMap;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter.ItemView;

public class MapListModel extends PageListModel<McMap> {
    /**
     * Broadcast by DeleteMapViewModel and heard by every MapItemViewModel.
     */
    public static final String TOKEN_SELECT_ALL = "remove.my.map.select.all";

    /**
     * An ObservableArrayList, so observers can follow it. Rows add and remove themselves here.
     */
    public ArrayList<Object> selectedItems = new ObservableArrayList<>();
    /**
     * Starting selected state for rows created from now on. Rows already built follow the
     * select-all broadcast instead.
     */
    private boolean showSelection = false;

    public MapListModel(Context context, int emptyResId) {
        super(context, emptyResId);
    }

    @Override
    public ListItemViewModel<McMap> getItemViewModel(McMap item) {
        return new MapItemViewModel(context, item, getData(), selectedItems, showSelection);
    }

    public void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
    }

    public void deleteSelected() {
        // The whole shared list is passed, so it holds exactly the maps that were checked when the
        // delete was confirmed.
        MapModel.getInstance().deleteMaps(selectedItems, new OnResponseListener<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // A count of zero leaves the list, the selection and the controls as they were,
                // with no toast.
                if (count > 0) {
                    // Sent before clear, so the remove message is built while the list still holds
                    // the deleted maps. It goes out on this model's own remove token.
                    Messenger.getDefault().send(RemoveMsg.createList(selectedItems), MapListModel.this.getRemoveToken());
                    Messenger.getDefault().send(false, DeleteMapViewModel.TOKEN_SELECT_ALL);
                    Messenger.getDefault().send(false, DeleteMapViewModel.TOKEN_ENABLE_REMOVE);
                    selectedItems.clear();
                    ToastUtils.showShortToast(context, R.string.delete_map_delete_success);
                }
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showShortToast(context, R.string.delete_map_delete_failed);
            }

            @Override
            public void onServerError(int code) {
                ToastUtils.showShortToast(context, R.string.delete_map_delete_failed);
            }
        });
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public String getRemoveToken() {
        return "remove.my.map";
    }

    @Override
    public void onBind(ItemView itemBinding, int viewType, ListItemViewModel model) {
        // Binds every row to item_delete_map under the ViewModel variable, which matches
        // getViewTypeCount returning 1.
        itemBinding.set(BR.ViewModel, R.layout.item_delete_map);
    }

    @Override
    public void onLoad(int pageIndex, int pageSize, OnResponseListener listener) {
        MapModel.getInstance().loadPage(pageIndex, pageSize, listener);
    }
}
