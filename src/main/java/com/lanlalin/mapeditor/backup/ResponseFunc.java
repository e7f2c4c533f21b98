package com.lanlalin.mapeditor.backup;

import rx.functions.Func1;

final class ResponseFunc implements Func1 {

    private static final ResponseFunc instance = new ResponseFunc();

    private ResponseFunc() {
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
