/*
 * Shows one page of the usage instructions. The layout is chosen from the integer stored under
 * "instruction.key" in the fragment arguments. InstructionItemViewModel puts that key there before
 * it opens this fragment through TemplateUtils. No view model or binding is used.
 */
package com.lanlalin.mapeditor.view.fragment.instruction;

import android.databinding.ViewDataBinding;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.mapeditor.R;

public class InstructionDetailFragment extends TemplateFragment<ViewModel,ViewDataBinding> {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {

    }

    @Override
    protected ViewModel getViewModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Layout 1 is the fallback. A missing key reads as 1, and any value outside 2 to 8 falls
        // through to the default branch. So key 5 gives layout 5, while key 0 or key 9 gives
        // layout 1.
        int layoutId = R.layout.fragment_instruction_detail_1;
        int instructionKey = getArguments().getInt("instruction.key",1);
        switch (instructionKey){
            case 2:
                layoutId = R.layout.fragment_instruction_detail_2;
                break;
            case 3:
                layoutId = R.layout.fragment_instruction_detail_3;
                break;
            case 4:
                layoutId = R.layout.fragment_instruction_detail_4;
                break;
            case 5:
                layoutId = R.layout.fragment_instruction_detail_5;
                break;
            case 6:
                layoutId = R.layout.fragment_instruction_detail_6;
                break;
            case 7:
                layoutId = R.layout.fragment_instruction_detail_7;
                break;
            case 8:
                layoutId = R.layout.fragment_instruction_detail_8;
                break;
            default:
                break;

        }

        return layoutId;
    }
}
