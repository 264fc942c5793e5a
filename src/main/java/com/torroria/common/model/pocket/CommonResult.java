/*
 * Plain answer with an int state and a message; check state against 0 before treating the call as
 * done.
 */
package com.torroria.common.model.pocket;

/**
 * A plain answer: state 0 is success, message says what happened.
 */
public class CommonResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
