/*
 * Passes each value from the size command to setMapSize. The value is cast to Integer, so another
 * type throws ClassCastException.
 */
package com.lanlalin.mapeditor.view.fragment.createmap;

import rx.functions.Action1;

final class MapSizeAction implements Action1 {
    private final CreateMapViewModel viewModel;

    private MapSizeAction(CreateMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(CreateMapViewModel viewModel) {
        return new MapSizeAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.setMapSize((Integer) value);
    }
}
