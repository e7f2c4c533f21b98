package com.lanlalin.mapeditor.filemanager;

import android.content.Context;
import android.os.Bundle;

import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.view.fragment.backupmap.BackupMapFragment;

/**
 * Opens the screens of one map.
 */
public class MapEditorLauncher {

    /**
     * Opens the map's backups, titled with its name; BackupMapFragment reads the id from
     * "mc.map.id".
     */
    public static void openMap(Context context, McMap map) {
        Bundle bundle = new Bundle();
        bundle.putLong("mc.map.id", map.getId());
        TemplateUtils.startTemplate(context, BackupMapFragment.class, map.getName(), bundle);
    }
}
