/*
 * A SlidingUpPanelLayout that adds nothing beyond a context-only constructor.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.content.Context;

public class MySlidingUpPanelLayout extends SlidingUpPanelLayout {
    public MySlidingUpPanelLayout(Context context) {
        super(context);
    }
}
