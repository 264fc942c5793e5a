/*
 * Every Observer callback has an empty body except onError, which logs a warning with the stack
 * trace. A subclass that overrides onError without calling super therefore loses that log line.
 */
package com.scx.base.callback;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose callbacks all do nothing by default, so a caller overrides only the ones it
 * needs (usually onNext, often onError with a super call). Errors are logged here.
 */
public class SimpleNextObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("SimpleNextObserver", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
