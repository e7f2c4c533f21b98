/*
 * Backs one row of the editable map list by copying a McMap's image, name and formatted size into
 * observable fields for binding. The edit command opens an EditorMapDialog, and
 * onEditorTypeSelected routes the choice. A rename opens a rename dialog whose entered name goes
 * to MapModel.renameMap. A copy sends a name from generateCopyName to MapModel.copyMap. Results
 * come back through OnResponseListener callbacks that update the row, post Messenger messages and
 * show toasts.
 */
package com.lanlalin.mapeditor.view.fragment.editormap;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.common.widget.rv.msg.InsertMsg;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.backup.MapModel;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.MapFileUtils;
import com.lanlalin.mapeditor.view.dialog.EditorMapDialog;
import com.lanlalin.mapeditor.view.dialog.MapRenameDialog;

import java.io.File;

import rx.functions.Action0;

public class EditorMapItemViewModel extends ListItemViewModel<McMap> {
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> size = new ObservableField<>();
    public ReplyCommand editCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            showEditDialog();
        }
    });

    public EditorMapItemViewModel(Context context, McMap item) {
        super(context, item);

        // The fields are filled once here; after that only a successful rename changes name.
        loadItemFields();
    }

    private void loadItemFields() {
        image.set(item.getImage());
        name.set(item.getName());
        // size is the localized my_map_size template with the byte count formatted by
        // MapFileUtils.formatSize.
        size.set( context.getResources().getString(R.string.my_map_size, MapFileUtils.formatSize(context, item.getSize())) );
    }

    private void onEditorTypeSelected(EditorMapDialog.EditorType type) {
        switch (type) {
            case RENAME:
                showRenameDialog();
                break;
            case COPY:
                copyMap();
                break;
            default:
                break;
        }
    }

    private void renameMap(String newMapName){
        MapModel.getInstance().renameMap(item, newMapName, new OnResponseListener<McMap>() {
            @Override
            public void onSuccess(McMap result) {
                handleRenameSuccess(result);
            }

            private void handleRenameSuccess(McMap result){
                // Uses the name the user typed rather than result.getName(), so the row shows the
                // requested name.
                name.set(newMapName);
                // The token embeds the map id, e.g. id 42 gives change.my.map.42, so only
                // listeners registered for that map's token receive it.
                Messenger.getDefault().sendNoMsg(String.format("change.my.map.%s", result.getId()));
                ToastUtils.showShortToast(context,R.string.editor_map_editor_success);
            }

            @Override
            public void onError(int code, String message) {
                // Only error code 1001 shows the editor_map_editor_failed_name toast; other codes
                // show nothing.
                if(code == 1001)
                    ToastUtils.showShortToast(context,R.string.editor_map_editor_failed_name);
            }

            @Override
            public void onServerError(int code) {
                ToastUtils.showShortToast(context,R.string.editor_map_editor_failed);
            }
        });
    }

    final void showEditDialog() {
        // The dialog is seeded with the currently displayed name, which reflects any earlier
        // rename.
        EditorMapDialog editDialog = new EditorMapDialog(context)
                .setMapName(name.get())
                .setOnEditorTypeListener(new EditorMapDialog.OnEditorTypeListener() {
                    @Override
                    public void onEditorType(EditorMapDialog.EditorType type) {
                        onEditorTypeSelected(type);
                    }
                });

        editDialog.show();
    }

    private void copyMap() {
        String newMapName = generateCopyName();

        MapModel.getInstance().copyMap(item, newMapName, new OnResponseListener<McMap>() {
            @Override
            public void onSuccess(McMap result) {
                // The copy is posted as an insert at the end of the list on import.my.map, the
                // same token EditorMapListModel returns as its insert token.
                Messenger.getDefault().send(InsertMsg.createEnd(result), "import.my.map");
                ToastUtils.showShortToast(context, R.string.editor_map_copy_success);
            }

            @Override
            public void onServerError(int code) {
                ToastUtils.showShortToast(context, R.string.editor_map_copy_failed);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    private String generateCopyName() {
        String newMapName = item.getName() + context.getResources().getString(R.string.map_copy);

        int suffix = 1;
        // Probes MY_MAP_DIR for the first free numbered name: with base Castle plus the map_copy
        // string S, if Castle S1 and Castle S2 exist, suffix ends at 3 and the result is Castle
        // S3; numbering starts at 1, so even the first copy carries a number.
        while (new File(FileConstant.MY_MAP_DIR, newMapName + suffix).exists()) {
            ++suffix;
        }

        newMapName += suffix;
        return newMapName;
    }

    private void showRenameDialog() {
        MapRenameDialog renameDialog = new MapRenameDialog(context)
                .setMapName(name.get()).setOnRenameListener(new MapRenameDialog.OnRenameListener() {
                    @Override
                    public void onRename(String newMapName) {
                        renameMap(newMapName);
                    }
                });
        renameDialog.show();
    }
}
