package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Action1;

/**
 * Deletes the map's database row by id. In removeMap this is the last step.
 */
final class MapIdAction implements Action1 {
    private final MapModel model;

    private MapIdAction(MapModel mapModel) {
        this.model = mapModel;
    }

    public static Action1 create(MapModel mapModel) {
        return new MapIdAction(mapModel);
    }

    @Override
    public void call(Object o) {
        model.deleteLocal((McMap) o);
    }
}
