package com.lanlalin.common.command;

import rx.functions.Func1;

/**
 * A command that answers the view with a result.
 *
 * @param <T> the parameter type
 * @param <R> the result type
 */
public class ResponseCommand<T, R> {
    private Func1<T, R> execute;

    public ResponseCommand(Func1<T, R> execute) {
        this.execute = execute;
    }

    public R execute(T parameter) {
        return execute.call(parameter);
    }
}
