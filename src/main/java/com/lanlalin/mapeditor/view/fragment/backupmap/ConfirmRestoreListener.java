/*
 * Confirm callback for the restore dialog. Confirming starts restoreBackup, which shows the
 * loading spinner until the backup manager reports a result.
 */
package com.lanlalin.mapeditor.view.fragment.backupmap;

import com.lanlalin.mapeditor.view.dialog.YerOrNoDialog;

final class ConfirmRestoreListener implements YerOrNoDialog.ConfirmListener {
    private final BackupMapItemViewModel viewModel;

    private ConfirmRestoreListener(BackupMapItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static YerOrNoDialog.ConfirmListener create(BackupMapItemViewModel viewModel) {
        return new ConfirmRestoreListener(viewModel);
    }

    @Override
    public void onConfirm() {
        viewModel.restoreBackup();
    }
}
