/*
 * Builds a transformer that ends an Observable when its owner's lifecycle Flowable emits
 * ON_DISMISS. It does this by applying takeUntil to the filtered and converted signals.
 */
package cn.torroria.mall.library.util.rx;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

/**
 * Ends streams with their owner: the owner keeps a stream of lifecycle signals and sends
 * ON_DISMISS when it goes away.
 */
public class RxLife {

    /**
     * The owner is gone (a presenter destroyed, a dialog dismissed).
     */
    public static final int ON_DISMISS = 1;

    private RxLife() {
    }

    /**
     * Completes the stream (disposing its work) at the first ON_DISMISS of lifecycle.
     */
    public static <T> ObservableTransformer<T, T> dismiss(final Flowable<Integer> lifecycle) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // takeUntil completes the downstream and disposes the upstream on the first item
                // of the other source. Every signal except ON_DISMISS is filtered out, so other
                // values never stop the stream, and without ON_DISMISS the stream runs to its own
                // end.
                return upstream.takeUntil(lifecycle.filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer signal) {
                        return signal == ON_DISMISS;
                    }
                }).toObservable());
            }
        };
    }
}
