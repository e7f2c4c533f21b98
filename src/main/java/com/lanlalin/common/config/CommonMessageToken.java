package com.lanlalin.common.config;

/**
 * 通用的消息token
 */
public interface CommonMessageToken {
    /**
     * 初始化化装扮，缓存装扮完成的消息通知
     */
    String TOKEN_DECORATION_INIT_FINISH = "token.decoration.init.finish";

    /**
     * 在线连续登录
     */
    String TOKEN_REPEAT_LOGIN = "token.repeat.login";
}
