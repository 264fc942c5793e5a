/*
 * Static helpers that turn a RouterPath into an ARouter navigation. Every public method passes its
 * arguments to navigate, which builds the postcard from the path and its extras. navigate then
 * unwraps the context through its ContextWrapper chain to find an Activity, and hands that
 * Activity (or the context as given, possibly null) to navigation. The enter/exit animation pair
 * is attached only when an Activity was found.
 */
package com.scx.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import cn.torroria.cityfreight.R;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the screen a {@link RouterPath} names through ARouter, with the path's extras. nav uses
 * the default transition; navBottomAni slides the new screen up from the bottom and navFadeAni
 * fades it in, when started from an Activity (ARouter applies a transition only then). Without
 * a context ARouter starts the screen from the application. The old screen stays still under the
 * bottom slide.
 */
public final class SRouter {

    private SRouter() {
    }

    public static void nav(RouterPath path) {
        // -1 as the enter animation is the marker that navigate checks to skip withTransition
        // altogether.
        navigate(null, path, -1, -1);
    }

    public static void navBottomAni(RouterPath path) {
        // The exit animation 0 leaves the old screen where it is while the new one slides up.
        navigate(null, path, R.anim.abc_slide_in_bottom, 0);
    }

    public static void navBottomAni(Context context, RouterPath path) {
        navigate(context, path, R.anim.abc_slide_in_bottom, 0);
    }

    public static void navFadeAni(Context context, RouterPath path) {
        navigate(context, path, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private static void navigate(Context context, RouterPath path, int enterAnim, int exitAnim) {
        if (path == null) {
            return;
        }
        // A null path has already returned above, so getPath and getExtras are only called on a
        // real path.
        Postcard postcard = ARouter.getInstance().build(path.getPath()).with(path.getExtras());
        Activity activity = activityOf(context);
        // Both conditions are needed: withTransition only takes effect when navigation is given an
        // Activity, and -1 means no animation was asked for.
        if (activity != null && enterAnim != -1) {
            postcard.withTransition(enterAnim, exitAnim);
        }
        postcard.navigation(activity != null ? activity : context);
    }

    private static Activity activityOf(Context context) {
        // Walks getBaseContext until an Activity appears; null or a non-wrapper context ends the
        // loop with null. E.g. a ContextThemeWrapper around an Activity unwraps once and returns
        // that Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
