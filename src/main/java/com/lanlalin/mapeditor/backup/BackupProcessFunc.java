/*
 * Func1 holding one McMapBackup fixed at creation: for each emitted McMapBackup it returns
 * McMapBackupManager.resetBackup(held, emitted), so the held backup is always the first argument.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;

import rx.functions.Func1;

final class BackupProcessFunc implements Func1 {
    private final McMapBackup backup;

    private BackupProcessFunc(McMapBackup mcMapBackup) {
        this.backup = mcMapBackup;
    }

    public static Func1 create(McMapBackup mcMapBackup) {
        return new BackupProcessFunc(mcMapBackup);
    }

    @Override
    public Object call(Object o) {
        return McMapBackupManager.resetBackup(backup, (McMapBackup) o);
    }
}
