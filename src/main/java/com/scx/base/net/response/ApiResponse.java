/*
 * Turns RxJava's three terminal paths into calls to onResult, so a caller handles success and
 * failure in one place. mReceived ties onComplete to the callbacks that came before it.
 */
package com.scx.base.net.response;

import android.util.Log;

import com.scx.base.net.ApiModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an answer's payload that reports every outcome through one callback,
 * onResult(success, data, extra, throwable):
 * <ul>
 * <li>a value arrives: success with that value, unless the value is itself an {@link ApiModel}
 * the server marked as failed, which is reported as a failure carrying the value and an
 * exception with the server's message;</li>
 * <li>the stream fails: failure with the throwable;</li>
 * <li>the stream completes without any value (an answer the model filtered out as failed):
 * failure with an exception saying no data came back.</li>
 * </ul>
 * On failure the throwable is never null; on success it is null. extra is not used (null).
 */
public abstract class ApiResponse<T> implements Observer<T> {

    /**
     * Set by onNext and onError, so the completion that follows them adds no second report. If it
     * is still false at completion, the stream was empty.
     */
    private boolean mReceived;

    public abstract void onResult(boolean success, T data, Object extra, Throwable throwable);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        mReceived = true;
        // For example, an ApiModel with state 5 arrives. isSuccess is false, so onResult gets
        // success false, the model itself as data, and an exception with its message, or the
        // default text when the message is null.
        if (t instanceof ApiModel && !((ApiModel<?>) t).isSuccess()) {
            String message = ((ApiModel<?>) t).getMessage();
            onResult(false, t, null, new Exception(message == null ? "请求失败" : message));
            return;
        }
        onResult(true, t, null, null);
    }

    @Override
    public void onError(Throwable e) {
        mReceived = true;
        Log.w("ApiResponse", "request failed", e);
        // A null throwable is replaced by a default exception, so a failure's throwable is never
        // null.
        onResult(false, null, null, e == null ? new Exception("请求失败") : e);
    }

    @Override
    public void onComplete() {
        if (!mReceived) {
            mReceived = true;
            onResult(false, null, null, new Exception("获取数据失败"));
        }
    }
}
