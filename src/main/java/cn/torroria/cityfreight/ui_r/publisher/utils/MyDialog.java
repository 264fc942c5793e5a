/*
 * Sets up every subclass's window in the constructor: no title bar, transparent background, full
 * width, content height, and the given alpha and gravity. The one-argument constructor, which the
 * pickers in this package call, gives an opaque dialog along the bottom. mLayoutParams holds the
 * window attributes as last applied. A change to that object takes effect only after
 * window.setAttributes is called.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the publisher's dialogs: a title-less dialog on a transparent window. Subclasses set
 * their own content view and may adjust mLayoutParams, which are the window's own attributes.
 */
public class MyDialog extends Dialog {
    protected Context mContext;
    protected WindowManager.LayoutParams mLayoutParams;

    /**
     * A fully opaque dialog at the bottom of the screen.
     */
    public MyDialog(Context context) {
        this(context, 1.0f, Gravity.BOTTOM);
    }

    /**
     * @param alpha   window alpha, 1 for opaque
     * @param gravity where the window sits, e.g. Gravity.CENTER or Gravity.BOTTOM
     */
    public MyDialog(Context context, float alpha, int gravity) {
        super(context);
        mContext = context;
        // Has to run before any content view is set, because requesting a window feature after
        // content has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Transparent so that the content layout's own background shows instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLayoutParams = window.getAttributes();
        mLayoutParams.alpha = alpha;
        mLayoutParams.gravity = gravity;
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Sets the window width in pixels, keeping the other attributes.
     */
    public void setFullScreenWidth(int width) {
        Window window = getWindow();
        // Re-read from the window so that any attribute changes made since construction are kept.
        mLayoutParams = window.getAttributes();
        mLayoutParams.width = width;
        window.setAttributes(mLayoutParams);
    }
}
