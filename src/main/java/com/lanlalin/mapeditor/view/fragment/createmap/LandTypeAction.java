/*
 * Adapts the land-type radio command to the view model. The untyped value from the ReplyCommand is
 * cast to CheckedDataWrapper, so any other type throws ClassCastException.
 */
package com.lanlalin.mapeditor.view.fragment.createmap;

import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;

import rx.functions.Action1;

final class LandTypeAction implements Action1 {
    private final CreateMapViewModel viewModel;

    private LandTypeAction(CreateMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(CreateMapViewModel viewModel) {
        return new LandTypeAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.onLandTypeChecked((RadioGroupBindingAdapters.CheckedDataWrapper) value);
    }
}
