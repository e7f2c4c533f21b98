/*
 * Hosts the delete-maps screen on the template fragment base. It supplies the layout id and a new
 * DeleteMapViewModel built on the fragment's context, then binds that view model into the
 * generated layout binding.
 */
package com.lanlalin.mapeditor.view.fragment.deletemap;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.FragmentDeleteMapBinding;

public class DeleteMapFragment extends TemplateFragment<DeleteMapViewModel, FragmentDeleteMapBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delete_map;
    }

    @Override
    protected DeleteMapViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected void bindViewModel(
            FragmentDeleteMapBinding binding, DeleteMapViewModel viewModel) {
        bindLayout(binding, viewModel);
    }

    protected DeleteMapViewModel createViewModel() {
        return new DeleteMapViewModel(context);
    }

    protected void bindLayout(FragmentDeleteMapBinding binding, DeleteMapViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
