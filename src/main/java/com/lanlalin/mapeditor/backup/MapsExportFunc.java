package com.lanlalin.mapeditor.backup;

import android.net.Uri;

import java.util.List;

import rx.functions.Func1;

final class MapsExportFunc implements Func1 {

    private final MapModel manager;
    private final Uri uri;
    private final List list;

    private MapsExportFunc(MapModel manager, Uri uri, List list) {
        this.manager = manager;
        this.uri = uri;
        this.list = list;
    }

    /**
     * The emitted item must be a List. It goes with uri and list to exportAll, and
     * that result is returned.
     */
    public static Func1 of(MapModel manager, Uri uri, List list) {
        return new MapsExportFunc(manager, uri, list);
    }
    @Override
    public Object call(Object maps) {
        return manager.exportAll(uri, list, (List) maps);
    }
}
