/*
 * Action1 that receives the map emitted by loadMap and passes it to checkBackup. Because of
 * subscribeOn, the backup check runs on a new background thread.
 */
package com.lanlalin.mapeditor.view.fragment.backupmanager;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Action1;

final class MapChangedAction implements Action1 {
    private final BackupManageItemViewModel viewModel;

    private MapChangedAction(BackupManageItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BackupManageItemViewModel viewModel) {
        return new MapChangedAction(viewModel);
    }

    @Override
    public void call(Object arg) {
        viewModel.checkBackup((McMap) arg);
    }
}
