/*
 * Integer result codes: 1 for success, 2 for failure, 10000 to 10002 for client-side connection
 * conditions, and 401 for rejected authorization.
 */
package com.lanlalin.common.config;

public interface HttpCode {

    int SUCCESS = 1;

    int FAILED = 2;

    /**
     * 无网络
     */
    int NO_CONNECTED = 10000;

    /**
     * 连接超时
     */
    int TIMEOUT = 10001;

    /**
     * 未知异常
     */
    int UN_KNOW = 10002;

    /**
     * 授权不通过，会返回401
     */
    int AUTH_FAILED = 401;
}
