/*
 * Passes each text value from the name command to the view model's setMapName. The value is cast
 * to String, so another type throws ClassCastException.
 */
package com.lanlalin.mapeditor.view.fragment.createmap;

import rx.functions.Action1;

final class MapNameAction implements Action1 {
    private final CreateMapViewModel viewModel;

    private MapNameAction(CreateMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(CreateMapViewModel viewModel) {
        return new MapNameAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.setMapName((String) value);
    }
}
