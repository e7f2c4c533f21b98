package com.lanlalin.mapeditor.backup;

import java.io.File;

import rx.functions.Action1;

final class FileCleanAction implements Action1 {

    private final String[] paths;

    private FileCleanAction(String[] paths) {
        this.paths = paths;
    }

    /**
     * Items must be File. Passes each with paths to MapModel.deleteMapFolder.
     */
    public static Action1 of(String[] paths) {
        return new FileCleanAction(paths);
    }
    @Override
    public void call(Object file) {
        MapModel.deleteMapFolder(paths, (File) file);
    }
}
