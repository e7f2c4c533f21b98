/*
 * Builds Retrofit service proxies whose calls can return RxJava 1 observables and whose bodies are
 * parsed with Gson. Each call builds a new Retrofit instance. The second overload also gives it a
 * new OkHttp client whose connect, read and write timeouts all use the given value.
 */
package com.lanlalin.common.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit的工厂类
 */
public class RetrofitFactory {
    /**
     * Uses Retrofit's default OkHttp client, so the library's default timeouts apply. Retrofit's
     * builder throws if baseUrl cannot be parsed.
     */
    public static <T> T create(String baseUrl, Class<T> clazz){
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build();
        return retrofit.create(clazz);
    }
    /**
     * timeout is in milliseconds, so 5000 gives five seconds to each of connect, read and write.
     * In OkHttp, zero means no timeout.
     */
    public static <T> T create(String baseUrl, Class<T> clazz,long timeout){
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                        .readTimeout(timeout,TimeUnit.MILLISECONDS)
                        .writeTimeout(timeout,TimeUnit.MILLISECONDS)
                        .build())
                .baseUrl(baseUrl)
                .build();
        return retrofit.create(clazz);
    }
}
