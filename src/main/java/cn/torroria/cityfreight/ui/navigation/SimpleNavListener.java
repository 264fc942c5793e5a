/*
 * Implements every AMapNaviListener callback as an empty method. A subclass overrides only the
 * callbacks it needs and inherits no-ops for the rest.
 */
package cn.torroria.cityfreight.ui.navigation;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

/**
 * The class is not abstract, so it can also be created directly as a listener that ignores every
 * event.
 */
public class SimpleNavListener implements AMapNaviListener {

  /**
   * Without an override, engine initialization failure goes unnoticed by a listener built on this
   * class.
   */
  @Override
  public void onInitNaviFailure() {

  }

  @Override
  public void onInitNaviSuccess() {

  }

  @Override
  public void onStartNavi(int i) {

  }

  @Override
  public void onTrafficStatusUpdate() {

  }

  @Override
  public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

  }

  @Override
  public void onGetNavigationText(int i, String s) {

  }

  @Override
  public void onGetNavigationText(String s) {

  }

  @Override
  public void onEndEmulatorNavi() {

  }

  @Override
  public void onArriveDestination() {

  }

  /**
   * Route results come in two forms: this result-object pair and the int-based
   * onCalculateRouteSuccess(int[]) and onCalculateRouteFailure(int). Each form is a separate empty
   * method, so a subclass that handles results must override whichever form the engine calls.
   */
  @Override
  public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

  }

  @Override
  public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

  }

  @Override
  public void onReCalculateRouteForYaw() {

  }

  @Override
  public void onReCalculateRouteForTrafficJam() {

  }

  @Override
  public void onCalculateRouteFailure(int i) {

  }

  @Override
  public void onArrivedWayPoint(int i) {

  }

  @Override
  public void onGpsOpenStatus(boolean b) {

  }

  @Override
  public void onNaviInfoUpdate(NaviInfo naviInfo) {

  }

  @Override
  public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

  }

  @Override
  public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

  }

  @Override
  public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

  }

  @Override
  public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

  }

  @Override
  public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

  }

  @Override
  public void showCross(AMapNaviCross aMapNaviCross) {

  }

  @Override
  public void hideCross() {

  }

  /**
   * The showLaneInfo overloads are separate methods, as are the three OnUpdateTrafficFacility
   * overloads; overriding one leaves the others empty.
   */
  @Override
  public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

  }

  @Override
  public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

  }

  @Override
  public void hideLaneInfo() {

  }

  /**
   * A listener built on this class gets no signal that a route is ready unless it overrides this
   * method or the result-object form. RouteNavigationActivity relies on its own version of this
   * callback to start guidance.
   */
  @Override
  public void onCalculateRouteSuccess(int[] ints) {

  }

  @Override
  public void notifyParallelRoad(int i) {

  }

  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

  }

  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

  }

  @Override
  public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

  }

  @Override
  public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

  }

  @Override
  public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

  }

  /**
   * Like every method here, this does nothing unless a subclass overrides it.
   */
  @Override
  public void onPlayRing(int i) {

  }

  @Override
  public void showModeCross(AMapModelCross aMapModelCross) {

  }

  @Override
  public void hideModeCross() {

  }
}
