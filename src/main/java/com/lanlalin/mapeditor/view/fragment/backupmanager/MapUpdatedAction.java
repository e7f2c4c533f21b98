/*
 * Action1 that receives the map at the end of loadMap on the main thread. It calls onMapChanged so
 * the row's fields are refreshed from the updated item.
 */
package com.lanlalin.mapeditor.view.fragment.backupmanager;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Action1;

final class MapUpdatedAction implements Action1 {
    private final BackupManageItemViewModel viewModel;

    private MapUpdatedAction(BackupManageItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BackupManageItemViewModel viewModel) {
        return new MapUpdatedAction(viewModel);
    }

    @Override
    public void call(Object arg) {
        viewModel.onMapChanged((McMap) arg);
    }
}
