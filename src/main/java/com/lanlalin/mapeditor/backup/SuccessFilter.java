/*
 * Shared filter in copyMap that passes the copy's Boolean result through unchanged, so only a
 * successful copy reaches CopyRecordFunc.
 */
package com.lanlalin.mapeditor.backup;

import rx.functions.Func1;

final class SuccessFilter implements Func1 {
    private static final SuccessFilter INSTANCE = new SuccessFilter();

    private SuccessFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return MapModel.identity((Boolean) o);
    }
}
