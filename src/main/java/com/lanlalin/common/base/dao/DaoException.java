package com.lanlalin.common.base.dao;

/**
 * A failed data operation with its error code; DaoSubscribe hands code and message to the listener.
 */
public class DaoException extends RuntimeException {
    private final int code;

    public DaoException(int code) {
        this(code, null);
    }

    public DaoException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
