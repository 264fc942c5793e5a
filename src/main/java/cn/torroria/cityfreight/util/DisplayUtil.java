/*
 * Converts dp to pixels with the screen density.
 */
package cn.torroria.cityfreight.util;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    /**
     * Pixels of dipValue density-independent pixels on this screen, rounded.
     */
    public static int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values: 10dp at density 2.75 is 27.5, giving 28.
        return (int) (dipValue * density + 0.5f);
    }
}
