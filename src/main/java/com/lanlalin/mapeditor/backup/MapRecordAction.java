package com.lanlalin.mapeditor.backup;

import java.io.File;
import java.util.Map;

import rx.functions.Action1;

final class MapRecordAction implements Action1 {

    private final MapModel manager;
    private final String[] mapName;
    private final Map map;

    private MapRecordAction(MapModel manager, String[] mapName, Map map) {
        this.manager = manager;
        this.mapName = mapName;
        this.map = map;
    }

    /**
     * Items must be File. Each goes with mapName and map to addImportedMap on the given MapModel.
     */
    public static Action1 of(MapModel manager, String[] mapName, Map map) {
        return new MapRecordAction(manager, mapName, map);
    }
    @Override
    public void call(Object file) {
        manager.addImportedMap(mapName, map, (File) file);
    }
}
