/*
 * Final step of MapModel.copyMap, given the target name and source map at creation: it passes the
 * emitted Boolean to createCopy, which emits the new McMap row. SuccessFilter runs first, so only
 * true reaches it.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Func1;

final class CopyRecordFunc implements Func1 {
    private final MapModel model;
    private final String name;
    private final McMap map;

    private CopyRecordFunc(MapModel mapModel, String name, McMap mcMap) {
        this.model = mapModel;
        this.name = name;
        this.map = mcMap;
    }

    public static Func1 create(MapModel mapModel, String name, McMap mcMap) {
        return new CopyRecordFunc(mapModel, name, mcMap);
    }

    @Override
    public Object call(Object o) {
        return model.createCopy(name, map, (Boolean) o);
    }
}
