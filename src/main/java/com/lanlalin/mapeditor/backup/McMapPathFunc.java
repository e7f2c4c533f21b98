package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Func1;

final class McMapPathFunc implements Func1 {

    private final String mapName;

    private McMapPathFunc(String mapName) {
        this.mapName = mapName;
    }

    /**
     * Maps each McMap to the result of MapModel.copyMapTo with the captured mapName.
     */
    public static Func1 of(String mapName) {
        return new McMapPathFunc(mapName);
    }
    @Override
    public Object call(Object map) {
        return MapModel.copyMapTo(mapName, (McMap) map);
    }
}
