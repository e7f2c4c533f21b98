package com.lanlalin.mapeditor;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscribes a chain that only runs for its side effects; an error is logged and dropped.
 */
public class EmptySubscriber extends Subscriber<Object> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("EmptySubscriber", "chain failed", e);
    }

    @Override
    public void onNext(Object o) {
    }
}
