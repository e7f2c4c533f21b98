/*
 * Func1 bound to one McMapBackupManager instance: each emitted item is cast to McMap and replaced
 * by whatever that instance's toObservable returns for it, and other types throw
 * ClassCastException.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Func1;

final class MapProcessFunc implements Func1 {
    private final McMapBackupManager model;

    private MapProcessFunc(McMapBackupManager mcMapBackupManager) {
        this.model = mcMapBackupManager;
    }

    public static Func1 create(McMapBackupManager mcMapBackupManager) {
        return new MapProcessFunc(mcMapBackupManager);
    }

    @Override
    public Object call(Object o) {
        return model.toObservable((McMap) o);
    }
}
