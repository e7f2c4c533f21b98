/*
 * Forwards a RadioGroup's checked-change events to a ReplyCommand, wrapping the checked button and
 * its id in CheckedDataWrapper, and can check a default button at setup time.
 */
package com.lanlalin.common.binding.adapter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanlalin.common.command.ReplyCommand;

public class RadioGroupBindingAdapters {

    public static class CheckedDataWrapper {
        private RadioButton checkButton;//被选中的按钮
        private int checkedId;//被选中的id;
        public CheckedDataWrapper(RadioButton checkButton, int checkedId) {
            this.checkButton = checkButton;
            this.checkedId = checkedId;
        }

        public RadioButton getCheckButton() {
            return checkButton;
        }

        public int getCheckedId() {
            return checkedId;
        }
    }

    public static void onCheckedChangeListener(RadioGroup radioGroup, ReplyCommand<CheckedDataWrapper> command, int defaultCheckedId) {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(command != null) {
                // When the selection is cleared, RadioGroup reports -1 and findViewById finds no
                // view, so the wrapper's button can be null.
                command.execute(new CheckedDataWrapper((RadioButton) group.findViewById(checkedId), checkedId));
            }
        });
        //当模型中的有的预设值
        if(defaultCheckedId != 0) {
            // The listener is set before this call, so checking the default also sends the command
            // one event at setup.
            radioGroup.check(defaultCheckedId);
        }
    }
}
