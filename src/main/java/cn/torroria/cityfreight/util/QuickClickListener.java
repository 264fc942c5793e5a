/*
 * Throttles a view's clicks: onClick is final and passes the click to onClickView only when enough
 * time has passed since the last click it passed on.
 */
package cn.torroria.cityfreight.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores repeated clicks: after a click is passed on to onClickView,
 * further clicks within the next 500 ms are dropped.
 */
public abstract class QuickClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 500;

    /** Time of the last click passed on; -1 before the first one. */
    private long mLastClickTime = -1;

    @Override
    public final void onClick(View v) {
        // elapsedRealtime ignores changes to the wall clock. Dropped clicks do not move the
        // window: of clicks at 1000, 1300 and 1600 ms, the first and third are passed on.
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime >= 0 && now - mLastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        mLastClickTime = now;
        onClickView(v);
    }

    public abstract void onClickView(View v);
}
