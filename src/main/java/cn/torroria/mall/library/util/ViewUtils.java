/*
 * Ties a view's height to its width by a fixed ratio. resizeByRatio applies the ratio once with
 * the current width and attaches a layout listener that applies it again whenever the width
 * changes. applyRatio computes the height and posts the new layout params.
 */
package cn.torroria.mall.library.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View sizing helpers of the mall.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Keeps view's height at its width × heightRatio / widthRatio, now if it is laid out and
     * whenever its width changes. For example 16:9 on 1080 px gives 607 px.
     */
    public static void resizeByRatio(final View view, final float widthRatio, final float heightRatio) {
        // Before the first layout getWidth() is 0, so this call does nothing and the listener does
        // the first resize.
        applyRatio(view, view.getWidth(), widthRatio, heightRatio);
        // Every call attaches another listener and none is removed here, so each view should be
        // set up only once.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Height-only changes, including the ones this listener itself causes, are
                // ignored, which keeps it from resizing in a loop.
                if (right - left != oldRight - oldLeft) {
                    applyRatio(v, right - left, widthRatio, heightRatio);
                }
            }
        });
    }

    private static void applyRatio(final View view, int width, float widthRatio, float heightRatio) {
        // A zero or negative width or widthRatio leaves the view untouched, which also avoids
        // dividing by zero.
        if (width <= 0 || widthRatio <= 0) {
            return;
        }
        // The cast drops the fraction: 1080 × 9 / 16 = 607.5 becomes 607.
        final int height = (int) (width * heightRatio / widthRatio);
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        // Skipping an unchanged height avoids a needless layout request, and a view without layout
        // params is left alone.
        if (params == null || params.height == height) {
            return;
        }
        // Posted: a layout pass may be running, and a request made inside it could be dropped.
        view.post(new Runnable() {
            @Override
            public void run() {
                params.height = height;
                view.setLayoutParams(params);
            }
        });
    }
}
