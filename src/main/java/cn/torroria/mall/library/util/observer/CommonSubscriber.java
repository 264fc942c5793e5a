/*
 * Adapts a Callback to RxJava's Observer by forwarding onNext, onError and onComplete. The
 * Disposable is ignored, so the stream cannot be cancelled through this class.
 */
package cn.torroria.mall.library.util.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that passes each event to a Callback.
 */
public class CommonSubscriber<T> implements Observer<T> {

    /**
     * Must be non-null, since every event dereferences it.
     */
    private final Callback<T> mCallback;

    public CommonSubscriber(Callback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        mCallback.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        mCallback.onError(e);
    }

    @Override
    public void onComplete() {
        mCallback.onCompleted();
    }
}
