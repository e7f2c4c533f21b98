package com.lanlalin.common.base.web;

import com.lanlalin.common.config.HttpCode;

/**
 *
 * The response of the http
 */
public class HttpResponse<D> {

    /**
     * Stays 0 until set, and since SUCCESS is 1, an unset response counts as failed.
     */
    private int code;

    private D data;

    private String msg;

    /**
     * get the code of the result
     * @return the code of the result
     */
    public int getCode() {
        return code;
    }

    /**
     * get the data
     * @return the data
     */
    public D getData() {
        return data;
    }

    /**
     * get the msg of the result
     * @return the msg of the result
     */
    public String getMsg() {
        return msg;
    }

    /**
     * judge if the result is failed
     * @return the result is failed
     */
    public boolean isFailed(){
        // Every code other than HttpCode.SUCCESS is a failure, including FAILED, 0 and the local
        // codes from 10000 up. So isFailed is always the opposite of isSuccess.
        return code != HttpCode.SUCCESS;
    }

    /**
     * judge if the result is success
     * @return the result is success
     */
    public boolean isSuccess(){
        return code == HttpCode.SUCCESS;
    }

    /**
     * set the code of result
     * @param code the code of result
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * set the data of result
     * @param data the data of result
     */
    public void setData(D data) {
        this.data = data;
    }

    /**
     * set the msg of result
     * @param msg the msg of result
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

}
