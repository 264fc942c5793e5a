// Stand-in for lib_zxing (com.uuzuche.lib_zxing.view): the scan frame overlay, a plain view here.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
