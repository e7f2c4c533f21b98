package com.lanlalin.mapeditor.backup;

import java.io.File;

import rx.functions.Func1;

final class FileCheckFunc implements Func1 {

    private static final FileCheckFunc instance = new FileCheckFunc();

    private FileCheckFunc() {
    }

    /**
     * Shared stateless instance that maps each File through MapModel.checkMapFile.
     */
    public static Func1 getInstance() {
        return instance;
    }
    @Override
    public Object call(Object file) {
        return MapModel.checkMapFile((File) file);
    }
}
