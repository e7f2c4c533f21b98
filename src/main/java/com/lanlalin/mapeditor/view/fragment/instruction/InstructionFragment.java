/*
 * Hosts the instruction list screen. The template base class inflates the layout and builds an
 * InstructionViewModel, then hands it to the generated binding so the layout can reach its list
 * model.
 */
package com.lanlalin.mapeditor.view.fragment.instruction;

import android.view.View;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.databinding.FragmentInstructionBinding;

public class InstructionFragment extends TemplateFragment<InstructionViewModel, FragmentInstructionBinding> {

    @Override
    protected InstructionViewModel getViewModel() {
        return new InstructionViewModel(context);
    }

    @Override
    protected void bindViewModel(FragmentInstructionBinding binding, InstructionViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_instruction;
    }

    @Override
    public void onRightButtonClick(View rightButton) {
        // The base handler runs first. After it, the view model fetches setting info and, on
        // success, shows it in a dialog.
        super.onRightButtonClick(rightButton);
        viewModel.loadSettingInfo();
    }
}
