/*
 * Confirm listener for the delete dialog. It calls the view model's deleteSelectedMaps when the
 * user confirms, and it is built only through create.
 */
package com.lanlalin.mapeditor.view.fragment.deletemap;

import com.lanlalin.mapeditor.view.dialog.YerOrNoDialog;

final class ConfirmDeleteAction implements YerOrNoDialog.ConfirmListener {
    private final DeleteMapViewModel viewModel;

    private ConfirmDeleteAction(DeleteMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static YerOrNoDialog.ConfirmListener create(DeleteMapViewModel viewModel) {
        return new ConfirmDeleteAction(viewModel);
    }

    @Override
    public void onConfirm() {
        viewModel.deleteSelectedMaps();
    }
}
