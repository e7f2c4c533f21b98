/*
 * Retrofit declarations of three parameterless GET requests to config endpoints, each returning an
 * RxJava Observable of an HttpResponse that wraps version, settings or banner data.
 */
package com.lanlalin.mapeditor.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.mapeditor.entity.BannerEntity;
import com.lanlalin.mapeditor.entity.LatestVersion;
import com.lanlalin.mapeditor.entity.SettingInfo;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 服务器接口定义
 */
public interface ApiService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base URL,
     * dropping any path the base URL carries.
     */
    @GET("/api/v1/config/mapeditor-check-version")
    Observable<HttpResponse<LatestVersion>> checkVersion();

    @GET("/api/v1/config/map-editor-setting")
    Observable<HttpResponse<SettingInfo>> getSettings();

    @GET("/api/v1/config/mceditor-banner-list")
    Observable<HttpResponse<List<BannerEntity>>> getBannerList();
}
