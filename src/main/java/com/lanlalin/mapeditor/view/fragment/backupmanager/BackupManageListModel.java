/*
 * Paged list model for the backup manager screen. It fetches pages of BackupItem from the backup
 * manager, wraps each one in a BackupManageItemViewModel, and binds every row to
 * item_backup_manager. Its remove token matches the one rows send when their map has no backups
 * left, so the base list can drop those rows.
 */
package com.lanlalin.mapeditor.view.fragment.backupmanager;

import android.content.Context;

import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.backup.McMapBackupManager;
import com.lanlalin.mapeditor.entity.BackupItem;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * 分页加载备份地图数据的ListModel
 */
public class BackupManageListModel
        extends PageListModel {

    public BackupManageListModel(Context context, int emptyResId) {
        super(context, emptyResId);
    }

    /**
     * 实现创建Item ViewModel的逻辑
     */
    public ListItemViewModel<BackupItem> createItemViewModel(BackupItem backupItem) {
        return new BackupManageItemViewModel(context, backupItem);
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // The cast requires loadPage to deliver BackupItem objects.
        return createItemViewModel((BackupItem) item);
    }

    @Override
    public String getRemoveToken() {
        // Must equal the token that BackupManageItemViewModel.checkBackup sends.
        return "remove.backup.map.manager";
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * 实现加载数据的逻辑
     */
    @Override
    public void onLoad(int page, int pageSize, OnResponseListener listener) {
        // The page and size come from the paging base, and results flow back through its listener.
        McMapBackupManager.getInstance().loadPage(page, pageSize, listener);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.ViewModel, R.layout.item_backup_manager);
    }
}
