/*
 * Action1 run in copyMap right after the folder copy: a false result makes deleteIfNotKept remove
 * MY_MAP_DIR/name, while true leaves it.
 */
package com.lanlalin.mapeditor.backup;

import rx.functions.Action1;

final class FailedCopyDeleteAction implements Action1 {
    private final String name;

    private FailedCopyDeleteAction(String name) {
        this.name = name;
    }

    public static Action1 create(String name) {
        return new FailedCopyDeleteAction(name);
    }

    @Override
    public void call(Object o) {
        MapModel.deleteIfNotKept(name, (Boolean) o);
    }
}
