/*
 * A single shared, stateless RxJava action that deletes the stored backup files of each
 * McMapBackup it receives, through McMapBackupManager.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;

import rx.functions.Action1;

final class BackupDeleteAction implements Action1 {

    private static final BackupDeleteAction instance = new BackupDeleteAction();

    private BackupDeleteAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }
    @Override
    public void call(Object backup) {
        // Any item that is not an McMapBackup makes the cast throw ClassCastException.
        McMapBackupManager.removeManualBackupEntry((McMapBackup) backup);
    }
}
