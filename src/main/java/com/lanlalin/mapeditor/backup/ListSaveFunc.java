package com.lanlalin.mapeditor.backup;

import java.util.List;

import rx.functions.Func1;

/**
 * Func1 passing the emitted list to saveAll, which removes the maps and returns the count.
 */
final class ListSaveFunc implements Func1 {
    private final MapModel model;

    private ListSaveFunc(MapModel mapModel) {
        this.model = mapModel;
    }

    public static Func1 create(MapModel mapModel) {
        return new ListSaveFunc(mapModel);
    }

    @Override
    public Object call(Object o) {
        return model.saveAll((List) o);
    }
}
