/*
 * Hosts the export screen: it builds an ExportMapViewModel, binds it into fragment_export_map, and
 * forwards activity results to it so the view model can handle the export folder choice.
 */
package com.lanlalin.mapeditor.view.fragment.exportmap;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.FragmentExportMapBinding;

public class ExportMapFragment extends TemplateFragment {
    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_export_map;
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        attachViewModel((FragmentExportMapBinding) binding, (ExportMapViewModel) viewModel);
    }

    protected ExportMapViewModel createViewModel() {
        return new ExportMapViewModel(context);
    }

    protected void attachViewModel(FragmentExportMapBinding binding, ExportMapViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first; the cast assumes viewModel is the instance createViewModel built, and
        // the view model itself filters by request code.
        super.onActivityResult(requestCode, resultCode, data);
        ((ExportMapViewModel) viewModel).onActivityResult(requestCode, resultCode, data);
    }
}
