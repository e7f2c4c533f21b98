package com.lanlalin.common.base.dao;

import android.util.Log;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.config.HttpCode;

import rx.Subscriber;

/**
 * Hands the results of a data operation to a listener: each value to onSuccess, a DaoException to
 * onError with its code, any other failure to onServerError.
 */
public class DaoSubscribe<D> extends Subscriber<D> {
    private final OnResponseListener<D> listener;

    public DaoSubscribe(OnResponseListener<D> listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(D data) {
        listener.onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof DaoException) {
            listener.onError(((DaoException) e).getCode(), e.getMessage());
        } else {
            Log.e("DaoSubscribe", "data operation failed", e);
            listener.onServerError(HttpCode.UN_KNOW);
        }
    }

    @Override
    public void onCompleted() {

    }
}
