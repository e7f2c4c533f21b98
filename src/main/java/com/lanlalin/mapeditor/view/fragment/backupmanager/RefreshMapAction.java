/*
 * Action0 registered under the row's per-map change token. Each message on that token makes the
 * row reload its backup data through loadMap.
 */
package com.lanlalin.mapeditor.view.fragment.backupmanager;

import rx.functions.Action0;

final class RefreshMapAction implements Action0 {
    private final BackupManageItemViewModel viewModel;

    private RefreshMapAction(BackupManageItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(BackupManageItemViewModel viewModel) {
        return new RefreshMapAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.loadMap();
    }
}
