/*
 * Passes each select-all broadcast, cast to Boolean, to a row view model's onSelectAllChanged.
 */
package com.lanlalin.mapeditor.view.fragment.deletemap;

import rx.functions.Action1;

final class ItemSelectAction implements Action1 {
    private final MapItemViewModel viewModel;

    private ItemSelectAction(MapItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(MapItemViewModel viewModel) {
        return new ItemSelectAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.onSelectAllChanged((Boolean) value);
    }
}
