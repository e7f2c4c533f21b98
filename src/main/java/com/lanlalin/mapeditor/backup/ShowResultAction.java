package com.lanlalin.mapeditor.backup;

import rx.functions.Action1;

/**
 * Deletes the copy target named name when the emitted copy result is false.
 */
final class ShowResultAction implements Action1 {
    private final String name;

    private ShowResultAction(String str) {
        this.name = str;
    }

    public static Action1 create(String str) {
        return new ShowResultAction(str);
    }

    @Override
    public void call(Object o) {
        MapModel.deleteIfNotKept(name, (Boolean) o);
    }
}
