package com.lanlalin.mapeditor.backup;

import android.net.Uri;

import java.util.List;

import rx.functions.Action1;

final class BackupRestoreAction implements Action1 {

    private final MapModel manager;
    private final Uri uri;
    private final List list;

    private BackupRestoreAction(MapModel manager, Uri uri, List list) {
        this.manager = manager;
        this.uri = uri;
        this.list = list;
    }

    /**
     * Passes uri, list and the untyped item to processUri. The item is not cast here.
     */
    public static Action1 of(MapModel manager, Uri uri, List list) {
        return new BackupRestoreAction(manager, uri, list);
    }
    @Override
    public void call(Object item) {
        manager.processUri(uri, list, item);
    }
}
