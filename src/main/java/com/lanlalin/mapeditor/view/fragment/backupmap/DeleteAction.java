/*
 * Action0 behind a backup row's delete command. It only opens the confirmation dialog; deletion
 * waits for ConfirmDeleteListener.
 */
package com.lanlalin.mapeditor.view.fragment.backupmap;

import rx.functions.Action0;

final class DeleteAction implements Action0 {
    private final BackupMapItemViewModel viewModel;

    private DeleteAction(BackupMapItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(BackupMapItemViewModel viewModel) {
        return new DeleteAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.showDeleteDialog();
    }
}
