package com.lanlalin.mapeditor.backup;

import java.io.File;

import rx.functions.Action1;

final class FileStringsAction implements Action1 {

    private final MapModel manager;
    private final String[] mapName;

    private FileStringsAction(MapModel manager, String[] mapName) {
        this.manager = manager;
        this.mapName = mapName;
    }

    /**
     * Items must be File. Each goes with the captured mapName to uniqueName on the given MapModel.
     */
    public static Action1 of(MapModel manager, String[] mapName) {
        return new FileStringsAction(manager, mapName);
    }
    @Override
    public void call(Object file) {
        manager.uniqueName(mapName, (File) file);
    }
}
