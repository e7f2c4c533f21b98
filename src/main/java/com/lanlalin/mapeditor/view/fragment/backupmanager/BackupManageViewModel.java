/*
 * Holds the paged list model for the backup manager screen. The list model is given the no-map
 * string that the list shows when it is empty.
 */
package com.lanlalin.mapeditor.view.fragment.backupmanager;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.mapeditor.R;

/**
 * 备份管理的Fragment ViewModel
 */
public class BackupManageViewModel extends ViewModel {
    /**
     * 列表加载Model
     */
    public BackupManageListModel listModel;

    public BackupManageViewModel(Context context) {
        super();
        listModel = new BackupManageListModel(context, R.string.my_map_no_map);
    }
}
