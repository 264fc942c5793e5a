package cn.torroria.cityfreight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for work that crosses threads (network replies delivered on the main looper).
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /**
     * ARouter keeps the first Application it was started with in a static field; each Robolectric
     * test has a new one, so routes are pointed at the current test's Application.
     */
    public static void routeFromThisApplication() throws ReflectiveOperationException {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** The next activity the given one started, or null. */
    public static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
