/*
 * Stateless Action1 kept as one shared instance: each emitted item is cast to McMapBackup and
 * passed to McMapBackupManager.removeManualBackup, so any other type throws ClassCastException.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;

import rx.functions.Action1;

final class BackupCleanupAction implements Action1 {
    private static final BackupCleanupAction INSTANCE = new BackupCleanupAction();

    private BackupCleanupAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        McMapBackupManager.removeManualBackup((McMapBackup) o);
    }
}
