/*
 * The fields have no setters, so only field-writing parsing fills them. A state missing from the
 * JSON stays 0, so an answer without a state field counts as success.
 */
package com.scx.base.net;

/**
 * The base module's answer envelope: state 0 means success, message says why otherwise, data
 * carries the payload.
 */
public class ApiModel<T> {
    private int state;
    private String message;
    private T data;

    public boolean isSuccess() {
        return state == 0;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
