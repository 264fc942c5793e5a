/*
 * Base for observers of single-answer requests that leaves only onNext to implement. Errors are
 * logged as warnings under a fixed tag, and subscription and completion are ignored.
 */
package cn.torroria.mall.library.util.callback;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer for one-answer requests: subclasses handle onNext; onError only logs unless
 * overridden (overrides may call super.onError), the other callbacks do nothing.
 */
public abstract class SimpleObservable<T> implements Observer<T> {

    private static final String TAG = "SimpleObservable";

    /**
     * The Disposable is dropped, so the request cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
