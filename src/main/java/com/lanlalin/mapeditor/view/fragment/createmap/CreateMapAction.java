/*
 * Adapts the create-map view model to an RxJava Action0 so a ReplyCommand can run its createMap
 * step. The private constructor makes create the only way to build one.
 */
package com.lanlalin.mapeditor.view.fragment.createmap;

import rx.functions.Action0;

final class CreateMapAction implements Action0 {
    private final CreateMapViewModel viewModel;

    private CreateMapAction(CreateMapViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(CreateMapViewModel viewModel) {
        return new CreateMapAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.createMap();
    }
}
