/*
 * Runs full-screen turn-by-turn driving guidance on the AMap navigation SDK. Callers launch it
 * with startAction in one of two modes. With a point list, the first point is the start, the last
 * is the end and any between are waypoints, and a drive route is planned first. With no list, GPS
 * guidance starts at once. On creation, init sets the toolbar, reads the mode and points from the
 * intent, wires the navigation view and engine, and resizes the view's back-button bar. The
 * activity and a TTS controller both listen to the same AMapNavi instance; guidance stops on
 * pause, restarts on resume, and both listeners are removed on destroy.
 */
package cn.torroria.cityfreight.ui.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.DisplayUtil;
import cn.torroria.cityfreight.util.GaodeUtils;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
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
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements both the engine and view listener interfaces directly; only a few callbacks below do
 * anything.
 */
public class RouteNavigationActivity extends BaseActivity implements
    AMapNaviListener, AMapNaviViewListener {

// 接收两个参数 1:mode 模式，2:List<LatLng> 集合 第一个参数为起点，最后一个参数为终点，中间全部是途经点

  public static final String TAG = RouteNavigationActivity.class.getSimpleName();
  /**
   * Filled by RouteNavigationActivity_ViewBinding; init uses it immediately, so the binding must
   * be in place before afterCreate runs.
   */
  AMapNaviView mNaviView;
  /**
   * Points taken from the intent. In planning mode initNav removes the first and last entries in
   * place, leaving only the waypoints.
   */
  List<LatLng> mLatLngList;
  SimpleToolBar mToolBar;
  /**
   * receiveParams overwrites this default. If the intent lacks the extra, mMode becomes null,
   * which initNav handles like direct guidance.
   */
  private Mode mMode = Mode.NEED_PLAN_ROUTE;  // 是否需要规划路线，否则直接导航
  private AMapNavi mAMapNavi;  // 算路模块
  private TTSController mTTSController;
  /**
   * Set only after onPause stops guidance, so onResume restarts GPS guidance only when a pause
   * actually stopped it.
   */
  private boolean mNaviPaused;

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    init(savedInstanceState);
  }

  /**
   * Launches direct-guidance mode with no points.
   */
  public static void startAction(Activity activity) {
    startAction(activity, null);
  }

  public static void startAction(Activity activity, ArrayList<LatLng> pointList) {
    // Throws only for a one-point list, which is non-empty and at most 1 in size; a null list
    // selects direct guidance.
    if (pointList != null && !pointList.isEmpty() && pointList.size() <= 1) {
      throw new IllegalArgumentException("集合至少两个点以上");
    }
    Intent intent = new Intent(activity, RouteNavigationActivity.class);
    if (pointList != null) {
      // The mode is stored under the enum's simple class name, the same key receiveParams reads
      // back.
      intent.putExtra(Mode.class.getSimpleName(), Mode.NEED_PLAN_ROUTE);
      intent.putParcelableArrayListExtra("pointList", pointList);
    } else {
      intent.putExtra(Mode.class.getSimpleName(), Mode.NOT_NEED_PLAN_ROUTE);
    }
    activity.startActivity(intent);
  }

  /**
   * A two-point list means start and end with no waypoints.
   */
  public static void startAction(Activity activity, LatLng start, LatLng end) {
    ArrayList<LatLng> list = new ArrayList<>();
    list.add(start);
    list.add(end);
    startAction(activity, list);
  }

  /**
   * Order matters: receiveParams must set mMode and mLatLngList before initNav branches on them.
   */
  private void init(Bundle savedInstanceState) {
    iniToolbar();
    receiveParams();
    initNav(savedInstanceState);
    hackGaodeLogo();
  }

  private void iniToolbar() {
    mToolBar.backMode(this, "实时导航");
  }

  /**
   * Reads the navigation view's private naviBackView field by reflection. On every global layout
   * it sets the height of that view's parent to 60 dp. If the field is missing or inaccessible,
   * only a stack trace is printed and the bar keeps its default size.
   */
  private void hackGaodeLogo() {
    try {
      Field naviBackField = mNaviView.getClass().getDeclaredField("naviBackView");
      naviBackField.setAccessible(true);
      try {
        final ImageView backView = (ImageView) naviBackField.get(mNaviView);
        mNaviView.getViewTreeObserver().addOnGlobalLayoutListener(new
            ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                View parent = (View) backView.getParent();
                ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                if (layoutParams != null) {
                  int height = DisplayUtil.dip2px(RouteNavigationActivity.this.getApplicationContext(), 60);
                  layoutParams.height = height;
                }
                parent.setLayoutParams(layoutParams);
                parent.requestLayout();
              }
            });
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
  }

  @SuppressWarnings("unchecked")
  private void receiveParams() {
    if (getIntent() != null) {
      // A missing mode extra yields null here, and a missing point extra leaves mLatLngList null.
      mMode = (Mode) getIntent().getSerializableExtra(Mode.class.getSimpleName());
      mLatLngList = getIntent().getParcelableArrayListExtra("pointList");
    }
  }

  private void initNav(Bundle savedInstanceState) {
    // The SDK view needs the activity's lifecycle calls: onCreate here, then onResume, onPause and
    // onDestroy in the overrides below.
    mNaviView.onCreate(savedInstanceState);
    mNaviView.setAMapNaviViewListener(this);
    mTTSController = TTSController.getInstance(this);
    mTTSController.init();
    mAMapNavi = AMapNavi.getInstance(this);
    // The TTS controller is registered on the same engine, so it receives the same navigation
    // callbacks as this activity.
    mAMapNavi.addAMapNaviListener(mTTSController);
    mAMapNavi.addAMapNaviListener(this);
    // Emulator speed only matters for simulated guidance; both start calls in this class use GPS
    // mode.
    mAMapNavi.setEmulatorNaviSpeed(60);
    if (mMode == Mode.NEED_PLAN_ROUTE) {
      // Worked case [A, W1, W2, B]: A becomes the start and is removed, leaving [W1, W2, B];
      // wayPointPos is 2. B becomes the end and is removed, leaving [W1, W2] as the waypoints. A
      // two-point list ends with no waypoints.
      NaviLatLng start = GaodeUtils.converts(mLatLngList.get(0));
      mLatLngList.remove(0);
      int wayPointPos = mLatLngList.size() - 1;
      NaviLatLng end = GaodeUtils.converts(mLatLngList.get(mLatLngList.size() - 1));
      mLatLngList.remove(wayPointPos);
      // Planning is asynchronous: the result arrives in onCalculateRouteSuccess(int[]), which
      // starts GPS guidance.
      mAMapNavi.calculateDriveRoute(
          Collections.singletonList(start),
          Collections.singletonList(end),
          GaodeUtils.converts(mLatLngList),
          0);
    } else {
      // Direct mode starts GPS guidance without planning a route here.
      mAMapNavi.startNavi(AMapNavi.GPSNaviMode);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_dialog_route_navi;
  }

  @Override
  protected void onResume() {
    super.onResume();
    mNaviView.onResume();
    if (mNaviPaused) {
      mNaviPaused = false;
      mAMapNavi.startNavi(AMapNavi.GPSNaviMode);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    mNaviView.onPause();
    // Speech is cut and guidance is stopped whenever the activity leaves the foreground, not only
    // when it exits.
    mTTSController.stopSpeaking();
    mAMapNavi.stopNavi();
    mNaviPaused = true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mNaviView != null) {
      mNaviView.onDestroy();
    }
    // The engine comes from getInstance, so both listeners are removed here to stop callbacks from
    // reaching a destroyed activity.
    if (mAMapNavi != null) {
      mAMapNavi.stopNavi();
      mAMapNavi.removeAMapNaviListener(mTTSController);
      mAMapNavi.removeAMapNaviListener(this);
    }
    mTTSController.destroy();
  }

  @Override
  public void onInitNaviFailure() {
    // Initialization failure only shows a toast; no retry is made.
    showToast("init navi Failed");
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
  public void onNaviSetting() {

  }

  @Override
  public void onNaviCancel() {
    // Cancelling guidance in the navigation view closes this activity.
    finish();
  }

  @Override
  public boolean onNaviBackClick() {
    // Returns false, so this activity does not claim the navigation view's back-button click.
    return false;
  }

  @Override
  public void onNaviInfoUpdate(NaviInfo naviInfo) {

  }

  @Override
  public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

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
   * In plan mode guidance starts once the route is planned.
   */
  @Override
  public void onCalculateRouteSuccess(int[] ints) {
    mAMapNavi.startNavi(AMapNavi.GPSNaviMode);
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

  @Override
  public void onPlayRing(int i) {

  }

  @Override
  public void onNaviMapMode(int i) {

  }

  @Override
  public void onNaviViewLoaded() {

  }

  @Override
  public void onMapTypeChanged(int i) {

  }

  @Override
  public void onNaviTurnClick() {

  }

  @Override
  public void onNextRoadClick() {

  }

  @Override
  public void onScanViewButtonClick() {

  }

  @Override
  public void onLockMap(boolean b) {

  }

  @Override
  public void onNaviViewShowMode(int i) {

  }

  @Override
  public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

  }

  @Override
  public void showModeCross(AMapModelCross aMapModelCross) {

  }

  @Override
  public void hideModeCross() {

  }

  /**
   * Travels in the intent as a Serializable extra; initNav uses it to decide whether a route is
   * planned before guidance starts.
   */
  private enum Mode {
    NEED_PLAN_ROUTE,
    NOT_NEED_PLAN_ROUTE
  }
}
