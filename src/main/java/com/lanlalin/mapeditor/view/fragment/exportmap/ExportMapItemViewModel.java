/*
 * Backs one row of the export list and keeps a shared selection list matching its checked state. A
 * tap or a broadcast on export.my.map.select.all sets selected. updateSelectedList then adds or
 * removes the item and posts the messages that drive the screen's select-all box and export
 * button.
 */
package com.lanlalin.mapeditor.view.fragment.exportmap;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.MapFileUtils;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class ExportMapItemViewModel extends ListItemViewModel<McMap> {
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> size = new ObservableField<>();
    public ObservableField<Boolean> selected = new ObservableField<>();
    public ReplyCommand selectCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            toggleSelected();
        }
    });

    /**
     * Both lists come from ExportMapListModel; selectedMaps is the same list object for every row
     * it creates.
     */
    private List<McMap> allMaps;
    private List<Object> selectedMaps;

    public ExportMapItemViewModel(Context context, McMap item, List<McMap> allMaps,
                                  List<Object> selectedMaps, boolean selectAll) {
        super(context, item);

        this.allMaps = allMaps;
        this.selectedMaps = selectedMaps;
        // The starting state follows the list's select-all flag, so rows loaded while select-all
        // is on join the selection at once.
        initState(selectAll);
        registerSelectAllMessage();
    }

    private void registerSelectAllMessage(){
        Messenger.getDefault().register(this, "export.my.map.select.all", Boolean.class, new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                onSelectAllChanged(aBoolean);
            }
        });
    }

    private void onSelectAllChanged(Boolean selectAll){
        selected.set(selectAll);
        updateSelectedList();
    }

    private void initState(boolean selectAll) {
        image.set(item.getImage());
        name.set(item.getName());
        size.set( context.getResources().getString(R.string.my_map_size, MapFileUtils.formatSize(context, item.getSize())) );
        selected.set(selectAll);
        updateSelectedList();
    }

    final void toggleSelected() {
        selected.set(!selected.get());
        updateSelectedList();
    }

    private void updateSelectedList() {
        // With 3 maps and 2 already selected, selecting the third makes both sizes 3 and sends
        // true on change.export.select.all; the first selection, at size 1, enables export.
        if (selected.get()){
            // add selected item to list
            if (!selectedMaps.contains(item)) {
                // The contains check keeps the list free of duplicates when select-all is
                // broadcast to rows that are already selected.
                selectedMaps.add(item);
                // all items have been selected
                if (allMaps.size() == selectedMaps.size())
                    Messenger.getDefault().send(true, "change.export.select.all");
                // the first item has been selected
                if (selectedMaps.size() == 1)
                    Messenger.getDefault().send(true, "enabled.export");
            }
        } else {
            // remove unselected item from list
            if (selectedMaps.contains(item)) {
                selectedMaps.remove(item);
                // Any removal clears the select-all box; export is disabled only once the list is
                // empty, a check that runs even when this item was not in it.
                Messenger.getDefault().send(false, "change.export.select.all");
            }
            // all items are unselected
            if (selectedMaps.size() == 0)
                Messenger.getDefault().send(false, "enabled.export");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this, "export.my.map.select.all");
    }
}
