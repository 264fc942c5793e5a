// Stand-in for QMUI 1.x (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton): an image button that turns half transparent while pressed.
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.widget.ImageButton;

public class QMUIAlphaImageButton extends ImageButton {

    public QMUIAlphaImageButton(Context context) {
        super(context);
        setBackground(null);
        setScaleType(ScaleType.CENTER);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
