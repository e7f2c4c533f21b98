/*
 * Action1 bound to one McMapBackupManager instance rather than static calls: each emitted
 * McMapBackup is handed to that instance's deleteBackupRecord, and any other type throws
 * ClassCastException.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;

import rx.functions.Action1;

final class BackupRemoveAction implements Action1 {
    private final McMapBackupManager model;

    private BackupRemoveAction(McMapBackupManager mcMapBackupManager) {
        this.model = mcMapBackupManager;
    }

    public static Action1 create(McMapBackupManager mcMapBackupManager) {
        return new BackupRemoveAction(mcMapBackupManager);
    }

    @Override
    public void call(Object o) {
        model.deleteBackupRecord((McMapBackup) o);
    }
}
