/*
 * Lets the user pick a start and end point, each within a chosen city. It plans a driving route
 * between them on the shared AMapNavi instance, draws the route on the map and shows its length
 * and toll cost. The start city, end city and start point are prefilled from the current location.
 * Picks made in dialogs come back through @Receive methods keyed by the TAG_ constants. Route
 * planning is wrapped in an Observable whose navigation listener replaces the previous one, and a
 * successful plan switches mMode to ROUTE. In ROUTE mode, back navigation clears the overlay and
 * summary and returns to DEFAULT instead of leaving the screen.
 */
package cn.torroria.cityfreight.ui.mine.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.navigation.SimpleNavListener;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.ui.region.RegionPickDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.GaodeUtils;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.cityfreight.view.MarqueeTextView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.LatLonPoint;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DistanceCalculateActivity extends BaseActivity implements AMap.OnMapLoadedListener {
    public static final String TAG = DistanceCalculateActivity.class.getSimpleName();
    public static final String TAG_PICK_START_POI = "tag_pick_start_poi";
    public static final String TAG_PICK_END_POI = "tag_pick_end_poi";
    public static final String TAG_PICK_START_CITY = "tag_pick_start_city";
    public static final String TAG_PICK_END_CITY = "tag_pick_end_city";
    /**
     * Cities chosen for each end. Both start as the located city, and a change of adcode on either
     * side wipes both picked points.
     */
    private Region mStartCity, mEndCity;
    /**
     * Chosen coordinates. Both must be non-null before a route is planned.
     */
    private LatLonPoint mStartLatLon, mEndLatLon;
    /**
     * DEFAULT while choosing points, ROUTE while a planned route is on the map. Back and the
     * toolbar's left button use it to decide between clearing the route and closing the screen.
     */
    private Mode mMode = Mode.DEFAULT;
    /**
     * Listener currently registered on mAMapNavi. It is kept so it can be removed before the next
     * plan and in onDestroy.
     */
    private SimpleNavListener mNavListener;
    private AMap mMap;
    SimpleToolBar mToolBar;
    TextView mTvStartCity;
    MarqueeTextView mTvStartPoi;
    TextView mTvEndCity;
    MarqueeTextView mTvEndPoi;
    LinearLayout mBottomSheet;

    BottomSheetBehavior<LinearLayout> mBottomSheetBehavior;
    Button mBtnCalculate;
    TextView mTvDistance;
    TextView mTvCost;
    LinearLayout mLlSummary;
    private AMapNavi mAMapNavi;
    /**
     * Overlays drawn on the map, keyed by int. drawRoute stores its single overlay under -1, and
     * clearRoute empties the array.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distance_calculate;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initMap also runs on every resume. Its null checks keep the existing map and navi
        // objects and only reapply the settings and load listener; they also pick up the map if it
        // was not yet available during afterCreate.
        initMap();
    }

    private void init() {
        initToolbar();
        // initMap runs before initLocationPoint so that moveCameraTo finds mMap set. If the map
        // fragment has no map yet, the camera move is skipped.
        initMap();
        initLocationCity();
        initLocationPoint();
        initBottomSheet();
    }

    private void initBottomSheet() {
        // The sheet opens expanded so the pick fields are visible; drawRoute collapses it.
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheet);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void initToolbar() {
        mToolBar.backMode(this, "里程计算");
        mToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                // Same logic as onBackPressed: in ROUTE mode the left button only leaves the route
                // view and keeps the activity open.
                if (mMode == Mode.ROUTE) {
                    mMode = Mode.DEFAULT;
                    clearRoute();
                    hideSummary();
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    finish();
                }
            }
        });
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, DistanceCalculateActivity.class);
        activity.startActivity(intent);
    }

    private void initMap() {
        FragmentManager fm = getSupportFragmentManager();
        TextureSupportMapFragment fragment = (TextureSupportMapFragment) fm.findFragmentById(R.id.distance_map);
        // The navigation object comes from AMapNavi.getInstance with the application context and
        // is shared. Any listener added to it must be removed again, as onDestroy does.
        if (mAMapNavi == null) mAMapNavi = AMapNavi.getInstance(AppContext.get());
        if (mMap == null && fragment != null) mMap = fragment.getMap();
        if (mMap != null) {
            // 开启实时路况、交通状态（true为开启）
            mMap.setTrafficEnabled(true);
            // 关闭指南针
            mMap.getUiSettings().setCompassEnabled(false);
            // 关闭缩放按钮
            mMap.getUiSettings().setZoomControlsEnabled(false);
            // 关闭定位按钮
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            // 监听mMap加载完成
            mMap.setOnMapLoadedListener(this);
        }
    }

    private void initLocationCity() {
        bind(RegionUtils.getLocationCityObservable())
                .singleElement()
                .subscribe(new Consumer<Region>() {
                    @Override
                    public void accept(Region region) throws Exception {
                        // The first region from the location-city stream is used for both ends.
                        // Errors are ignored, leaving the cities null until the user picks them.
                        mStartCity = mEndCity = region;
                        mTvStartCity.setText(mStartCity.getName());
                        mTvEndCity.setText(mEndCity.getName());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void initLocationPoint() {
        Location location = AppContext.get().getLocation();
        // Without a cached location the start point stays empty and must be picked by the user.
        if (location == null) return;

        mTvStartPoi.setText(location.getAMapLocation().getAddress());
        mStartLatLon = new LatLonPoint(location.getAMapLocation().getLatitude(), location.getAMapLocation().getLongitude());
        moveCameraTo(GaodeUtils.convert(mStartLatLon));
    }


    private void moveCameraTo(LatLng latLng) {
        if (mMap == null) return;
        // Zoom 12, with tilt and bearing 0, centred on the given point.
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng, 12, 0, 0)));
    }

    private Observable<List<Integer>> getPlanRouteObservable() {
        return Observable.create(new ObservableOnSubscribe<List<Integer>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Integer>> e) throws Exception {
                // The previous listener is removed first, so only the latest plan's emitter
                // receives callbacks; an older emitter gets no further events.
                if (mNavListener != null)
                    mAMapNavi.removeAMapNaviListener(mNavListener);
                mNavListener = new SimpleNavListener() {
                    @Override
                    public void onCalculateRouteSuccess(int[] ints) {
                        super.onCalculateRouteSuccess(ints);
                        // The emitted list only holds -1, so the non-empty filter in
                        // calculateRouteDistance passes and singleOrError receives exactly one
                        // item. The route itself is read later through getNaviPath.
                        e.onNext(Collections.singletonList(-1));
                        e.onComplete();
                    }

                    @Override
                    public void onCalculateRouteFailure(int i) {
                        // The failure code becomes the error message.
                        e.onError(new Throwable(String.valueOf(i)));
                    }
                };

                mAMapNavi.addAMapNaviListener(mNavListener);
                // One start, one end, an empty waypoint list and 0 as the last argument. The
                // outcome arrives through the listener registered above.
                mAMapNavi.calculateDriveRoute(
                        Collections.singletonList(GaodeUtils.converts(mStartLatLon)),
                        Collections.singletonList(GaodeUtils.converts(mEndLatLon)),
                        new ArrayList<NaviLatLng>(), 0);
            }
        });
    }

    private void calculateRouteDistance() {
        // Plans the route through getPlanRouteObservable. The loading dialog is shown when the
        // Single subscribes and hidden in doFinally, whether planning succeeds or fails.
        bind(getPlanRouteObservable()
                .filter(new Predicate<List<Integer>>() {
                    @Override
                    public boolean test(List<Integer> ints) throws Exception {
                        return !ints.isEmpty();
                    }
                })
        ).singleOrError()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                hideLoadingDialog();
            }
        }).subscribe(new SingleObserver<List<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<Integer> integers) {
                // On success the computed path is drawn. On error nothing changes except that the
                // dialog closes.
                drawRoute();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private void drawRoute() {
        // Old overlays are removed first so only one route is on the map, and the tilt is reset
        // before the route is framed.
        clearRoute();
        mMap.moveCamera(CameraUpdateFactory.changeTilt(0));

        RouteOverLay routeOverLay = new RouteOverLay(mMap, mAMapNavi.getNaviPath(),
                AppContext.get());
        // 设置路线为非交通拥堵状态显示
        routeOverLay.setTrafficLine(false);
        // 将路线显示到地图上
        routeOverLay.addToMap();
        // Key -1 is the slot that clearRoute later removes from the map.
        routeOverlays.put(-1, routeOverLay);

        moveCameraToFitRoute();
        // The sheet collapses so the map and summary are visible. mMode becomes ROUTE last, so
        // later back presses clear this route.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        showSummary();
        mMode = Mode.ROUTE;
    }

    private void showSummary() {
        // The length is divided by 1000f for the 公里 label: for example, 12345 shows as 距离12.345公里.
        // The toll cost is formatted as it is returned.
        mTvDistance.setText(String.format("距离%s公里", mAMapNavi.getNaviPath().getAllLength() / 1000f));
        mTvCost.setText(String.format("共%s元过路费", mAMapNavi.getNaviPath().getTollCost()));
        mLlSummary.setAnimation(AnimationUtils.loadAnimation(AppContext.get(), R.anim.alpha_in));
        mLlSummary.setVisibility(View.VISIBLE);
    }

    private void hideSummary() {
        // The fade-out animation is attached before the view goes GONE; showSummary fades it back
        // in.
        mLlSummary.setAnimation(AnimationUtils.loadAnimation(AppContext.get(), R.anim.alpha_out));
        mLlSummary.setVisibility(View.GONE);
    }

    /**
     * 缩放地图，使路线在合适的视野内
     */
    public void moveCameraToFitRoute() {
        if (mMap == null) return;
        try {
            // Frames the path's bounds with 300 as padding. Any exception, for example when no
            // path is available, is printed and the camera stays where it is.
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                    mAMapNavi.getNaviPath().getBoundsForPath(),
                    300));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener from the shared navigation instance stops it calling back into
        // this activity after destruction.
        if (mAMapNavi != null && mNavListener != null)
            mAMapNavi.removeAMapNaviListener(mNavListener);
        mNavListener = null;
        mMap = null;
        mAMapNavi = null;
    }

    @Override
    public void onBackPressed() {
        // Same logic as the toolbar's left button: a route view is closed first, and only DEFAULT
        // mode leaves the activity.
        if (mMode == Mode.ROUTE) {
            mMode = Mode.DEFAULT;
            clearRoute();
            hideSummary();
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            super.onBackPressed();
        }
    }

    public void startPoiClick() {
        // The tag is the result key, so the pick arrives in onStartPoiPicked.
        PoiPickDialogFragment.newInstance(TAG_PICK_START_POI, mStartCity)
                .show(getSupportFragmentManager(), RegionPickDialogFragment.TAG);
    }

    public void endPoiClick() {
        PoiPickDialogFragment.newInstance(TAG_PICK_END_POI, mEndCity)
                .show(getSupportFragmentManager(), RegionPickDialogFragment.TAG);
    }

    @Receive(TAG_PICK_START_POI)
    public void onStartPoiPicked(PoiPickDialogFragment.Result result) {
        // Only stores the start point. No route is planned until the end point is picked or the
        // calculate button is pressed.
        mStartLatLon = new LatLonPoint(result.lat, result.lon);
        mTvStartPoi.setText(result.addressName);
    }

    @Receive(TAG_PICK_END_POI)
    public void onEndPoiPicked(PoiPickDialogFragment.Result result) {
        mEndLatLon = new LatLonPoint(result.lat, result.lon);
        mTvEndPoi.setText(result.addressName);

        // Route planning starts automatically after an end pick once a start point exists. If
        // there is no start yet, the user picks one and then presses calculate.
        if (mStartLatLon == null) return;
        if (mEndLatLon == null) return;

        calculateRouteDistance();
    }

    public void onTvStartCityClick() {
        RegionPickDialogFragment.newInstance(TAG_PICK_START_CITY)
                .show(getSupportFragmentManager(), RegionPickDialogFragment.TAG);
    }

    @Receive(TAG_PICK_START_CITY)
    public void onStartCityPicked(Region region) {
        mTvStartCity.setText(region.getName());
        // A different adcode invalidates both picked points and the drawn route. The first pick
        // (mStartCity null) or the same city keeps them, while the label is updated either way.
        if (mStartCity != null && !mStartCity.getAdcode().equals(region.getAdcode())) {
            clearRoute();
            clearStartAndEnd();
        }
        mStartCity = region;
    }

    public void onTvEndCityClick() {
        RegionPickDialogFragment.newInstance(TAG_PICK_END_CITY)
                .show(getSupportFragmentManager(), RegionPickDialogFragment.TAG);
    }

    @Receive(TAG_PICK_END_CITY)
    public void onEndCityPicked(Region region) {
        mTvEndCity.setText(region.getName());
        // Same rule for the end city: changing it also clears the start point.
        if (mEndCity != null && !mEndCity.getAdcode().equals(region.getAdcode())) {
            clearRoute();
            clearStartAndEnd();
        }
        mEndCity = region;
    }

    private void clearStartAndEnd() {
        // Clears both points and their labels and hides the summary. Overlays are removed
        // separately by the callers through clearRoute.
        mStartLatLon = null;
        mEndLatLon = null;
        mTvStartPoi.setText(null);
        mTvEndPoi.setText(null);
        hideSummary();
    }

    public void onCalculateBtnClick() {
        // Shows a toast for the first missing point, checking start before end.
        if (mStartLatLon == null) {
            showToast("请先选择起点");
        } else if (mEndLatLon == null) {
            showToast("请选择终点");
        } else {
           calculateRouteDistance();
        }
    }

    private void clearRoute() {
        // Each overlay is taken off the map before the array is cleared. With no overlays this
        // does nothing.
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.removeFromMap();
        }
        routeOverlays.clear();
    }

    private enum Mode {ROUTE, DEFAULT}
}
