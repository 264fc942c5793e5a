/*
 * An image view that gives pressed and disabled feedback through its alpha alone. Both overrides
 * let the base class update its state first, then recompute the alpha.
 */
package com.scx.base.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that turns half transparent while pressed (and when disabled), as the QMUI
 * "alpha" views do.
 */
public class QMUIAlphaImageView extends AppCompatImageView {

    public QMUIAlphaImageView(Context context) {
        super(context);
    }

    public QMUIAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIAlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // isEnabled is read here so that a disabled view stays at 0.5 when a press ends, instead
        // of jumping back to 1.
        setAlpha(pressed || !isEnabled() ? 0.5f : 1f);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
