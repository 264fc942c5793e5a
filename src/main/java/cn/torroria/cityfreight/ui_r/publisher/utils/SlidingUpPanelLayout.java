/*
 * Subclasses the library's sliding-up panel without changing its behaviour, so layouts can name
 * this class; both constructors pass their arguments straight to the library.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The project's own sliding-up panel, used in layouts by this name. The panel behaviour, its
 * PanelState and PanelSlideListener are the library's.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {
    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
