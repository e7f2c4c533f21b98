/*
 * Runs a row's select command by calling toggleSelected, which flips that row and updates the
 * shared selection.
 */
package com.lanlalin.mapeditor.view.fragment.deletemap;

import rx.functions.Action0;

final class ToggleItemAction implements Action0 {
    private final MapItemViewModel viewModel;

    private ToggleItemAction(MapItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(MapItemViewModel viewModel) {
        return new ToggleItemAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.toggleSelected();
    }
}
