/*
 * Attaches one TextWatcher to an EditText and passes its text changes to up to three view-model
 * commands. Each callback hands over the whole current text as a String rather than the changed
 * range.
 */
package com.lanlalin.common.binding.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanlalin.common.command.ReplyCommand;

public class EditTextBindingAdapters {

    /**
     * Each command, when given, gets the text before the change, while it changes and after it.
     */
    public static void editTextCommand(EditText editText, ReplyCommand<String> beforeTextChangedCommand,
                                       ReplyCommand<String> onTextChangedCommand,
                                       ReplyCommand<String> afterTextChangedCommand) {
        // Each command is null-checked inside its own callback, so a binding may set any subset of
        // the three.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (beforeTextChangedCommand != null) {
                    // In beforeTextChanged, s still holds the text from before the edit, while
                    // afterTextChanged's Editable holds the final text.
                    beforeTextChangedCommand.execute(s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangedCommand != null) {
                    onTextChangedCommand.execute(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterTextChangedCommand != null) {
                    afterTextChangedCommand.execute(s.toString());
                }
            }
        });
    }
}
