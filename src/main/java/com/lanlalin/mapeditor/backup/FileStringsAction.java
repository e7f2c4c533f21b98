package com.lanlalin.mapeditor.backup;

import java.io.File;

import rx.functions.Action1;

final class FileStringsAction implements Action1 {

    private final MapModel manager;
    private final String[] paths;

    private FileStringsAction(MapModel manager, String[] paths) {
        this.manager = manager;
        this.paths = paths;
    }

    /**
     * Items must be File. Each goes with the captured paths to uniqueName on the given MapModel.
     */
    public static Action1 of(MapModel manager, String[] paths) {
        return new FileStringsAction(manager, paths);
    }
    @Override
    public void call(Object file) {
        manager.uniqueName(paths, (File) file);
    }
}
