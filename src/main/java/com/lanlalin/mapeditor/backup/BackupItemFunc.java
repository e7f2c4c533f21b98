/*
 * Shared stateless Func1 that casts each emitted item to BackupItem and returns whatever
 * McMapBackupManager.isNotNull gives for it; other types throw ClassCastException.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.BackupItem;

import rx.functions.Func1;

final class BackupItemFunc implements Func1 {
    private static final BackupItemFunc INSTANCE = new BackupItemFunc();

    private BackupItemFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return McMapBackupManager.isNotNull((BackupItem) o);
    }
}
