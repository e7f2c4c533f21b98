package com.lanlalin.common.base.web;

/**
 *
 * 请求结果的回调
 */
public interface OnResponseListener<D> {
    /**
     * 返回的结果是成功的，则会回调这个方法
     * @param data 返回的数据
     */
    void onSuccess(D data);

    /**
     * 请求失败的，或者后端返回的结果，是失败的，则会回调这个方法
     * @param errorCode 错误码
     * @param message 错误信息
     */
    void onError(int errorCode, String message);

    /**
     * 服务端错误时回调这个方法
     * @param errorCode httpcode码
     */
    void onServerError(int errorCode);
}
