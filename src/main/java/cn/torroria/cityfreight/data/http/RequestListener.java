/*
 * onSuccess may throw JSONException, which HttpConnection reports through onError on the same
 * listener.
 */
package cn.torroria.cityfreight.data.http;

import org.json.JSONException;

/**
 * Answer of a {@link HttpConnection} request, delivered on the main thread.
 */
public interface RequestListener<T> {

    void onSuccess(T t) throws JSONException;

    void onError(String msg);
}
