/*
 * Backs one row of the delete list and keeps a shared selection list in step with its checkbox.
 * Every row gets the same selectedItems list and the list model's data. updateSelection uses them
 * to tell when all rows are selected or the first one is, and reports this to DeleteMapViewModel
 * through Messenger. Each row listens on MapListModel.TOKEN_SELECT_ALL, so a select-all toggle
 * reaches every live row.
 */
package com.lanlalin.mapeditor.view.fragment.deletemap;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.MapFileUtils;

import java.util.List;

public class MapItemViewModel extends ListItemViewModel<McMap> {
    /**
     * The list model's loaded maps. Their count is compared with selectedMaps to detect that all
     * are selected.
     */
    private List<McMap> allMaps;
    /**
     * Shared by all rows. Membership is tested through contains and remove, which use McMap's
     * equals.
     */
    private List<Object> selectedMaps;

    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> sizeText = new ObservableField<>();
    public ObservableField<Boolean> selected = new ObservableField<>();
    public ReplyCommand selectCommand = new ReplyCommand<>(ToggleItemAction.create(this));

    public MapItemViewModel(Context context, McMap item, List<McMap> data, List<Object> selectedItems, boolean showSelection) {
        super(context, item);
        allMaps = data;
        selectedMaps = selectedItems;
        // bindItem runs before registering, and when showSelection is true it already adds this
        // map to the shared list.
        bindItem(showSelection);
        registerMessenger();
    }

    final void toggleSelected() {
        selected.set(!selected.get());
        updateSelection();
    }

    void onSelectAllChanged(Boolean showSelection) {
        selected.set(showSelection);
        updateSelection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes only the select-all registration made in registerMessenger.
        Messenger.getDefault().unregister(this, MapListModel.TOKEN_SELECT_ALL);
    }

    private void registerMessenger() {
        Messenger.getDefault().register(this,
                MapListModel.TOKEN_SELECT_ALL,
                Boolean.class,
                ItemSelectAction.create(this));
    }

    private void bindItem(boolean showSelection) {
        imageUrl.set(item.getImage());
        name.set(item.getName());
        // Formats the stored size with MapFileUtils and places it in the my_map_size string.
        sizeText.set(context.getResources().getString(R.string.my_map_size, MapFileUtils.formatSize(context, item.getSize())));
        selected.set(showSelection);
        updateSelection();
    }

    /**
     * Worked example with 3 loaded maps: selecting the first makes the size 1 and enables delete,
     * and selecting the third makes it 3 and sends select-all true. Deselecting one sends
     * select-all false, and an empty list disables delete.
     */
    private void updateSelection() {
        if (selected.get()) {
            // The contains check keeps duplicates out, so a repeated true message neither adds the
            // map again nor resends.
            if (!selectedMaps.contains(item)) {
                selectedMaps.add(item);
                if (allMaps.size() == selectedMaps.size()) {
                    Messenger.getDefault().send(true, DeleteMapViewModel.TOKEN_SELECT_ALL);
                }
                if (selectedMaps.size() == 1) {
                    Messenger.getDefault().send(true, DeleteMapViewModel.TOKEN_ENABLE_REMOVE);
                }
            }
        } else {
            if (selectedMaps.contains(item)) {
                selectedMaps.remove(item);
                Messenger.getDefault().send(false, DeleteMapViewModel.TOKEN_SELECT_ALL);
            }
            // Checked even when this map was not in the list, so any deselect while the list is
            // empty resends false.
            if (selectedMaps.size() == 0) {
                Messenger.getDefault().send(false, DeleteMapViewModel.TOKEN_ENABLE_REMOVE);
            }
        }
    }
}
