// Stand-in for AMap navigation SDK (com.amap.api.navi.MyNaviListener): AMapNaviListener with the
// SDK's further guidance callbacks. The stand-in navigator raises none of the additions.
package com.amap.api.navi;

import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviPath;

public interface MyNaviListener extends AMapNaviListener {
    void onGpsSignalWeak(boolean weak);

    void onStopNavi();

    void onUpdateNaviPath();

    void onInnerNaviInfoUpdate(InnerNaviInfo info);

    void onInnerNaviInfoUpdate(InnerNaviInfo[] infos);

    void onUpdateTmcStatus(NaviCongestionInfo congestionInfo);

    void updateBackupPath(NaviPath[] backupPaths);

    void onSelectRouteId(int routeId);

    void onUpdateGpsSignalStrength(int strength);

    void onSuggestChangePath(long oldRouteId, long newRouteId, int status, String info);
}
