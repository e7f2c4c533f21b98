/*
 * Hosts the create-map screen on the template fragment base. The base asks it for a layout id and
 * a new CreateMapViewModel built on the fragment's context, then has it hand that view model to
 * the generated layout binding. Activity results are passed on to the view model, so the file
 * chooser's pick can be imported.
 */
package com.lanlalin.mapeditor.view.fragment.createmap;

import android.content.Intent;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.CreateMapFragmentBinding;

public class CreateMapFragment extends TemplateFragment<CreateMapViewModel, CreateMapFragmentBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_map;
    }

    @Override
    protected CreateMapViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected void bindViewModel(CreateMapFragmentBinding binding, CreateMapViewModel viewModel) {
        bindLayout(binding, viewModel);
    }

    protected CreateMapViewModel createViewModel() {
        return new CreateMapViewModel(context);
    }

    protected void bindLayout(CreateMapFragmentBinding binding, CreateMapViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the base handling. The view model acts only on request code 1001 and ignores
        // any other code.
        viewModel.onImportResult(requestCode, resultCode, data);
    }
}
