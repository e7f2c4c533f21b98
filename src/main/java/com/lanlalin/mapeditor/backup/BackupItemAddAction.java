/*
 * Action1 bound to a list the caller owns: each emitted BackupItem is appended to it, so the list
 * fills as the stream runs, and other types throw ClassCastException.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.BackupItem;

import java.util.List;

import rx.functions.Action1;

final class BackupItemAddAction implements Action1 {
    private final List items;

    private BackupItemAddAction(List list) {
        this.items = list;
    }

    public static Action1 create(List list) {
        return new BackupItemAddAction(list);
    }

    @Override
    public void call(Object o) {
        items.add((BackupItem) o);
    }
}
