/*
 * Shared stateless Func1 that replaces an emitted List with McMapBackupManager.wrapSuccess's
 * result for it; a non-List item throws ClassCastException before that call.
 */
package com.lanlalin.mapeditor.backup;

import java.util.List;

import rx.functions.Func1;

final class BackupListConvertFunc implements Func1 {
    private static final BackupListConvertFunc INSTANCE = new BackupListConvertFunc();

    private BackupListConvertFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return McMapBackupManager.wrapSuccess((List) o);
    }
}
