/*
 * Confirm callback for the dialog shown after a successful restore. Confirming calls startGame,
 * which opens the restored map in the editor.
 */
package com.lanlalin.mapeditor.view.fragment.backupmap;

import com.lanlalin.mapeditor.view.dialog.YerOrNoDialog;

final class ConfirmStartGameListener implements YerOrNoDialog.ConfirmListener {
    private final BackupMapItemViewModel viewModel;

    private ConfirmStartGameListener(BackupMapItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static YerOrNoDialog.ConfirmListener create(BackupMapItemViewModel viewModel) {
        return new ConfirmStartGameListener(viewModel);
    }

    @Override
    public void onConfirm() {
        viewModel.startGame();
    }
}
