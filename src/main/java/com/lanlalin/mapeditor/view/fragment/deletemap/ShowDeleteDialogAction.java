/*
 * Runs the delete command by asking the view model to show its confirm dialog; nothing is deleted
 * until the user confirms.
 */
package com.lanlalin.mapeditor.view.fragment.deletemap;

import rx.functions.Action0;

final class ShowDeleteDialogAction implements Action0 {
    private final DeleteMapViewModel viewModel;

    private ShowDeleteDialogAction(DeleteMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DeleteMapViewModel viewModel) {
        return new ShowDeleteDialogAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.requestDelete();
    }
}
