package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Func1;

final class McMapPathFunc implements Func1 {

    private final String folder;

    private McMapPathFunc(String folder) {
        this.folder = folder;
    }

    /**
     * Maps each McMap to the result of MapModel.copyMapTo with the captured folder.
     */
    public static Func1 of(String folder) {
        return new McMapPathFunc(folder);
    }
    @Override
    public Object call(Object map) {
        return MapModel.copyMapTo(folder, (McMap) map);
    }
}
