package com.lanlalin.mapeditor.backup;

import java.io.File;

import rx.functions.Action1;

final class FileDeleteAction implements Action1 {

    private final String[] mapName;

    private FileDeleteAction(String[] mapName) {
        this.mapName = mapName;
    }

    /**
     * Items must be File. Passes each with mapName to MapModel.renameFolder.
     */
    public static Action1 of(String[] mapName) {
        return new FileDeleteAction(mapName);
    }
    @Override
    public void call(Object file) {
        MapModel.renameFolder(mapName, (File) file);
    }
}
