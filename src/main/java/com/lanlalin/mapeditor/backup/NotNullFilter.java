/*
 * Supplies one shared RxJava Func1 predicate that casts each item to McMap and returns whatever
 * MapModel.isNotNull reports for it.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Func1;

final class NotNullFilter implements Func1<Object, Boolean> {

    private static final NotNullFilter instance = new NotNullFilter();

    private NotNullFilter() {
    }

    public static Func1<Object, Boolean> getInstance() {
        return instance;
    }

    @Override
    public Boolean call(Object mcMap) {
        return MapModel.isNotNull((McMap) mcMap);
    }
}
