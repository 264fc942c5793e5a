// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUITopBar): the plain top bar container a layout declares.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QMUITopBar extends RelativeLayout {

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
