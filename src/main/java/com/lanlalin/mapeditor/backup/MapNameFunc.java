package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Func1;

/**
 * Copies the held map's folder to the emitted target name and emits copyMapFile's Boolean result.
 */
final class MapNameFunc implements Func1 {
    private final McMap map;

    private MapNameFunc(McMap mcMap) {
        this.map = mcMap;
    }

    public static Func1 create(McMap mcMap) {
        return new MapNameFunc(mcMap);
    }

    @Override
    public Object call(Object o) {
        return MapModel.copyMapFile(map, (String) o);
    }
}
