/*
 * Each model builds its service from the one shared RetrofitFactory client and wraps its calls
 * with bind. Requests then run on the io scheduler, and results reach observers on the main
 * thread, where views may be touched.
 */
package com.scx.base.m;

import com.scx.base.net.factory.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the models: creates the Retrofit service of type T and runs calls off the main thread.
 */
public class BaseMImpl<T> {
    private final T api;

    public BaseMImpl(Class<T> apiClass) {
        api = RetrofitFactory.getInstance().create(apiClass);
    }

    protected T getAPI() {
        return api;
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    protected <R> Observable<R> bind(Observable<R> observable) {
        // subscribeOn sets where the request runs wherever it stands in the chain. observeOn moves
        // everything after it, including ApiResponse callbacks, onto the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
