/*
 * An RxJava action that saves each McMap it receives through updateMap on the MapModel it was
 * given.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Action1;

final class McMapSaveAction implements Action1 {

    private final MapModel manager;

    private McMapSaveAction(MapModel manager) {
        this.manager = manager;
    }

    public static Action1 of(MapModel manager) {
        return new McMapSaveAction(manager);
    }
    @Override
    public void call(Object map) {
        // Any item that is not an McMap makes the cast throw ClassCastException.
        manager.updateMap((McMap) map);
    }
}
