/*
 * An RxJava action that passes each McMap it receives, together with a captured name, to
 * MapModel.setMapName.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Action1;

final class McMapNameAction implements Action1 {

    private final String mapName;

    private McMapNameAction(String mapName) {
        this.mapName = mapName;
    }

    public static Action1 of(String mapName) {
        return new McMapNameAction(mapName);
    }
    @Override
    public void call(Object map) {
        // Any item that is not an McMap makes the cast throw ClassCastException.
        MapModel.setMapName(mapName, (McMap) map);
    }
}
