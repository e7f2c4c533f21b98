package com.lanlalin.common.base.web;

import android.util.Log;

import com.lanlalin.common.config.HttpCode;
import com.lanlalin.common.widget.rv.pagerv.PageData;

import rx.Subscriber;

/**
 * Hands a page response to a listener: the page on success, code and message on failure, and
 * onServerError when the request itself fails.
 */
public class HttpPageListSubscriber<T> extends Subscriber<HttpResponse<PageData<T>>> {
    private final OnResponseListener<PageData<T>> listener;

    public HttpPageListSubscriber(OnResponseListener<PageData<T>> listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(HttpResponse<PageData<T>> response) {
        if (response.isSuccess()) {
            listener.onSuccess(response.getData());
        } else {
            listener.onError(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("HttpPageListSubscriber", "request failed", e);
        listener.onServerError(HttpCode.UN_KNOW);
    }

    @Override
    public void onCompleted() {

    }
}
