/*
 * A map function that turns each emitted Uri into the result of takeFirstKey, called on the
 * MapModel it was given with the captured Map.
 */
package com.lanlalin.mapeditor.backup;

import android.net.Uri;

import java.util.Map;

import rx.functions.Func1;

final class UriMapFunc implements Func1 {

    private final MapModel manager;
    private final Map map;

    private UriMapFunc(MapModel manager, Map map) {
        this.manager = manager;
        this.map = map;
    }

    public static Func1 of(MapModel manager, Map map) {
        return new UriMapFunc(manager, map);
    }
    @Override
    public Object call(Object uri) {
        // Any item that is not a Uri makes the cast throw ClassCastException. The result is
        // returned untyped.
        return manager.takeFirstKey(map, (Uri) uri);
    }
}
