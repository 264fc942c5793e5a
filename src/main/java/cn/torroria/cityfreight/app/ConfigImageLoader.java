/*
 * Wraps Glide behind a lazily created singleton. Every public load first goes through request(),
 * which drops the call when the view is null or its activity is finishing or destroyed. It then
 * adds a cross-fade, placeholder and error images, or a circle crop before handing the request to
 * Glide's into(). The placeholder and error ids are checked against the app resources, so a bad id
 * just means no image. Loads run asynchronously, and a new load into the same view replaces
 * Glide's earlier request for it.
 */
package cn.torroria.cityfreight.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's one entry point for loading pictures into ImageViews, done by Glide.
 *
 * <p>The tag argument the callers pass is accepted for their convenience only: Glide keeps track
 * of the request of each view itself, so the tag takes no part in the load.
 */
public class ConfigImageLoader {

    /**
     * volatile makes the double-checked getInstance hand every thread a fully constructed object.
     */
    private static volatile ConfigImageLoader sInstance;

    private ConfigImageLoader() {
    }

    public static ConfigImageLoader getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check,
        // inside the lock, makes two threads that race here create only one instance.
        if (sInstance == null) {
            synchronized (ConfigImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ConfigImageLoader();
                }
            }
        }
        return sInstance;
    }

    /**
     * Loads url with a cross-fade, showing placeholder while loading and error when it fails.
     */
    public void load(ImageView imageView, String url, int placeholder, int error, Object tag) {
        RequestBuilder<Drawable> builder = request(imageView, url);
        // A null builder means the view or its screen is gone. Nothing is loaded, and no
        // placeholder is set either.
        if (builder == null) {
            return;
        }
        builder.apply(placeholders(imageView, placeholder, error))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Loads url with a cross-fade and no placeholder.
     */
    public void load(ImageView imageView, String url, Object tag) {
        RequestBuilder<Drawable> builder = request(imageView, url);
        if (builder == null) {
            return;
        }
        builder.transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Like {@link #load(ImageView, String, int, int, Object)}, but the picture appears without an
     * animation.
     */
    public void loadNoAni(ImageView imageView, String url, int placeholder, int error, Object tag) {
        RequestBuilder<Drawable> builder = request(imageView, url);
        if (builder == null) {
            return;
        }
        // No transition is given, and dontAnimate also switches off Glide's default animation, so
        // the picture replaces the placeholder at once.
        builder.apply(placeholders(imageView, placeholder, error).dontAnimate())
                .into(imageView);
    }

    /**
     * Loads a portrait from a URL, cut to a circle.
     */
    public void loadPortrait(ImageView imageView, String url, Object tag) {
        portrait(imageView, url);
    }

    /**
     * Loads a portrait from a local or content Uri, cut to a circle.
     */
    public void loadPortrait(ImageView imageView, Uri uri, Object tag) {
        portrait(imageView, uri);
    }

    /**
     * Shows a drawable resource as portrait, cut to a circle.
     */
    public void loadPortrait(ImageView imageView, int resId, Object tag) {
        portrait(imageView, resId);
    }

    private void portrait(ImageView imageView, Object model) {
        RequestBuilder<Drawable> builder = request(imageView, model);
        if (builder == null) {
            return;
        }
        // The circle crop is applied after decoding, whatever the model is: a URL string, a Uri or
        // a resource id.
        builder.apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Only ids that name a resource are used, so a caller passing something else (0, a size)
     * simply gets no placeholder instead of a crash.
     */
    private static RequestOptions placeholders(ImageView imageView, int placeholder, int error) {
        RequestOptions options = new RequestOptions();
        // For example, placeholder 0 makes isResource return false, so that option stays unset,
        // while a real drawable id is applied.
        if (isResource(imageView.getContext(), placeholder)) {
            options = options.placeholder(placeholder);
        }
        if (isResource(imageView.getContext(), error)) {
            options = options.error(error);
        }
        return options;
    }

    private static boolean isResource(Context context, int resId) {
        // 0 is never a valid resource id on Android, so it is rejected without a lookup.
        if (resId == 0) {
            return false;
        }
        try {
            // For an unknown id, getResourceName throws Resources.NotFoundException, a
            // RuntimeException, so any bad id ends as false.
            context.getResources().getResourceName(resId);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Returns null when there is no view or its screen is already gone, since Glide refuses to
     * start a load for a destroyed activity.
     */
    private RequestBuilder<Drawable> request(ImageView imageView, Object model) {
        if (imageView == null) {
            return null;
        }
        Activity activity = findActivity(imageView.getContext());
        // The check applies only when an Activity is found. A view built on the application
        // context goes straight to Glide.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return null;
        }
        // Glide.with(view) ties the request to the lifecycle of the view's fragment or activity,
        // so Glide pauses or clears it when that screen stops or is destroyed.
        return Glide.with(imageView).load(model);
    }

    private static Activity findActivity(Context context) {
        // Unwraps one layer at a time; for example, a ContextThemeWrapper around an Activity
        // yields that Activity. A chain that ends in a context which is not a ContextWrapper
        // returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
