package com.lanlalin.mapeditor.backup;

import java.io.File;

import rx.functions.Action1;

final class FileDeleteAction implements Action1 {

    private final String[] paths;

    private FileDeleteAction(String[] paths) {
        this.paths = paths;
    }

    /**
     * Items must be File. Passes each with paths to MapModel.renameFolder.
     */
    public static Action1 of(String[] paths) {
        return new FileDeleteAction(paths);
    }
    @Override
    public void call(Object file) {
        MapModel.renameFolder(paths, (File) file);
    }
}
