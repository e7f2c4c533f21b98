package com.lanlalin.mapeditor.backup;

import android.net.Uri;

import java.util.List;

import rx.functions.Func1;

final class BackupLoadFunc implements Func1 {

    private final MapModel manager;
    private final Uri uri;
    private final List list;

    private BackupLoadFunc(MapModel manager, Uri uri, List list) {
        this.manager = manager;
        this.uri = uri;
        this.list = list;
    }

    /**
     * The emitted item must be a List. It goes with uri and list to subscribeFilteredUris, and
     * that result is returned.
     */
    public static Func1 of(MapModel manager, Uri uri, List list) {
        return new BackupLoadFunc(manager, uri, list);
    }
    @Override
    public Object call(Object maps) {
        return manager.subscribeFilteredUris(uri, list, (List) maps);
    }
}
