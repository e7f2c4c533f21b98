/*
 * First step of MapModel.removeMap: deletes the map's folder at path/name on disk; its backups and
 * database row are removed by the following steps.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Action1;

final class MapDeleteAction implements Action1 {
    private static final MapDeleteAction INSTANCE = new MapDeleteAction();

    private MapDeleteAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        MapModel.deleteMapFile((McMap) o);
    }
}
