// Stand-in for AMap navigation SDK (com.amap.api.navi.view.RouteOverLay): draws a planned route
// on a map. The stand-in map draws nothing, so adding, removing and styling change nothing.
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

public class RouteOverLay {

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
    }

    public void setTrafficLine(boolean enabled) {
    }

    public void addToMap() {
    }

    public void removeFromMap() {
    }

    public void setTransparency(float transparency) {
    }

    public void setZindex(int zIndex) {
    }
}
