/*
 * An RxJava action that appends each McMap it receives to a list supplied by the caller.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import java.util.List;

import rx.functions.Action1;

final class ListAddAction implements Action1 {

    private final List list;

    private ListAddAction(List list) {
        this.list = list;
    }

    public static Action1 of(List list) {
        return new ListAddAction(list);
    }
    @Override
    public void call(Object map) {
        // Any item that is not an McMap makes the cast throw before the list changes.
        list.add((McMap) map);
    }
}
