/*
 * Drives the delete-maps screen. It owns the paged MapListModel, a select-all toggle and a
 * canDelete flag, and talks to the row view models through Messenger. Toggling select-all records
 * the state on the list and broadcasts it to every row on MapListModel.TOKEN_SELECT_ALL. Rows
 * report back on this class's TOKEN_SELECT_ALL and TOKEN_ENABLE_REMOVE.
 */
package com.lanlalin.mapeditor.view.fragment.deletemap;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.view.dialog.YerOrNoDialog;

public class DeleteMapViewModel extends ViewModel {
    /**
     * Rows send on this token to report the select-all state. It is a different token from
     * MapListModel.TOKEN_SELECT_ALL, which carries messages the other way.
     */
    public static final String TOKEN_SELECT_ALL = "change.remove.select.all";
    public static final String TOKEN_ENABLE_REMOVE = "enabled.remove";

    private Context hostContext;

    public MapListModel mapList;

    public ReplyCommand<Boolean> selectAllCommand = new ReplyCommand<>(ToggleAllAction.create(this));
    public ReplyCommand deleteCommand = new ReplyCommand<>(ShowDeleteDialogAction.create(this));
    public ObservableField<Boolean> selectAll = new ObservableField<>(false);
    public ObservableField<Boolean> canDelete = new ObservableField<>(false);

    public DeleteMapViewModel(Context context) {
        hostContext = context;
        mapList = new MapListModel(context, R.string.my_map_no_map);
        // Registered here and removed in onDestroy, so each instance listens for its whole life.
        registerMessages();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both registrations made in registerMessages.
        Messenger.getDefault().unregister(this);
    }

    /** toggle select all */
    final void toggleSelectAll() {
        selectAll.set(!selectAll.get());
        // Stored on the list so that rows created for later pages start in the same selected
        // state.
        mapList.setShowSelection(selectAll.get());
        Messenger.getDefault().send(selectAll.get(), MapListModel.TOKEN_SELECT_ALL);
    }

    /**
     * Writes only when the state differs, and does not broadcast to rows. A row's report therefore
     * never loops back or changes other rows.
     */
    final void onSelectAllChanged(Boolean showSelection) {
        if (selectAll.get() != showSelection) {
            selectAll.set(showSelection);
            mapList.setShowSelection(showSelection);
        }
    }

    final void requestDelete() {
        showDeleteDialog();
    }


    final void deleteSelectedMaps() {
        // delete select maps
        mapList.deleteSelected();
    }

    private void registerMessages() {
        Messenger.getDefault().register(this, TOKEN_SELECT_ALL, Boolean.class, SelectAllChangedAction.create(this));
        // canDelete follows TOKEN_ENABLE_REMOVE messages directly through FieldSetAction.
        Messenger.getDefault().register(this, TOKEN_ENABLE_REMOVE, Boolean.class, FieldSetAction.create(canDelete));
    }


    private void showDeleteDialog() {
        YerOrNoDialog deleteDialog = new YerOrNoDialog(hostContext);
        deleteDialog.setContentRes(R.string.delete_map_delete_hint)
                .setConfirmListener(ConfirmDeleteAction.create(this)).show();
    }
}
