package com.lanlalin.mapeditor.backup;

import java.util.List;

import rx.functions.Func1;

/**
 * Func1 that builds the page for a fixed pageNo and pageSize from the emitted list of McMap rows,
 * by calling buildPage.
 */
final class PageLoadFunc implements Func1 {
    private final MapModel model;
    private final int pageNo;
    private final int pageSize;

    private PageLoadFunc(MapModel mapModel, int i, int i2) {
        this.model = mapModel;
        this.pageNo = i;
        this.pageSize = i2;
    }

    public static Func1 create(MapModel mapModel, int i, int i2) {
        return new PageLoadFunc(mapModel, i, i2);
    }

    @Override
    public Object call(Object obj) {
        return model.buildPage(pageNo, pageSize, (List) obj);
    }
}
