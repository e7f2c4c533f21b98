/*
 * First filter of renameMap: it passes the McMap only when the given name is non-empty and differs
 * from its current name. For example, renaming "castle" to "castle" emits nothing further.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Func1;

final class NameChangedFilter implements Func1 {
    private final String name;

    private NameChangedFilter(String name) {
        this.name = name;
    }

    public static Func1 create(String name) {
        return new NameChangedFilter(name);
    }

    @Override
    public Object call(Object o) {
        return MapModel.isNameChanged(name, (McMap) o);
    }
}
