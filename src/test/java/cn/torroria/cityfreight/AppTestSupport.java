/*
 * Helpers shared by the app tests. waitFor polls a condition while real threads run and the paused
 * main looper advances. endCountdown and routeFromThisApplication reset state that would otherwise
 * leak from one test into the next. nextStarted reads the next launched screen without consuming
 * it.
 */
package cn.torroria.cityfreight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.Backend;
import cn.torroria.cityfreight.ui.usercenter.ui.VeriyLoginActivity;

import java.time.Duration;
import java.util.Timer;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

/**
 * Waits for work that crosses threads (network replies delivered on the main looper).
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of the 200 rounds sleeps 50 ms of real time for network threads, then advances the
        // main looper by 50 ms, so 200 × 50 ms gives the ten seconds.
        for (int i = 0; i < 200 && !holds(condition); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more after the last round, so a reply arriving in the
        // final step still counts.
        if (!holds(condition)) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Reads the condition under the lock the backend stand-in's routes change its state under. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            synchronized (Backend.start().store) {
                return condition.getAsBoolean();
            }
        } catch (java.io.IOException e) {
            // BooleanSupplier cannot throw a checked IOException from Backend.start, so it is
            // rethrown unchecked.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Ends the code page's resend countdown: its timer thread posts to the main looper each second
     * for a minute, into whatever test runs then.
     */
    public static void endCountdown(VeriyLoginActivity page) {
        // Reads the private field named timer of the object getP() returns, so renaming that field
        // breaks every test that calls this.
        Timer timer = ReflectionHelpers.getField(page.getP(), "timer");
        timer.cancel();
    }

    /**
     * ARouter keeps the first Application it was started with in a static field; each Robolectric
     * test has a new one, so routes are pointed at the current test's Application.
     */
    public static void routeFromThisApplication() throws ReflectiveOperationException {
        // Both targets are private static fields found by name through reflection.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        java.lang.reflect.Field executor = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getDeclaredField("executor");
        executor.setAccessible(true);
        executor.set(null, ON_THE_CALLERS_THREAD);
    }

    /**
     * ARouter runs the route interceptors on its own threads; in the tests they run on the
     * caller's, so a route has opened its screen (or the login) when nav returns, and no
     * navigation outlives its test.
     */
    private static final java.util.concurrent.ThreadPoolExecutor ON_THE_CALLERS_THREAD =
            new java.util.concurrent.ThreadPoolExecutor(1, 1, 0, java.util.concurrent.TimeUnit.SECONDS,
                    new java.util.concurrent.LinkedBlockingQueue<Runnable>()) {
                // execute runs each task at once on the calling thread, so the pool's queue and
                // threads are never used.
                @Override
                public void execute(Runnable command) {
                    command.run();
                }
            };

    /** The next activity the given one started, or null. */
    public static String nextStarted(Activity activity) {
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
