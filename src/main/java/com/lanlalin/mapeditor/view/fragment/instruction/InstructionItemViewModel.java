/*
 * Wraps one TextItem row of the instruction list. Tapping the row logs an analytics event and
 * opens InstructionDetailFragment, passing the item's index so that fragment can choose the
 * matching detail layout.
 */
package com.lanlalin.mapeditor.view.fragment.instruction;

import android.content.Context;
import android.os.Bundle;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.config.EventConstant;
import com.lanlalin.mapeditor.entity.TextItem;
import com.tendcloud.tenddata.TCAgent;

public class InstructionItemViewModel extends ListItemViewModel<TextItem> {

    public ReplyCommand clickCommand = new ReplyCommand(this::startDetail);

    public InstructionItemViewModel(Context context, TextItem item){
        super(context,item);
    }

    void startDetail(){
        Bundle bundle = new Bundle();
        // The key name must match the one InstructionDetailFragment reads. Indices 2 to 8 each
        // select their own detail layout, and any other index gets the first one.
        bundle.putInt("instruction.key",item.index);
        // The event name is the fixed prefix plus the name EventConstant returns for this index.
        TCAgent.onEvent(context, "home.instruction." + EventConstant.Instruction.getNameByIndex(item.index));
        TemplateUtils.startTemplate(context,InstructionDetailFragment.class
                ,context.getResources().getString(R.string.use_instructions)
                ,bundle);
    }
}
