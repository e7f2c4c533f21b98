/*
 * Drives the export screen with observable flags for the select-all box and the export button,
 * which rows update through Messenger tokens. Its commands toggle select-all or open a zip-file
 * chooser in the map directory. The chooser result arrives in onActivityResult through
 * ExportMapFragment, and an accepted result hands the picked Uri to ExportMapListModel.exportMaps.
 * onDestroy unregisters this object from Messenger.
 */
package com.lanlalin.mapeditor.view.fragment.exportmap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.filemanager.FileChooserLauncher;
import com.lanlalin.mapeditor.filemanager.McVersionHelper;

import java.io.File;

import rx.functions.Action0;
import rx.functions.Action1;

public class ExportMapViewModel extends ViewModel {
    public ObservableField<Boolean> selectAllField = new ObservableField<>(false);
    public ObservableField<Boolean> exportEnabled = new ObservableField<>(false);
    public ExportMapListModel listModel;
    public ReplyCommand<Boolean> selectAllCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            toggleSelectAll();
        }
    });

    public ReplyCommand exportCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            chooseExportDirectory();
        }
    });
    /**
     * Kept to locate the map directory and to launch the chooser.
     */
    private Context hostContext;

    public ExportMapViewModel(Context context){
        this.hostContext = context;
        this.listModel = new ExportMapListModel(context, R.string.my_map_no_map);
        registerMessengers();
    }

    private void registerMessengers(){
        Messenger.getDefault().register(this, "change.export.select.all", Boolean.class, new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                setSelectAll(aBoolean);
            }
        });

        Messenger.getDefault().register(this, "enabled.export", Boolean.class, new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                exportEnabled.set(aBoolean);
            }
        });
    }

    private void handleExportResult(int resultCode, Intent data) {
        // Only result code 1003 with a non-null Uri proceeds; any other result code returns at
        // once.
        if (resultCode != 1003 || data.getData() == null) {
            return;
        }

        listModel.exportMaps(data.getData());
    }

    // select all state changed by the item list, so keep the selectAll flag of ExportMapListModel in sync
    final void setSelectAll(Boolean value) {
        // Writes only on a change: after toggleSelectAll turns the box off, each deselecting row
        // echoes false, and those echoes leave the field and flag untouched.
        if(selectAllField.get() != value){
            selectAllField.set(value);
            listModel.setSelectAll(value);
        }
    }

    final void toggleSelectAll() {
        // The new state is stored in the list model for rows created later and then broadcast to
        // existing rows, which add or remove themselves from the shared selection.
        selectAllField.set(!selectAllField.get());
        listModel.setSelectAll(selectAllField.get());
        Messenger.getDefault().send(selectAllField.get(),"export.my.map.select.all");
    }

    final void chooseExportDirectory() {
        String exportDir = McVersionHelper.getMapDirectory(hostContext);
        File dirFile = new File(exportDir);
        // The map directory is created if missing so the chooser can open there, and the chooser
        // is limited to the application/zip MIME type.
        if (!dirFile.exists())
            dirFile.mkdirs();
        // hostContext must be an Activity for this cast. Request code 1001 is the one
        // onActivityResult handles.
        FileChooserLauncher.chooseFileFromPath((Activity) hostContext, "application/zip",
                exportDir, 1001);
    }

    void onActivityResult (int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                handleExportResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}
