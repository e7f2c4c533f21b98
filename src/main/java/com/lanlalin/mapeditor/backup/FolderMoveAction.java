/*
 * Action1 whose one piece of state is the mapName array. The same array object goes to every call,
 * so changes made to it are seen by later items.
 */
package com.lanlalin.mapeditor.backup;

import java.io.File;

import rx.functions.Action1;

final class FolderMoveAction implements Action1 {

    private final String[] mapName;

    private FolderMoveAction(String[] mapName) {
        this.mapName = mapName;
    }

    /**
     * Items must be File. Passes each with mapName to MapModel.renameFolder.
     */
    public static Action1 of(String[] mapName) {
        return new FolderMoveAction(mapName);
    }
    @Override
    public void call(Object file) {
        MapModel.renameFolder(mapName, (File) file);
    }
}
