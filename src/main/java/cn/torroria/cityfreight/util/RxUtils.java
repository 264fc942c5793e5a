/*
 * Wraps RxJava timers for countdowns, turning their tick values into the numbers shown to the
 * user.
 */
package cn.torroria.cityfreight.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Timer streams.
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * Counts down whole seconds: emits seconds at once, then one less every second down to 0,
     * then completes (3 gives 3, 2, 1, 0 over three seconds).
     */
    public static Observable<Integer> countdownSecond(final int seconds) {
        // Negative input is clamped to 0, so -5 emits a single 0 at once and completes.
        final int start = Math.max(seconds, 0);
        // interval ticks 0, 1, 2 and so on, on RxJava's computation scheduler; take(start + 1)
        // stops after the tick that maps to 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(start + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return start - tick.intValue();
                    }
                });
    }

    /**
     * Waits milliseconds, then emits 0 and completes.
     */
    public static Observable<Integer> countDownMillisecond(int milliseconds) {
        // A negative delay is clamped to 0, and the timer's single 0L is mapped to an Integer.
        return Observable.timer(Math.max(milliseconds, 0), TimeUnit.MILLISECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return 0;
                    }
                });
    }
}
