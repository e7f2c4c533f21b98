/*
 * flatMap step of loadPage: it hands the page's rows, with the page number and size fixed at
 * creation, to buildPage. That call deletes rows whose folder is missing and emits a success
 * response.
 */
package com.lanlalin.mapeditor.backup;

import java.util.List;

import rx.functions.Func1;

final class PageLoadFunc implements Func1 {
    private final MapModel model;
    private final int pageNo;
    private final int pageSize;

    private PageLoadFunc(MapModel mapModel, int pageNo, int pageSize) {
        this.model = mapModel;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public static Func1 create(MapModel mapModel, int pageNo, int pageSize) {
        return new PageLoadFunc(mapModel, pageNo, pageSize);
    }

    @Override
    public Object call(Object maps) {
        return model.buildPage(pageNo, pageSize, (List) maps);
    }
}
