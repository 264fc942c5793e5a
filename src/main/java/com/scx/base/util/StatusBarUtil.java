/*
 * Works on the window flags and decor system-UI bits that control the status bar. immersive clears
 * translucent status, enables drawing the bar background and lays the content out behind the bar.
 * darkMode flips only the light-status-bar bit and keeps the other bits. setPadding and
 * setPaddingSmart push a view below the bar and mark it with a view tag, so repeated calls never
 * add the height twice.
 */
package com.scx.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: draw the screen under a transparent (or coloured) status bar, switch the
 * status bar icons between dark and light, and push a top bar down by the status bar's height
 * so its content is not covered.
 */
public final class StatusBarUtil {

    /** Tag key marking a view already padded, so it is padded only once. */
    private static final int PADDED_TAG = 0x7f7f0001;

    private StatusBarUtil() {
    }

    /** Transparent status bar, content drawn from the top of the screen. */
    public static void immersive(Activity activity) {
        if (activity != null) {
            immersive(activity.getWindow(), Color.TRANSPARENT);
        }
    }

    /** Status bar of the given colour, content drawn from the top of the screen. */
    public static void immersive(Window window, int color) {
        if (window == null) {
            return;
        }
        // Translucent status would draw its own scrim, so it is cleared. setStatusBarColor only
        // takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // ORs into the existing bits, so a light-icon bit set earlier by darkMode survives.
        // LAYOUT_STABLE keeps the insets from changing when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Transparent status bar over the content, with dark icons when fontIconDark is true. */
    public static void setImmersiveStatusBar(Activity activity, boolean fontIconDark) {
        immersive(activity);
        darkMode(activity, fontIconDark);
    }

    /** Sets the status bar colour, leaving the layout as it is. */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Dark status bar icons (for light backgrounds) when dark is true, light icons otherwise. */
    public static void darkMode(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from Android M; on older versions the icons stay
        // as they are.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Status bar of the colour at the given opacity (0..1) over the content, with dark icons.
     */
    public static void darkMode(Activity activity, int color, float alpha) {
        if (activity == null) {
            return;
        }
        // alpha is clamped to 0..1 and scaled to 0..255, so 0.5 gives 128 (127.5 rounded). The
        // colour's own alpha is replaced by this value.
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        immersive(activity.getWindow(), Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
        darkMode(activity, true);
    }

    /** Adds the status bar height to the view's top padding. */
    public static void setPadding(Context context, View view) {
        // A view that already carries the tag returns at once, so calling this on every onCreate
        // or onResume adds the height only once.
        if (context == null || view == null || view.getTag(PADDED_TAG) != null) {
            return;
        }
        int height = getStatusBarHeight(context);
        // E.g. a top padding of 8 px and a 63 px bar give 71 px; the other three sides are kept.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
        view.setTag(PADDED_TAG, Boolean.TRUE);
    }

    /**
     * Like setPadding, and a view of fixed height also grows by the status bar height so its
     * content keeps its room.
     */
    public static void setPaddingSmart(Context context, View view) {
        if (context == null || view == null || view.getTag(PADDED_TAG) != null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height (greater than 0) grows. MATCH_PARENT and WRAP_CONTENT are negative
        // and are left alone; a wrapping view already grows with the added padding.
        if (lp != null && lp.height > 0) {
            lp.height += getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
        // setPadding sets the tag, so the guard above also blocks a second height increase.
        setPadding(context, view);
    }

    private static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the platform status_bar_height dimension by name. If the lookup fails the
        // height is 0, and the padding stays as it was.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
