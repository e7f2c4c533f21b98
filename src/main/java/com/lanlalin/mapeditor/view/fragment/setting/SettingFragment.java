/*
 * Hosts the settings screen: supplies the fragment_setting layout, creates a SettingViewModel from
 * the fragment's context and hands it to the generated binding, whose views reach the model's
 * commands.
 */
package com.lanlalin.mapeditor.view.fragment.setting;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.FragmentSettingBinding;

/**
 * Settings: the version row (manual version check) and the instructions row.
 */
public class SettingFragment extends TemplateFragment<SettingViewModel, FragmentSettingBinding> {

    @Override
    protected SettingViewModel getViewModel() {
        return new SettingViewModel(context);
    }

    @Override
    protected void bindViewModel(FragmentSettingBinding binding, SettingViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }
}
