/*
 * Turns an HTTP or network error code into a localized message taken from the app's string
 * resources. Known codes each get a fixed message, and any other code is put into a generic error
 * text.
 */
package com.lanlalin.common.utils;

import android.content.Context;

import com.lanlalin.common.R;
import com.lanlalin.common.config.HttpCode;

public class HttpUtils {
    /**
     * 获取对应的错误码对应的错误信息
     */
    public static String getHttpErrorMsg(Context context,int code){
        String errorMsg = "";
        // An unlisted code, for example 404, goes into the connect_error_code string as its format
        // argument. The default branch means errorMsg is always replaced.
        switch (code){
            case HttpCode.TIMEOUT:
                errorMsg = context.getResources().getString(R.string.connect_server_time_out);
                break;
            case HttpCode.NO_CONNECTED:
                errorMsg = context.getResources().getString(R.string.connect_server_no_connect);
                break;
            //未知网络错误
            case HttpCode.UN_KNOW:
                errorMsg = context.getResources().getString(R.string.connect_server_un_know);
                break;
            //重复登录异常
            case HttpCode.AUTH_FAILED:
                errorMsg = context.getResources().getString(R.string.connect_repeat_login);
                break;
            default:
                errorMsg = context.getResources().getString(R.string.connect_error_code,code);
        }
        return errorMsg;
    }
}
