package com.lanlalin.mapeditor.backup;

import android.net.Uri;

import java.util.List;

import rx.functions.Action1;

final class MapExportAction implements Action1 {

    private final MapModel manager;
    private final Uri uri;
    private final List list;

    private MapExportAction(MapModel manager, Uri uri, List list) {
        this.manager = manager;
        this.uri = uri;
        this.list = list;
    }

    /**
     * Passes uri, list and the untyped item to exportMap. The item is not cast here.
     */
    public static Action1 of(MapModel manager, Uri uri, List list) {
        return new MapExportAction(manager, uri, list);
    }
    @Override
    public void call(Object item) {
        manager.exportMap(uri, list, item);
    }
}
