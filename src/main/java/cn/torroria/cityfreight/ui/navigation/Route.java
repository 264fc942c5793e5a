/*
 * Mutable holder pairing a planned navigation path with the route id the engine assigned it and
 * whether it is the selected entry in the route list. RouteAdapter reads the path and the checked
 * flag to draw each row.
 */
package cn.torroria.cityfreight.ui.navigation;

import com.amap.api.navi.model.AMapNaviPath;

public class Route {
  private AMapNaviPath mNaviPath;
  private boolean mIsChecked;
  private int mRoutePathId;

  public Route(AMapNaviPath naviPath, int routePathId, boolean isChecked) {
    mNaviPath = naviPath;
    mRoutePathId = routePathId;
    mIsChecked = isChecked;
  }

  public AMapNaviPath getNaviPath() {
    return mNaviPath;
  }

  public void setNaviPath(AMapNaviPath naviPath) {
    mNaviPath = naviPath;
  }

  public boolean isChecked() {
    return mIsChecked;
  }

  public void setChecked(boolean checked) {
    mIsChecked = checked;
  }

  public int getRoutePathId() {
    return mRoutePathId;
  }

  public void setRoutePathId(int routePathId) {
    mRoutePathId = routePathId;
  }

}
