/*
 * An RxJava action that passes each McMap it receives, together with a captured name, to
 * MapModel.moveMapFile.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Action1;

final class McMapPathAction implements Action1 {

    private final String mapName;

    private McMapPathAction(String mapName) {
        this.mapName = mapName;
    }

    public static Action1 of(String mapName) {
        return new McMapPathAction(mapName);
    }
    @Override
    public void call(Object map) {
        // Any item that is not an McMap makes the cast throw ClassCastException.
        MapModel.moveMapFile(mapName, (McMap) map);
    }
}
