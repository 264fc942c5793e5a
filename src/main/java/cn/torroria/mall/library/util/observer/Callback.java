/*
 * A plain listener for the three stream events without onSubscribe, so implementers never see the
 * Disposable.
 */
package cn.torroria.mall.library.util.observer;

/**
 * The answers of a request as CommonSubscriber hands them on.
 */
public interface Callback<T> {

    void onNext(T t);

    void onError(Throwable e);

    void onCompleted();
}
