/*
 * Confirm callback for the delete dialog. It reacts only to confirmation, which makes the row view
 * model request removal of its backup from the backup manager.
 */
package com.lanlalin.mapeditor.view.fragment.backupmap;

import com.lanlalin.mapeditor.view.dialog.YerOrNoDialog;

final class ConfirmDeleteListener implements YerOrNoDialog.ConfirmListener {
    private final BackupMapItemViewModel viewModel;

    private ConfirmDeleteListener(BackupMapItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static YerOrNoDialog.ConfirmListener create(BackupMapItemViewModel viewModel) {
        return new ConfirmDeleteListener(viewModel);
    }

    @Override
    public void onConfirm() {
        viewModel.deleteBackup();
    }
}
