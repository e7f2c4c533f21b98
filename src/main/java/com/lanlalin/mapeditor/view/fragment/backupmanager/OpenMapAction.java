/*
 * Action0 wrapped by the row's open command. When triggered, it opens that row's map through the
 * map launcher.
 */
package com.lanlalin.mapeditor.view.fragment.backupmanager;

import rx.functions.Action0;

final class OpenMapAction implements Action0 {
    private final BackupManageItemViewModel viewModel;

    private OpenMapAction(BackupManageItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(BackupManageItemViewModel viewModel) {
        return new OpenMapAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openMap();
    }
}
