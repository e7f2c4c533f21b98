package com.lanlalin.mapeditor.backup;

import java.io.File;

import rx.functions.Func1;

final class FileStringsFunc implements Func1 {

    private final String[] mapName;

    private FileStringsFunc(String[] mapName) {
        this.mapName = mapName;
    }

    /**
     * Items must be File. Returns MapModel.hasLevelFile for each one against mapName.
     */
    public static Func1 of(String[] mapName) {
        return new FileStringsFunc(mapName);
    }
    @Override
    public Object call(Object file) {
        return MapModel.hasLevelFile(mapName, (File) file);
    }
}
