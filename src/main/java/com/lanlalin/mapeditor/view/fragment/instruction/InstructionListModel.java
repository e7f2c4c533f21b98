/*
 * Supplies the fixed instruction list. onLoad builds eight TextItem entries in memory, indexed 1
 * to 8 with localized titles, and reports them to the listener. getItemViewModel turns each item
 * into an InstructionItemViewModel, and onBind ties every row to the item_instruction layout.
 */
package com.lanlalin.mapeditor.view.fragment.instruction;

import android.content.Context;

import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.entity.TextItem;

import java.util.ArrayList;
import java.util.List;

public class InstructionListModel extends DataListModel<TextItem> {

    public InstructionListModel(Context context, int emptyTextResId) {
        super(context, emptyTextResId);
    }

    @Override
    public ListItemViewModel<TextItem> getItemViewModel(TextItem item) {
        return new InstructionItemViewModel(context,item);
    }

    @Override
    public int getViewTypeCount() {
        // Only one row type exists, matching the single layout set in onBind.
        return 1;
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // No I/O happens here, so success is reported before onLoad returns and the error
        // callbacks are never reached. The numbers given to TextItem are the indices later sent as
        // instruction.key. Reordering these lines changes the display order but not which detail
        // page each title opens.
        List<TextItem> list = new ArrayList<>();
        list.add(new TextItem(1,context.getResources().getString(R.string.my_map_start_editor)));
        list.add(new TextItem(2,context.getResources().getString(R.string.main_my_map)));
        list.add(new TextItem(3,context.getResources().getString(R.string.instruction_editor_setting)));
        list.add(new TextItem(4,context.getResources().getString(R.string.instruction_geometry)));
        list.add(new TextItem(5,context.getResources().getString(R.string.instruction_fill_replace)));
        list.add(new TextItem(6,context.getResources().getString(R.string.instruction_copy)));
        list.add(new TextItem(7,context.getResources().getString(R.string.instruction_backup)));
        list.add(new TextItem(8,context.getResources().getString(R.string.instruction_answer_doubts)));
        listener.onSuccess(list);
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView binding, int position, ListItemViewModel item) {
        // Every position gets the same layout, with the row view model bound to the ViewModel
        // variable.
        binding.set(BR.ViewModel,R.layout.item_instruction);
    }
}
