/*
 * Maps a boolean onto VISIBLE or GONE, so callers need no null check of their own.
 */
package com.scx.base.util;

import android.view.View;

/**
 * View helpers.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /** Shows the view (VISIBLE) or takes it out of the layout (GONE); a null view is ignored. */
    public static void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
