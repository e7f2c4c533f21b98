/*
 * Supplies the paged map list for the export screen and runs the export. Pages are loaded from
 * MapModel. Each McMap is wrapped in an ExportMapItemViewModel that shares selectedItems and
 * receives the current selectAll flag. exportMaps sends the gathered selection to
 * MapModel.exportMaps with the chosen folder Uri.
 */
package com.lanlalin.mapeditor.view.fragment.exportmap;

import android.content.Context;
import android.net.Uri;

import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.backup.MapModel;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.view.dialog.LoadingDialog;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class ExportMapListModel extends PageListModel {
    // selected items are filled by ExportMapItemViewModel, the select all flag is set by ExportMapViewModel
    private List<Object> selectedItems = new ArrayList<>();
    /**
     * Read only when a row is created, so a change affects rows built afterwards; existing rows
     * learn of changes through Messenger.
     */
    private boolean selectAll = false;

    public ExportMapListModel(Context context, int emptyResId) {
        super(context, emptyResId);
    }

    @Override
    public void onLoad(int page, int pageSize, OnResponseListener listener) {
        MapModel.getInstance().loadPage(page, pageSize, listener);
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((McMap) item);
    }

    // create viewModel for each item in list
    public ListItemViewModel<McMap> createItemViewModel(McMap item) {
        // getViewModel().getData() is passed as the full list that each row compares the selection
        // size against.
        return new ExportMapItemViewModel(context, item, getViewModel().getData(), selectedItems, selectAll);
    }

    public void exportMaps(Uri folderUri) {
        MapModel.getInstance().exportMaps(selectedItems, folderUri, new OnResponseListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                LoadingDialog.getInstance().dismiss();

                // The result is treated as a count: above zero logs home.success.export with a
                // success toast, zero or less logs home.fail.export with a failure toast.
                if (result > 0){
                    TCAgent.onEvent(context, "home.success.export");
                    ToastUtils.showShortToast(context, R.string.export_map_export_success);

                } else {
                    TCAgent.onEvent(context, "home.fail.export");
                    ToastUtils.showShortToast(context, R.string.export_map_export_failed);
                }

                // Both tokens get false: the first resets the screen's select-all box, and the
                // second makes every row deselect and remove itself; clear then empties whatever
                // remains.
                Messenger.getDefault().send(false, "change.export.select.all");
                Messenger.getDefault().send(false, "export.my.map.select.all");
                selectedItems.clear();
            }

            @Override
            public void onServerError(int code) {
                LoadingDialog.getInstance().dismiss();
            }

            @Override
            public void onError(int code, String message) {
                LoadingDialog.getInstance().dismiss();
            }
        });

        // The loading dialog is shown after the request is issued; each of the three callbacks
        // dismisses it.
        LoadingDialog.getInstance().show(context);
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.ViewModel, R.layout.item_export_map);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
