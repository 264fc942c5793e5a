/*
 * Gives a transformer, applied with compose, that subscribes upstream on the io scheduler and
 * delivers results on the Android main thread. Request work runs off the UI thread, while
 * callbacks can touch views.
 */
package cn.torroria.cityfreight.util.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread choices for request streams.
 */
public class RxSchedulers {

    private RxSchedulers() {
    }

    /**
     * Works on the io threads and answers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> ioMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
