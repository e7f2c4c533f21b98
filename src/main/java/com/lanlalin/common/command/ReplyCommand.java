package com.lanlalin.common.command;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * A command a view runs on the view model's behalf, with or without a parameter.
 *
 * @param <T> the parameter type
 */
public class ReplyCommand<T> {
    private Action0 execute0;
    private Action1<T> execute1;

    public ReplyCommand(Action0 execute) {
        this.execute0 = execute;
    }

    public ReplyCommand(Action1<T> execute) {
        this.execute1 = execute;
    }

    /**
     * Runs a parameterless action; a command built with a parameter does nothing here.
     */
    public void execute() {
        if (execute0 != null) {
            execute0.call();
        }
    }

    /**
     * Runs the action with the parameter; a parameterless action runs without it.
     */
    public void execute(T parameter) {
        if (execute1 != null) {
            execute1.call(parameter);
        } else {
            execute();
        }
    }
}
