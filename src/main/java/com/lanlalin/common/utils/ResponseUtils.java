package com.lanlalin.common.utils;

import com.lanlalin.common.base.web.HttpResponse;

public class ResponseUtils {


    public static <D> HttpResponse<D> create(int code, String msg, D data){
        HttpResponse<D> response = new HttpResponse<D>();
        response.setCode(code);
        response.setMsg(msg);
        response.setData(data);
        return response;
    }
    /**
     * Code 1 marks success with no message, and failed uses code 2 with no data.
     */
    public static <D> HttpResponse<D> success(D data){
        return create(1,null,data);
    }
    public static <D> HttpResponse<D> failed(String msg){
        return create(2,msg,null);
    }


}
