/*
 * A flatMap function that turns a list of map rows into the Observable page response built by
 * McMapBackupManager. The manager, page number and page size are fixed when the function is made.
 */
package com.lanlalin.mapeditor.backup;

import java.util.List;

import rx.functions.Func1;

final class BackupPageFunc implements Func1 {

    private final McMapBackupManager backupManager;
    private final int page;
    private final int pageSize;

    private BackupPageFunc(McMapBackupManager backupManager, int page, int pageSize) {
        this.backupManager = backupManager;
        this.page = page;
        this.pageSize = pageSize;
    }

    public static Func1 of(McMapBackupManager backupManager, int page, int pageSize) {
        return new BackupPageFunc(backupManager, page, pageSize);
    }
    @Override
    public Object call(Object maps) {
        // The raw List is handed to buildResponse unchanged. The Observable it returns is what
        // flatMap merges downstream.
        return backupManager.buildResponse(page, pageSize, (List) maps);
    }
}
