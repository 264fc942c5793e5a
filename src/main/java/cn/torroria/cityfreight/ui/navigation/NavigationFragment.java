/*
 * Drives a map screen for planning a driving route. Location events set the current point and
 * city, and city and POI picker dialogs answer through Apollo events to set the region and the
 * destination. A plan request asks AMapNavi for routes by wrapping its listener callbacks in an
 * Observable that emits the route ids once. Success switches the fragment from DEFAULT to
 * PLAN_ROUTE mode, which draws one overlay per route, shows a picker grid and hides the search bar
 * and the bottom tabs. The back key and the toolbar's back arrow return to DEFAULT and clear the
 * overlays. The two points, the route ids, the overlay map, the selected route and mMode are
 * shared across all of these paths.
 */
package cn.torroria.cityfreight.ui.navigation;

import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.ui.region.RegionPickDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.annotations.Take;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NavigationFragment extends BaseFragment implements LocationSource, AMap.OnMapLoadedListener {
    //<editor-fold desc="Finds">
    LinearLayout mFlRoot;
    ContentLoadingProgressBar mPbMap;
    SimpleToolBar mToolBar;
    TextureSupportMapFragment mMapFragment;
    // 地址搜索
    LinearLayout mLlSearch;
    TextView mTvCurrentCity;
    TextView mTvDestination;
    // 路线选择
    LinearLayout mLlRouteChoose;
    RecyclerView mRcvRoute;
    TextView mTvTrafficLight;
    TextView mTvCost;
    // 路线详情
    LinearLayout mLlNavEnsure;
    TextView mTvDistance;
    TextView mTvDuration;
    TextView mTvStartNav;
    // 按钮操作
    Button mBtnPlanAndNav;
    Button mBtnStartNav;
    //</editor-fold>
    private Mode mMode = Mode.DEFAULT;
    /**
     * Set by the map through activate and cleared in deactivate; onLocationChanged feeds it so the
     * map's location layer follows the app's location events.
     */
    LocationSource.OnLocationChangedListener mListener;
    private AMapNavi mAMapNavi;
    private SimpleNavListener mNavListener;
    private RouteAdapter mRouteAdapter;

    // *********************** Region Map ***********************
    private AMap mMap;
    private NaviLatLng mCurrentPoint;
    private NaviLatLng mDestinationPoint;
    /**
     * Path ids from the last successful plan; showRoutePickMenu uses them as keys into AMapNavi's
     * path map.
     */
    private List<Integer> mRoutePathIds;
    /**
     * Overlays currently on the map, keyed by route path id, so that alpha and z-index changes can
     * find the overlay that belongs to a Route.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<>();
    /**
     * Incremented on each focus, so the most recently focused overlay is drawn above the others:
     * the first focus gets 1, the next 2, and so on.
     */
    private int mZIndex = 1;
    /**
     * The route whose overlay is opaque and whose summary is shown; onBtnStartNavClick starts
     * navigation only when this is non-null.
     */
    private Route mSelectedRoute;
    /**
     * Must be set before the destination picker can open, because it is passed to that picker.
     */
    private Region mCurrentCityRegion;

    // *********************** Region Event ***********************

    public static final String TAG = NavigationFragment.class.getSimpleName();
    public static final String EVENT_NAVIGATION_CITY_PICK = "event_city_pick";
    public static final String EVENT_NAVIGATION_ADDRESS_PICK = "event_address_pick";

    public NavigationFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_navigation;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initToolbar();
        initMap();
    }

    private void initToolbar() {
        mToolBar.getTvCenter()
                .setText("导航");
    }

    @Override
    public void onResume() {
        super.onResume();
        // initMap runs again on every resume; the null checks keep the same AMapNavi and AMap,
        // while the map fragment lookup, UI settings and listeners are applied again.
        initMap();
    }

    private void initMap() {
        mMapFragment = (TextureSupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map_fragment);
        if (mAMapNavi == null) {
            mAMapNavi = AMapNavi.getInstance(AppContext.get());
        }
        // If getMap returns null, mMap stays null, the setup block is skipped, and the next resume
        // tries again.
        if (mMap == null) {
            mMap = mMapFragment.getMap();
        }
        if (mMap != null) {
            mMap.getUiSettings()
                    .setCompassEnabled(false);// 指南针
            mMap.getUiSettings()
                    .setZoomControlsEnabled(false);// 缩放控件
            mMap.getUiSettings()
                    .setMyLocationButtonEnabled(true);// 显示定位按钮
            mMap.setMyLocationEnabled(true);// 显示定位层
            // Registering as the location source makes the map call activate with the listener
            // that onLocationChanged feeds.
            mMap.setLocationSource(this);// 设置定位监听
            mMap.setOnMapLoadedListener(this);// 地图加载完成监听回调
            mMap.setMapCustomEnable(true);//设置样式
        }
    }

    private void setMapCustomStyleFile(AMap mMap) {
        String styleName = "gaode_3dmap_style.json";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            // Copies the bundled style asset into the app's files directory, replacing any older
            // copy, because the map takes the style as a file path rather than as an asset.
            inputStream = AppContext.get().getAssets().open(styleName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            filePath = AppContext.get().getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/" + styleName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mMap.setCustomMapStylePath(filePath + "/" + styleName);
    }

    @Receive("gaode_location_changed")
    @Take(1)
    public void onLocationChanged(Location location) {
        // mListener is null until the map calls activate; the current point and city are updated
        // either way.
        if (mListener != null) {
            mListener.onLocationChanged(location.getAMapLocation());
        }
        // Each location event recentres the camera and overwrites the city region, so a located
        // city replaces one that was picked earlier by hand.
        mCurrentPoint = new NaviLatLng(location.getAMapLocation()
                .getLatitude(), location.getAMapLocation()
                .getLongitude());
        moveCameraTo(mCurrentPoint);
        setCurrentCityRegion(location.getRegion());
        renderCurrentCityName(location.getRegion()
                .getName());
    }

    private void renderCurrentCityName(String name) {
        mTvCurrentCity.setText(name);
    }

    private void setCurrentCityRegion(Region region) {
        mCurrentCityRegion = region;
    }

    private void clearRoute() {
        // Each overlay is removed from the map and the map is then emptied, so setRouteAlpha and
        // frontRoute can no longer find overlays for stale ids.
        for (int i = 0; i < routeOverlays.size(); i++) {
            routeOverlays.valueAt(i)
                    .removeFromMap();
        }
        routeOverlays.clear();
    }

    private Observable<List<Integer>> getPlanMultiRouteObservable() {
        return Observable.create(e -> {
            // The previous listener is removed before the new one is added, so only the latest
            // plan's emitter receives AMapNavi callbacks.
            if (mNavListener != null) {
                mAMapNavi.removeAMapNaviListener(mNavListener);
            }
            mNavListener = new SimpleNavListener() {
                @Override
                public void onCalculateRouteSuccess(int[] routeIds) {
                    super.onCalculateRouteSuccess(routeIds);
                    List<Integer> result = new ArrayList<>();
                    for (int id : routeIds) {
                        result.add(id);
                    }
                    // An empty id array emits an empty list, which the isEmpty filter downstream
                    // drops, so the plan ends in onError.
                    e.onNext(result);
                    e.onComplete();
                }

                @Override
                public void onCalculateRouteFailure(int errorCode) {
                    // The AMapNavi error code becomes the Throwable's message.
                    e.onError(new Throwable(String.valueOf(errorCode)));
                }

            };
            mAMapNavi.addAMapNaviListener(mNavListener);
            // One calculation per subscription, from the current point to the destination with an
            // empty waypoint list.
            mAMapNavi.calculateDriveRoute(Collections.singletonList(mCurrentPoint), Collections
                    .singletonList(mDestinationPoint), new ArrayList<>(), 10);
        });
    }

    private void planNavigationRoute() {
        // singleOrError turns the first non-empty id list into success; a failure or an empty
        // result ends in onError, which leaves the mode unchanged. The loading dialog appears on
        // subscribe and is hidden on any outcome.
        bind(getPlanMultiRouteObservable().filter(list -> !list.isEmpty())).singleOrError()
                .doOnSubscribe(__ -> showLoadingDialog())
                .doFinally(this::hideLoadingDialog)
                .subscribe(new SingleObserver<List<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Integer> routePathIds) {
                        // The ids are stored before the mode switch because showRoutePickMenu
                        // reads them.
                        mRoutePathIds = routePathIds;
                        turnMapMode(Mode.PLAN_ROUTE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public boolean onBackPressed() {
        // In PLAN_ROUTE the back key is consumed to return to the map's default state instead of
        // leaving the screen.
        if (mMode == Mode.PLAN_ROUTE) {
            turnMapMode(Mode.DEFAULT);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    private void turnMapMode(Mode mode) {
        // Overlays are cleared and the camera is recentred before the mode-specific step, so
        // showRoutePickMenu draws onto an empty map; the mode-specific steps return early when the
        // mode is already the requested one.
        clearRoute();// 清除已有路径
        moveCameraToCurrentCenter();
        if (mode == Mode.DEFAULT) {
            turnToDefaultMode();
        } else if (mode == Mode.PLAN_ROUTE) {
            turnToPlanRouteMode();
        }
    }

    private void turnToPlanRouteMode() {
        if (mMode == Mode.PLAN_ROUTE) {
            return;
        }
        mMode = Mode.PLAN_ROUTE;
        notifyHideBottomTabs();// 隐藏 BottomTabs
        turnToolbarToBackMode();// 把 ToolBar 转为返回模式
        showRoutePickMenu();// 显示路线菜单
        hideSearchBar();// 隐藏搜索框
    }

    private void turnToDefaultMode() {
        if (mMode == Mode.DEFAULT) {
            return;
        }
        mMode = Mode.DEFAULT;
        notifyShowBottomTabs();// 显示 Bottom Tabs
        turnToolbarToDefaultMode();// 把 ToolBar 转为默认模式
        hideRoutePickMenu();// 隐藏路线菜单
        showSearchBar();// 显示搜索框
    }

    private void turnToolbarToDefaultMode() {
        mToolBar.getTvLeft()
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void turnToolbarToBackMode() {
        mToolBar.getTvLeft()
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_back_white_24dp, 0, 0, 0);
        // The toolbar's left view now acts as back, returning to DEFAULT in the same way as
        // onBackPressed.
        mToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView textView) {
                turnMapMode(Mode.DEFAULT);
            }
        });
    }

    private void notifyShowBottomTabs() {
        // The bottom tabs are not held here; this event asks its receivers to animate them.
        Apollo.emit("animate_show_bottom_tabs");
    }

    private void notifyHideBottomTabs() {
        Apollo.emit("animate_hide_bottom_tabs");
    }

    private void moveCameraToCurrentCenter() {
        moveCameraTo(mCurrentPoint);
    }

    private void moveCameraTo(NaviLatLng point) {
        // Zoom 14 with tilt and bearing 0 gives a flat, north-up view centred on the point.
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(point.getLatitude(), point
                .getLongitude()), 14f, 0f, 0f)));
    }

    public void moveCameraToFitRoute(Route route) {
        // Fitting needs both points and a map; the route's bounds get 200 of padding, and any
        // exception is printed while the camera stays where it was.
        if (mCurrentPoint == null || mDestinationPoint == null || mMap == null) {
            return;
        }
        try {
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(route.getNaviPath()
                    .getBoundsForPath(), 200));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void hideRoutePickMenu() {
        mLlRouteChoose.setAnimation(AnimationUtils.loadAnimation(AppContext.get(), R.anim.alpha_out));
        mLlRouteChoose.setVisibility(View.GONE);
    }

    private void showRoutePickMenu() {
        List<Route> routes = new ArrayList<>();
        // One Route is built and drawn per planned id. mSelectedRoute is reset to the first route
        // on each pass, so for ids [a, b, c] route a is drawn opaque and focused, while b and c
        // are drawn unchecked at 0.4 alpha.
        for (Integer routePathId : mRoutePathIds) {
            Route route = new Route(mAMapNavi.getNaviPaths()
                    .get(routePathId), routePathId, false);
            routes.add(route);
            mSelectedRoute = routes.get(0);
            mSelectedRoute.setChecked(true);
            drawRoute(route);
        }

        mRouteAdapter = new RouteAdapter(R.layout.item_route_choose, routes);
        mRcvRoute.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The column count is the number of routes capped at 3: two routes give 2 columns, five
        // give 3 columns over two rows. The list is never empty here, because the plan filter
        // drops empty id lists.
        mRcvRoute.setLayoutManager(new GridLayoutManager(AppContext.get(), routes.size() > 3 ? 3 : routes.size()));
        mRcvRoute.setAdapter(mRouteAdapter);
        mRcvRoute.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleRouteItemClick((Route) adapter.getData()
                        .get(position));
            }
        });
        mLlRouteChoose.setAnimation(AnimationUtils.loadAnimation(AppContext.get(), R.anim.alpha_in));
        mLlRouteChoose.setVisibility(View.VISIBLE);
        moveCameraToFitRoute(mSelectedRoute);
    }

    private void handleRouteItemClick(Route route) {
        // A click on the route that is already checked changes nothing.
        if (route == null || route.isChecked()) {
            return;
        }
        // The old route is dimmed before the new one is focused; focusing raises its z-index,
        // selects it in AMapNavi and renders its summary. notifyDataSetChanged redraws the rows
        // with the changed checked flags.
        unFocusRoute(mSelectedRoute);
        focusRoute(route);
        moveCameraToFitRoute(route);
        mRouteAdapter.notifyDataSetChanged();
        mSelectedRoute = route;
    }

    private void hideSearchBar() {
        mLlSearch.setAnimation(AnimationUtils.loadAnimation(AppContext.get(), R.anim.alpha_out));
        mLlSearch.setVisibility(View.GONE);
    }

    private void showSearchBar() {
        mLlSearch.setAnimation(AnimationUtils.loadAnimation(AppContext.get(), R.anim.alpha_in));
        mLlSearch.setVisibility(View.VISIBLE);
    }

    private void drawRoute(final Route route) {
        // The tilt is reset to flat before each overlay is added, and the overlay is drawn without
        // the traffic line.
        mMap.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverLay = new RouteOverLay(mMap, route.getNaviPath(), AppContext.get());
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        // The overlay must be stored before focusRoute or unFocusRoute runs, because both look it
        // up by path id.
        routeOverlays.put(route.getRoutePathId(), routeOverLay);
        if (route.isChecked()) {
            focusRoute(route);
        } else {
            unFocusRoute(route);
        }
    }

    /**
     * Makes the route opaque and topmost, and tells AMapNavi to use this path id for the
     * navigation started later.
     */
    private void focusRoute(Route route) {
        if (!route.isChecked()) {
            route.setChecked(true);
        }
        // 设置路线透明度
        setRouteAlpha(route, 1f);
        // 设置路线 ZIndex 大值
        frontRoute(route);
        // 设置选定的路线
        mAMapNavi.selectRouteId(route.getRoutePathId());
        // 渲染路线简要
        renderRouteSummary(route);
    }

    private void unFocusRoute(Route route) {
        if (route.isChecked()) {
            route.setChecked(false);
        }
        // 设置路线透明度
        setRouteAlpha(route, 0.4f);
    }

    private void setRouteAlpha(Route route, float alpha) {
        RouteOverLay overLay = routeOverlays.get(route.getRoutePathId());
        // A route without an overlay, for example after clearRoute, is silently skipped.
        if (overLay == null) {
            return;
        }
        overLay.setTransparency(alpha);
    }

    private void frontRoute(Route route) {
        RouteOverLay overLay = routeOverlays.get(route.getRoutePathId());
        if (overLay == null) {
            return;
        }
        overLay.setZindex(mZIndex++);
    }

    private void renderRouteSummary(Route route) {
        // The summary shows the number of cameras on the path and the estimated toll.
        mTvTrafficLight.setText(String.format("共%s个摄像头", route.getNaviPath()
                .getAllCameras()
                .size()));
        mTvCost.setText(String.format("过路费约%s元", route.getNaviPath()
                .getTollCost()));
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void deactivate() {
        this.mListener = null;
    }

    @Override
    public void onMapLoaded() {

    }

    //*********************** Region 导航事件回调 ***********************

    /**
     * 选择目的地点击
     */
    public void onTvAddressPickClick() {
        // The POI picker needs a city, taken either from location or from the city picker.
        if (mCurrentCityRegion == null) {
            showToast(getString(R.string.please_select_city));
            return;
        }
        // The event key given to the picker is the one that onAddressPicked listens on, so the
        // chosen address arrives there.
        PoiPickDialogFragment.newInstance(EVENT_NAVIGATION_ADDRESS_PICK, mCurrentCityRegion)
                .show(getChildFragmentManager(), PoiPickDialogFragment.TAG);
    }

    /**
     * 开始导航按钮点击
     */
    public void onBtnStartNavClick() {
        // Navigation needs a route chosen by a successful plan.
        if (mSelectedRoute == null) {
            showToast(getString(R.string.please_plan_line_first));
            return;
        }
        RouteNavigationActivity.startAction(getActivity());
    }

    /**
     * 选择城市按钮点击
     */
    public void onBtnPickRegionClick() {
        RegionPickDialogFragment.newInstance(EVENT_NAVIGATION_CITY_PICK)
                .show(getChildFragmentManager(), RegionPickDialogFragment.TAG);
    }

    /**
     * 规划并搜索路线按钮点击
     */
    public void onBtnPlanAndNavClick() {
        // Both the located point and a destination are required before planning.
        if (mCurrentPoint == null) {
            showToast(getString(R.string.not_positioning_success));
            return;
        }
        if (mDestinationPoint == null) {
            showToast(getString(R.string.haven_choose_destination));
            return;
        }
        planNavigationRoute();
    }

    @Receive(EVENT_NAVIGATION_CITY_PICK)
    public void onCityPicked(Region region) {
        setCurrentCityRegion(region);
        renderCurrentCityName(region.getName());
    }

    @Receive(EVENT_NAVIGATION_ADDRESS_PICK)
    public void onAddressPicked(PoiPickDialogFragment.Result item) {
        // A picked address triggers planning right away once a location is known; without one, the
        // destination is only stored and the plan waits for the button.
        mDestinationPoint = new NaviLatLng(item.lat, item.lon);
        mTvDestination.setText(item.addressName);

        if (mCurrentPoint == null) {
            return;
        }

        if (mDestinationPoint == null) {
            return;
        }
        planNavigationRoute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The navigation instance is destroyed together with the fragment.
        mAMapNavi.destroy();
    }

    /**
     * DEFAULT shows the search bar and bottom tabs; PLAN_ROUTE shows the route picker and the back
     * arrow instead.
     */
    private enum Mode {DEFAULT, PLAN_ROUTE}
}
