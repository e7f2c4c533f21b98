package com.lanlalin.mapeditor.backup;

import java.io.File;

import rx.functions.Func1;

final class FileStringsFunc implements Func1 {

    private final String[] paths;

    private FileStringsFunc(String[] paths) {
        this.paths = paths;
    }

    /**
     * Items must be File. Returns MapModel.hasLevelFile for each one against paths.
     */
    public static Func1 of(String[] paths) {
        return new FileStringsFunc(paths);
    }
    @Override
    public Object call(Object file) {
        return MapModel.hasLevelFile(paths, (File) file);
    }
}
