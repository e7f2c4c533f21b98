/*
 * Passes a row's select-all report, cast to Boolean, to DeleteMapViewModel.onSelectAllChanged.
 */
package com.lanlalin.mapeditor.view.fragment.deletemap;

import rx.functions.Action1;

final class SelectAllChangedAction implements Action1 {
    private final DeleteMapViewModel viewModel;

    private SelectAllChangedAction(DeleteMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(DeleteMapViewModel viewModel) {
        return new SelectAllChangedAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.onSelectAllChanged((Boolean) value);
    }
}
