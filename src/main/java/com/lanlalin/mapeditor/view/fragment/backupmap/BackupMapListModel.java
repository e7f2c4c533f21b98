/*
 * Loads every backup of one map in a single request and shows each as a BackupMapItemViewModel
 * bound to item_backup_map. The mapId fixed at construction selects whose backups are loaded. The
 * remove token is the one rows send after a successful delete, so the base list can drop them.
 */
package com.lanlalin.mapeditor.view.fragment.backupmap;

import android.content.Context;

import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.backup.McMapBackupManager;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * 加载某张地图所有备份的ListModel
 */
public class BackupMapListModel extends DataListModel {
    private long mapId;

    public BackupMapListModel(Context context, int emptyResId, long mapId) {
        super(context, emptyResId);
        this.mapId = mapId;
    }

    /**
     * 实现创建Item ViewModel的逻辑
     */
    public ListItemViewModel<McMapBackup> createItemViewModel(McMapBackup data) {
        return new BackupMapItemViewModel(context, data);
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // The cast requires loadBackups to deliver McMapBackup objects.
        return createItemViewModel((McMapBackup) item);
    }

    @Override
    public String getRemoveToken() {
        return "remove.backup.map";
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.ViewModel, R.layout.item_backup_map);
    }

    /**
     * 实现加载数据的逻辑
     */
    @Override
    public void onLoad(OnResponseListener listener) {
        // There is no paging here: the base list gets all backups for mapId through the listener.
        McMapBackupManager.getInstance().loadBackups(mapId, listener);
    }

}
