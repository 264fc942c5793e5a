// Stand-in for AMap navigation SDK (com.amap.api.navi.AMapNaviView): the turn-by-turn view, a
// plain FrameLayout with nothing drawn (guidance is not rebuilt). Its lifecycle calls are
// accepted; the listener is kept and never called, as the view has no buttons.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    /**
     * These calls do nothing here, while the SDK's view needs them to create and run its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }
}
