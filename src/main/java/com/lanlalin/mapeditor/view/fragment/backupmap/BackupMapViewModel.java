/*
 * Holds the list model for one map's backups. It passes the map id through and supplies the string
 * shown when there are no backups.
 */
package com.lanlalin.mapeditor.view.fragment.backupmap;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.mapeditor.R;

/**
 * 地图备份列表的Fragment ViewModel
 */
public class BackupMapViewModel extends ViewModel {
    /**
     * 列表加载Model
     */
    public BackupMapListModel listModel;

    public BackupMapViewModel(Context context, long mapId) {
        super();
        listModel = new BackupMapListModel(context, R.string.backup_map_no_backup, mapId);
    }
}
