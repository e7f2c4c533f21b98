/*
 * Hosts the list of backups for a single map. The map id is read from the "mc.map.id" argument and
 * passed to the view model, whose list model loads that map's backups. bindViewModel then casts
 * and sets the view model on the binding.
 */
package com.lanlalin.mapeditor.view.fragment.backupmap;

import android.databinding.ViewDataBinding;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.BackupMapFragmentBinding;

/**
 * 备份地图
 */
public class BackupMapFragment extends TemplateFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_backup_map;
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    protected BackupMapViewModel createViewModel() {
        // Without arguments, or without the key, the id defaults to 1.
        long mapId = 1L;
        if (getArguments() != null) {
            mapId = getArguments().getLong("mc.map.id", 1L);
        }
        return new BackupMapViewModel(context, mapId);
    }

    protected void updateBinding(BackupMapFragmentBinding binding, BackupMapViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        updateBinding((BackupMapFragmentBinding) binding, (BackupMapViewModel) viewModel);
    }
}
