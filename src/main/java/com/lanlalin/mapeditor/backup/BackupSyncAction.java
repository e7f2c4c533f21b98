package com.lanlalin.mapeditor.backup;

import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;

import rx.functions.Action1;

/**
 * Action1 bound to one McMapBackupManager. Each emitted McMapBackup goes to its
 * deleteBackupRecord, and any other type throws ClassCastException.
 */
final class BackupSyncAction implements Action1 {
    private final McMapBackupManager model;

    private BackupSyncAction(McMapBackupManager mcMapBackupManager) {
        this.model = mcMapBackupManager;
    }

    public static Action1 create(McMapBackupManager mcMapBackupManager) {
        return new BackupSyncAction(mcMapBackupManager);
    }

    @Override
    public void call(Object o) {
        model.deleteBackupRecord((McMapBackup) o);
    }
}
