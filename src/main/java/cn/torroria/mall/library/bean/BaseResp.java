/*
 * The generic T fixes the payload per request, e.g. BaseResp<List<Address>> for the address list,
 * or BaseResp<Object> where only state and message are read.
 */
package cn.torroria.mall.library.bean;

/**
 * Envelope of the mall and pay answers. Unlike Entry, state is a number here: 0 means success,
 * message says why otherwise. data holds the payload the request asked for.
 */
public class BaseResp<T> {

    private int state;
    private String message;
    private T data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
