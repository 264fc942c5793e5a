/*
 * Every loader checks canLoad first, then starts a Glide request bound to the given context, so
 * each request follows that context's lifecycle. The loaders differ only in the RequestOptions
 * they apply: none, a placeholder and error picture, or additionally a circle crop. The activity
 * check matters because Glide.with throws for a destroyed Activity.
 */
package com.scx.base.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures by URL (or file path) into image views with Glide. Nothing is loaded for a
 * finished or destroyed activity, whose views are gone.
 */
public final class GlideUtil {

    private GlideUtil() {
    }

    /** The picture as it is, centre-cropped by the view's scale type. */
    public static void loadImg(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /** A user's head picture, with the default head shown while loading and when it fails. */
    public static void loadPortrait(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(RequestOptions.placeholderOf(R.drawable.rs_user_head).error(R.drawable.rs_user_head))
                .into(imageView);
    }

    /** A head picture cut to a circle, with the default head while loading and on failure. */
    public static void loadCircleImg(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.rs_user_head).error(R.drawable.rs_user_head))
                .into(imageView);
    }

    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        // Only a context that is itself an Activity gets the finishing and destroyed check; any
        // other non-null context counts as loadable.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
