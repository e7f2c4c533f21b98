/*
 * Builds an ApiService for each call and sends each of the three endpoint observables through the
 * one generic request helper. request runs the call on the io scheduler and switches to the
 * Android main thread before touching the listener. It branches on isSuccess for a delivered
 * response, while getErrorCode turns any thrown error into the integer passed to onServerError.
 */
package com.lanlalin.mapeditor.api;

import android.content.Context;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.config.HttpCode;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.entity.BannerEntity;
import com.lanlalin.mapeditor.entity.LatestVersion;
import com.lanlalin.mapeditor.entity.SettingInfo;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the config server's documents (base URL: R.string.api_base_url) and answers each listener
 * on the main thread: onSuccess with the data, onError with the code and message of a failed
 * response, onServerError with the HTTP status or a local HttpCode.
 */
public class SettingsRepository {
    private static final long TIMEOUT = 10000;

    /**
     * RetrofitFactory.create runs on every request, and the base URL is read from resources each
     * time.
     */
    private static ApiService getApiService(Context context) {
        return RetrofitFactory.create(context.getString(R.string.api_base_url), ApiService.class, TIMEOUT);
    }

    public static void getLatestVersion(Context context, OnResponseListener<LatestVersion> listener) {
        request(getApiService(context).checkVersion(), listener);
    }

    public static void getBanners(Context context, OnResponseListener<List<BannerEntity>> listener) {
        request(getApiService(context).getBannerList(), listener);
    }

    public static void getSettingInfo(Context context, OnResponseListener<SettingInfo> listener) {
        request(getApiService(context).getSettings(), listener);
    }

    /**
     * getSettingInfo for a listener without type argument.
     */
    @SuppressWarnings("unchecked")
    public static void loadSettingInfo(Context context, OnResponseListener listener) {
        // The raw listener is passed through unchecked, so its onSuccess receives a SettingInfo
        // whatever type it declares.
        getSettingInfo(context, listener);
    }

    /**
     * There are two paths: a delivered response whose isSuccess is false goes to onError with its
     * own code and message, and only a thrown error reaches onServerError.
     */
    private static <D> void request(Observable<HttpResponse<D>> observable, OnResponseListener<D> listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        listener.onSuccess(response.getData());
                    } else {
                        listener.onError(response.getCode(), response.getMsg());
                    }
                }, throwable -> listener.onServerError(getErrorCode(throwable)));
    }

    /**
     * Order matters: SocketTimeoutException extends IOException, so testing IOException first
     * would report every timeout as NO_CONNECTED. An HttpException keeps its status, so a 500
     * reply yields 500.
     */
    private static int getErrorCode(Throwable throwable) {
        if (throwable instanceof HttpException) {
            return ((HttpException) throwable).code();
        }
        if (throwable instanceof SocketTimeoutException) {
            return HttpCode.TIMEOUT;
        }
        if (throwable instanceof IOException) {
            return HttpCode.NO_CONNECTED;
        }
        return HttpCode.UN_KNOW;
    }
}
