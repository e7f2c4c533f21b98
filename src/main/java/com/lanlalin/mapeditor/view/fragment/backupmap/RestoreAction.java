/*
 * Action0 behind a backup row's restore command. It only opens the confirmation dialog; restoring
 * waits for ConfirmRestoreListener.
 */
package com.lanlalin.mapeditor.view.fragment.backupmap;

import rx.functions.Action0;

final class RestoreAction implements Action0 {
    private final BackupMapItemViewModel viewModel;

    private RestoreAction(BackupMapItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(BackupMapItemViewModel viewModel) {
        return new RestoreAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.showRestoreDialog();
    }
}
