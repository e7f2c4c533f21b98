package com.lanlalin.mapeditor.backup;

import java.io.File;
import java.util.Map;

import rx.functions.Action1;

final class FileCopyAction implements Action1 {

    private final MapModel manager;
    private final String[] paths;
    private final Map map;

    private FileCopyAction(MapModel manager, String[] paths, Map map) {
        this.manager = manager;
        this.paths = paths;
        this.map = map;
    }

    /**
     * Items must be File. Each goes with paths and map to addImportedMap on the given MapModel.
     */
    public static Action1 of(MapModel manager, String[] paths, Map map) {
        return new FileCopyAction(manager, paths, map);
    }
    @Override
    public void call(Object file) {
        manager.addImportedMap(paths, map, (File) file);
    }
}
