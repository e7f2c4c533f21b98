package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Action1;

/**
 * Removes all backups of the map by id through McMapBackupManager. In removeMap this runs before
 * the map's row is deleted.
 */
final class MapCacheRemoveAction implements Action1 {
    private static final MapCacheRemoveAction INSTANCE = new MapCacheRemoveAction();

    private MapCacheRemoveAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        MapModel.deleteBackupById((McMap) o);
    }
}
