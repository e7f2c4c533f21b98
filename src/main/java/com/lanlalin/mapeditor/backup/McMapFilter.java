/*
 * Func1 whose call hands the untyped item straight to MapModel.isMcMap and returns that result, so
 * no cast happens here.
 */
package com.lanlalin.mapeditor.backup;

import rx.functions.Func1;

final class McMapFilter implements Func1 {

    private static final McMapFilter instance = new McMapFilter();

    private McMapFilter() {
    }

    /**
     * Shared stateless predicate that delegates to MapModel.isMcMap.
     */
    public static Func1 getInstance() {
        return instance;
    }
    @Override
    public Object call(Object item) {
        return MapModel.isMcMap(item);
    }
}
