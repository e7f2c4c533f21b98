/*
 * flatMap step of renameMap: it emits the McMap when neither a stored row nor a MY_MAP_DIR folder
 * uses the new name, and otherwise emits null for the later steps to handle.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Func1;

final class NameCheckFunc implements Func1 {
    private final MapModel model;
    private final String name;

    private NameCheckFunc(MapModel mapModel, String name) {
        this.model = mapModel;
        this.name = name;
    }

    public static Func1 create(MapModel mapModel, String name) {
        return new NameCheckFunc(mapModel, name);
    }

    @Override
    public Object call(Object map) {
        return model.checkNameAvailable(name, (McMap) map);
    }
}
