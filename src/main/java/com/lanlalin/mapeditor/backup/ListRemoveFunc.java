package com.lanlalin.mapeditor.backup;

import java.util.List;

import rx.functions.Func1;

/**
 * Func1 passing the emitted list to removeAll, which removes the maps and returns the count.
 */
final class ListRemoveFunc implements Func1 {
    private final MapModel model;

    private ListRemoveFunc(MapModel mapModel) {
        this.model = mapModel;
    }

    public static Func1 create(MapModel mapModel) {
        return new ListRemoveFunc(mapModel);
    }

    @Override
    public Object call(Object o) {
        return model.removeAll((List) o);
    }
}
