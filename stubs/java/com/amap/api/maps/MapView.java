// Stand-in for AMap 3D map SDK (com.amap.api.maps.MapView): the map's view, a plain FrameLayout
// with nothing drawn. It holds the AMap controller (made on first getMap) and shows the open info
// window as a child; onDestroy stops the controller's callbacks and lets its location source go.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /**
     * These lifecycle calls do nothing here, while the SDK's MapView creates, resumes, pauses and
     * saves its map rendering through them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }
}
