/*
 * Holds the state of the new-map form and turns it into an editor launch. Data binding writes the
 * name, size and land choice through the ReplyCommand fields into mapData. Choosing the import
 * radio opens a zip file chooser, the host fragment passes the result to onImportResult, and
 * importMap stores the imported map's id in mapData. createMap then either reopens that stored map
 * (land 3) or builds a new level with a database row, and hands the level to EditorLauncher.
 * Failures show up as toasts, or as landTypeChecked moving back to rbSuperFlat.
 */
package com.lanlalin.mapeditor.view.fragment.createmap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.blockmango.mc.Level;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.backup.MapModel;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.entity.CreateMap;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.EditorLauncher;
import com.lanlalin.mapeditor.filemanager.FileChooserLauncher;
import com.lanlalin.mapeditor.filemanager.MapFileUtils;
import com.lanlalin.mapeditor.filemanager.McMapScanner;
import com.lanlalin.mapeditor.view.dialog.LoadingDialog;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;

public class CreateMapViewModel extends ViewModel {

    /**
     * Passed to the file chooser. onImportResult matches the same value as the literal 1001, so
     * the two must change together.
     */
    private final int requestCode = 1001;

    /**
     * Collects the form's name, size and land value (1, 2 or 3, set by selectLandType), plus the
     * imported map's id.
     */
    private CreateMap mapData = new CreateMap();
    /**
     * Flips on each import-radio selection. A chooser is launched only on a selection where it was
     * false, and a successful import sets it back to false.
     */
    private boolean importing = false;
    /**
     * Must be an Activity for the import radio to work, because selectLandType casts it to start
     * the chooser.
     */
    private Context hostContext;

    /**
     * Set false while an import is chosen, and true again when super flat or sky land is selected.
     */
    public ObservableField<Boolean> importEnabled = new ObservableField<>(true);
    /**
     * Bound to the checked radio button. The cancel and failure paths set it back to rbSuperFlat.
     */
    public ObservableField<Integer> landTypeChecked = new ObservableField<>(R.id.rbSuperFlat);
    public ObservableField<String> importHint = new ObservableField<>();
    public ObservableField<String> importedMapName = new ObservableField<>();

    /**
     * Each command wraps a small action class that casts the bound value and calls back into this
     * view model.
     */
    public ReplyCommand<String> nameCommand = new ReplyCommand<>(MapNameAction.create(this));
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper>
            landTypeCommand = new ReplyCommand<>(LandTypeAction.create(this));
    public ReplyCommand<Integer> sizeCommand = new ReplyCommand<>(MapSizeAction.create(this));
    public ReplyCommand createCommand = new ReplyCommand<>(CreateMapAction.create(this));

    public CreateMapViewModel(Context context) {
        hostContext = context;
        // Starting from super flat sets land 1, enables import and fills the hint, so the state
        // matches the initial landTypeChecked value.
        selectLandType(R.id.rbSuperFlat);
    }

    final void onLandTypeChecked(RadioGroupBindingAdapters.CheckedDataWrapper checked) {
        selectLandType(checked.getCheckedId());
    }

    /**
     * Checks the name, then launches the editor. On any failure it shows a toast and returns
     * without launching.
     */
    final void createMap() {
        if (TextUtils.isEmpty(mapData.getName())) {
            ToastUtils.showToast(hostContext, R.string.new_map_input_name_toast);
            return;
        }
        // Land 3 opens the map stored by importMap. If no row exists for that id, it falls back to
        // a fresh level built from the typed name, recorded like a generated map.
        if (mapData.getLand() == 3) {
            // mapId is whatever importMap last stored. A null result from loadMap sends control
            // into the fallback below.
            McMap mcMap = McMapDbManager.getInstance().loadMap(mapData.getMapId());
            // When the row exists, this blank Level is the one launched, filled below only with
            // the row's name, path and id.
            Level level = new Level();
            if (mcMap == null) {
                level = McMapScanner.createLevel(mapData.getName(), 0);
                if (level == null) {
                    ToastUtils.showToast(hostContext, R.string.new_map_create_failed);
                    return;
                }
                mcMap = new McMap();
                mcMap.setPath(FileConstant.MY_MAP_DIR);
                mcMap.setName(mapData.getName());
                // The size is read only after createLevel has succeeded, from the file named after
                // the map under MY_MAP_DIR.
                mcMap.setSize(MapFileUtils.getFileSize(new File(mcMap.getPath(), mcMap.getName())));
                // The id returned by insertMap is what the editor later receives in level.mapId.
                mcMap.setId(McMapDbManager.getInstance().insertMap(mcMap));
            }
            level.setLevelName(mcMap.getName());
            level.setWorldName(mcMap.getName());
            level.setWorldMapFolder(mcMap.getPath());
            level.mapId = mcMap.getId();
            EditorLauncher.getInstance().launchEditor(hostContext, level);
            // Records an analytics event after the launch. The generated branch logs a different
            // event name.
            TCAgent.onEvent(hostContext, "home.custom");
        } else {
            // A generated map gets a database row first, so the editor receives its id in
            // level.mapId. A name that a kept map has would write over that map's level.
            if (McMapDbManager.getInstance().findByName(mapData.getName()) != null) {
                ToastUtils.showToast(hostContext, R.string.editor_map_editor_failed_name);
                return;
            }
            Level level = McMapScanner.createLevel(mapData.getName(), 0);
            if (level == null) {
                ToastUtils.showToast(hostContext, R.string.new_map_create_failed);
                return;
            }
            McMap mcMap = new McMap();
            mcMap.setPath(FileConstant.MY_MAP_DIR);
            mcMap.setName(mapData.getName());
            // The size comes from MY_MAP_DIR joined with the map name; for example, a map named
            // castle is measured at MY_MAP_DIR/castle.
            File file = new File(mcMap.getPath(), mcMap.getName());
            mcMap.setSize(MapFileUtils.getFileSize(file));
            mcMap.setId(McMapDbManager.getInstance().insertMap(mcMap));
            level.mapId = mcMap.getId();
            EditorLauncher.getInstance().launchEditor(hostContext, level);
            TCAgent.onEvent(hostContext, "home.smooth");
        }
    }

    /**
     * Called when map size changed
     */
    void setMapSize(Integer size) {
        mapData.setSize(size);
    }

    void setMapName(String name) {
        mapData.setName(name);
    }

    /**
     * Acts only on request code 1001. Result 1002 imports the Uri picked in data, so data must be
     * non-null in that case. Any other result resets the land radio to super flat.
     */
    void onImportResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == 1002) {
                    importMap(data.getData());
                } else {
                    landTypeChecked.set(R.id.rbSuperFlat);
                }
                break;
        }
    }

    /**
     * Maps a radio id to a land value: rbSuperFlat gives 1, rbSkyLand gives 2, and rbImportLocal
     * gives 3 and opens a zip chooser rooted at external storage. An unknown id changes nothing.
     */
    private void selectLandType(int checkedId) {
        switch (checkedId) {
            case R.id.rbSuperFlat:
                mapData.setLand(1);
                importEnabled.set(true);
                importHint.set(hostContext.getResources().getString(R.string.new_map_import_local_map));
                break;
            case R.id.rbSkyLand:
                mapData.setLand(2);
                importEnabled.set(true);
                importHint.set(hostContext.getResources().getString(R.string.new_map_import_local_map));
                break;
            case R.id.rbImportLocal:
                if (!importing) {
                    mapData.setLand(3);
                    importEnabled.set(false);
                    FileChooserLauncher.startFileChooser((Activity) hostContext,
                            "application/zip",
                            Environment.getExternalStorageDirectory().getPath(),
                            2,
                            requestCode);
                }
                // Toggled even when no chooser was launched. With two import selections in a row
                // and no finished import in between, only the first launches a chooser.
                importing = !importing;
                break;
        }
    }

    /**
     * A null Uri does nothing: no import, no dialog and no reset of the radio.
     */
    private void importMap(Uri mapUri) {
        if (mapUri != null) {
            MapModel.getInstance().importMap(mapUri, new OnResponseListener<McMap>() {
                @Override
                public void onSuccess(McMap mcMap) {
                    // On success the imported name is shown, and its id is kept in mapData for
                    // createMap's land-3 branch.
                    if (mcMap != null) {
                        importHint.set(mcMap.getName());
                        importedMapName.set(mcMap.getName());
                        mapData.setMapId(mcMap.getId());
                        importing = false;
                    } else {
                        // A null map is handled like a cancel and moves the radio back to super
                        // flat.
                        landTypeChecked.set(R.id.rbSuperFlat);
                    }
                    // Each callback dismisses the loading dialog that is shown right after the
                    // import starts.
                    LoadingDialog.getInstance().dismiss();
                }

                @Override
                public void onError(int code, String error) {
                    ToastUtils.showToast(hostContext, R.string.my_map_export_failed);
                    landTypeChecked.set(R.id.rbSuperFlat);
                    LoadingDialog.getInstance().dismiss();
                }

                @Override
                public void onServerError(int code) {
                    ToastUtils.showToast(hostContext, R.string.my_map_export_failed);
                    landTypeChecked.set(R.id.rbSuperFlat);
                    LoadingDialog.getInstance().dismiss();
                }
            });
            LoadingDialog.getInstance().show(hostContext);
        }
    }
}
