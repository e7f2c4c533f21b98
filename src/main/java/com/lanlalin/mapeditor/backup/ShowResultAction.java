package com.lanlalin.mapeditor.backup;

import rx.functions.Action1;

/**
 * Deletes the copy target named name when the emitted copy result is false.
 */
final class ShowResultAction implements Action1 {
    private final String name;

    private ShowResultAction(String name) {
        this.name = name;
    }

    public static Action1 create(String name) {
        return new ShowResultAction(name);
    }

    @Override
    public void call(Object o) {
        MapModel.deleteIfNotKept(name, (Boolean) o);
    }
}
