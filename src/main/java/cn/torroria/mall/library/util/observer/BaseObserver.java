/*
 * Renames the four Observer callbacks: each final on* method calls its do* counterpart. Subclasses
 * must implement all four and cannot change the forwarding.
 */
package cn.torroria.mall.library.util.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose callbacks are named doSubscribe, doNext, doError and doComplete; each stream
 * event is passed to the matching one.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public final void onSubscribe(Disposable d) {
        doSubscribe(d);
    }

    @Override
    public final void onNext(T t) {
        doNext(t);
    }

    @Override
    public final void onError(Throwable e) {
        doError(e);
    }

    @Override
    public final void onComplete() {
        doComplete();
    }

    /**
     * Receives the Disposable, the only way a subclass can cancel the stream.
     */
    public abstract void doSubscribe(Disposable d);

    public abstract void doNext(T t);

    public abstract void doError(Throwable e);

    public abstract void doComplete();
}
