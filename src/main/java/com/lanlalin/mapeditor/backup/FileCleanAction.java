/*
 * An RxJava action that deletes map folders. Each File it receives is passed to
 * MapModel.deleteMapFolder with the mapName array that was captured.
 */
package com.lanlalin.mapeditor.backup;

import java.io.File;

import rx.functions.Action1;

final class FileCleanAction implements Action1 {

    /**
     * The caller's array reference is kept, not copied, so later changes to its elements are
     * visible here.
     */
    private final String[] mapName;

    private FileCleanAction(String[] mapName) {
        this.mapName = mapName;
    }

    /**
     * Items must be File. Passes each with mapName to MapModel.deleteMapFolder.
     */
    public static Action1 of(String[] mapName) {
        return new FileCleanAction(mapName);
    }
    @Override
    public void call(Object file) {
        MapModel.deleteMapFolder(mapName, (File) file);
    }
}
