/*
 * Holds a countdown stream built on Observable.interval. The ticks run on the interval's default
 * scheduler, and only delivery moves to the main thread.
 */
package com.scx.base.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * Ready-made Rx streams.
 */
public final class RxUtil {

    private RxUtil() {
    }

    /**
     * A countdown of seconds seconds: emits the seconds left, from seconds down to 1, one a
     * second (the first at once), then completes. Delivered on the main thread.
     */
    public static Observable<Long> rxCountdownSecond(final int seconds) {
        // A negative count is clamped to 0, so take(0) completes at once with no items.
        final int count = Math.max(0, seconds);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long passed) {
                        // interval emits 0, 1, 2 and so on. For seconds = 3 the map gives 3, 2, 1,
                        // and take stops after the third.
                        return count - passed;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
