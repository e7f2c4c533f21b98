/*
 * Hosts the screen that lists maps with their backup counts. The layout and the
 * BackupManageViewModel are supplied to the template base, which then calls bindViewModel with the
 * inflated binding.
 */
package com.lanlalin.mapeditor.view.fragment.backupmanager;

import android.databinding.ViewDataBinding;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.BackupManagerFragmentBinding;

/**
 * 我的地图备份
 */
public class BackupManageFragment extends TemplateFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_backup_manager;
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    protected BackupManageViewModel createViewModel() {
        return new BackupManageViewModel(context);
    }

    protected void updateBinding(BackupManagerFragmentBinding binding, BackupManageViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The casts depend on fragment_backup_manager producing this binding class and on
        // createViewModel returning this view model type.
        updateBinding((BackupManagerFragmentBinding) binding, (BackupManageViewModel) viewModel);
    }
}
