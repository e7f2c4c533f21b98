/*
 * Func1 with one eagerly built instance. Each call casts the item to File, so any other type
 * throws ClassCastException, and returns MapModel.unzipMap's result.
 */
package com.lanlalin.mapeditor.backup;

import java.io.File;

import rx.functions.Func1;

final class UnzipFunc implements Func1 {

    private static final UnzipFunc instance = new UnzipFunc();

    private UnzipFunc() {
    }

    /**
     * Shared stateless instance that maps each File through MapModel.unzipMap.
     */
    public static Func1 getInstance() {
        return instance;
    }
    @Override
    public Object call(Object file) {
        return MapModel.unzipMap((File) file);
    }
}
