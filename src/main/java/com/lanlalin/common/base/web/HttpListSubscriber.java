package com.lanlalin.common.base.web;

import android.util.Log;

import com.lanlalin.common.config.HttpCode;

import java.util.List;

import rx.Subscriber;

/**
 * Hands a list response to a listener: the data on success, code and message on failure, and
 * onServerError when the request itself fails.
 */
public class HttpListSubscriber<T> extends Subscriber<HttpResponse<List<T>>> {
    private final OnResponseListener<List<T>> listener;

    public HttpListSubscriber(OnResponseListener<List<T>> listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(HttpResponse<List<T>> response) {
        if (response.isSuccess()) {
            listener.onSuccess(response.getData());
        } else {
            listener.onError(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("HttpListSubscriber", "request failed", e);
        listener.onServerError(HttpCode.UN_KNOW);
    }

    @Override
    public void onCompleted() {

    }
}
