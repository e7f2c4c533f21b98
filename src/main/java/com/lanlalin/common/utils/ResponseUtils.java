/*
 * Builds HttpResponse wrappers that hold a status code, a message and a data payload, with
 * shortcuts for the success and failure codes.
 */
package com.lanlalin.common.utils;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.config.HttpCode;

public class ResponseUtils {


    /**
     * Sets all three fields as given, with no checks on the code or on null values.
     */
    public static <D> HttpResponse<D> create(int code, String msg, D data){
        HttpResponse<D> response = new HttpResponse<D>();
        response.setCode(code);
        response.setMsg(msg);
        response.setData(data);
        return response;
    }
    /**
     * Success carries no message, and failed no data.
     */
    public static <D> HttpResponse<D> success(D data){
        return create(HttpCode.SUCCESS,null,data);
    }
    public static <D> HttpResponse<D> failed(String msg){
        return create(HttpCode.FAILED,msg,null);
    }


}
