/*
 * Wraps an OnResponseListener, built only through forListener, as an RxJava Action1; each emitted
 * item is cast to McMap and passed with that listener to MapModel.notifyIfNull.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Action1;

final class McMapResponseAction implements Action1<Object> {

    private final OnResponseListener listener;

    private McMapResponseAction(OnResponseListener listener) {
        this.listener = listener;
    }

    public static Action1<Object> forListener(OnResponseListener listener) {
        return new McMapResponseAction(listener);
    }

    @Override
    public void call(final Object mcMap) {
        // A non-null item of any other type throws ClassCastException here.
        MapModel.notifyIfNull(listener, (McMap) mcMap);
    }
}
