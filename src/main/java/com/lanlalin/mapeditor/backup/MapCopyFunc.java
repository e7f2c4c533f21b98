/*
 * flatMap step of importFiles: collectUris imports each Uri of the emitted list into the shared
 * result map, adding a false entry under the file name when a zip adds no map.
 */
package com.lanlalin.mapeditor.backup;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

final class MapCopyFunc implements Func1 {
    private final MapModel model;
    private final Map map;

    private MapCopyFunc(MapModel mapModel, Map map) {
        this.model = mapModel;
        this.map = map;
    }

    public static Func1 create(MapModel mapModel, Map map) {
        return new MapCopyFunc(mapModel, map);
    }

    @Override
    public Object call(Object uris) {
        return model.collectUris(map, (List) uris);
    }
}
