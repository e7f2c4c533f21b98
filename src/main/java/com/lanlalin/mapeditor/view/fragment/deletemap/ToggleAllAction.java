/*
 * Runs the select-all command by calling toggleSelectAll, which flips the state and broadcasts it
 * to the rows.
 */
package com.lanlalin.mapeditor.view.fragment.deletemap;

import rx.functions.Action0;

final class ToggleAllAction implements Action0 {
    private final DeleteMapViewModel viewModel;

    private ToggleAllAction(DeleteMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DeleteMapViewModel viewModel) {
        return new ToggleAllAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.toggleSelectAll();
    }
}
