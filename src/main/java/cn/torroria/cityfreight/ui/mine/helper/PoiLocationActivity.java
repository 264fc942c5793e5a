/*
 * Shows one POI on an AMap map and offers a route to it. startAction places the POI in the intent,
 * and afterCreate reads it back before setting the toolbar title. Once the map reports it has
 * loaded, the POI gets a marker and the camera flies to it. Tapping the marker's info window opens
 * RouteNavigationActivity from the current location, but only after a location fix exists.
 * onResume re-runs map setup and onDestroy drops the map reference.
 */
package cn.torroria.cityfreight.ui.mine.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.GaodeAroundPoiListResult;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.navigation.RouteNavigationActivity;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.GaodeUtils;
import cn.torroria.cityfreight.util.LngLatUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.EmergeAnimation;

public class PoiLocationActivity extends BaseActivity implements AMap.OnMapLoadedListener {
    public static final String TAG = PoiLocationActivity.class.getSimpleName();
    private static final String ARG_POI = "arg_poi";
    SimpleToolBar mToolBar;
    private AMap mMap;
    private GaodeAroundPoiListResult.PoisBean mPoiItem;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * Rejects a null POI up front, because the title, marker and camera steps all dereference
     * mPoiItem without checks.
     */
    public static void startAction(Activity activity, GaodeAroundPoiListResult.PoisBean poiItem) {
        if (poiItem == null) {
            throw new IllegalArgumentException(" poiItem 不能为空");
        }
        Intent intent = new Intent(activity, PoiLocationActivity.class);
        intent.putExtra(ARG_POI, poiItem);
        activity.startActivity(intent);
    }

    /**
     * initMap keeps the cached mMap, so on resume it only reapplies the UI settings and
     * re-registers the load listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        initMap();
    }

    /**
     * receiveParams must run before initToolbar, which reads the POI name for the title.
     */
    private void init() {
        receiveParams();
        initToolbar();
        initMap();
    }

    private void receiveParams() {
        mPoiItem = (GaodeAroundPoiListResult.PoisBean) getIntent().getSerializableExtra(ARG_POI);
    }

    private void initToolbar() {
        mToolBar.backMode(this, mPoiItem.getName());
    }

    private void initMap() {
        TextureSupportMapFragment mapFragment = (TextureSupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.poi_location_map);
        // The map is fetched once and cached; later calls reuse it until onDestroy sets it back to
        // null.
        if (mMap == null) {
            mMap = mapFragment.getMap();
        }
        if (mMap != null) {
            mMap.getUiSettings().setCompassEnabled(false);
            mMap.getUiSettings().setZoomControlsEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mMap.setOnMapLoadedListener(this);
        }
    }

    /**
     * Marker and camera work waits for this callback so they act on a map that has finished
     * loading.
     */
    @Override
    public void onMapLoaded() {
        showMarker();
        moveToMarker();
    }

    private void showMarker() {
        if (mMap == null) return;
        // Clearing first leaves only one marker on the map if the load callback fires again.
        mMap.clear();
        // The POI's location string is split into a LatLng by LngLatUtil, and the listener below
        // captures that value as the route end.
        LatLng latLng = LngLatUtil.split2LatLng(mPoiItem.getLocation());
        Marker marker = mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(mPoiItem.getAddress()));
        // The marker emerges from its own position over 1000 ms at a constant rate.
        Animation endMarkerAnimation = new EmergeAnimation(latLng);
        endMarkerAnimation.setDuration(1000);
        endMarkerAnimation.setInterpolator(new LinearInterpolator());
        marker.setAnimation(endMarkerAnimation);// 设置动画
        marker.startAnimation();// 开始动画
        marker.showInfoWindow();
        mMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Without a location fix there is no route start, so a "not located yet" toast is
                // shown instead.
                if (!AppContext.get().checkLocation()) {
                    showToast("当前还未定位成功");
                    return;
                }
                LatLng start = GaodeUtils.convert(AppContext.get().getLocation().getAMapLocation());
                RouteNavigationActivity.startAction(PoiLocationActivity.this, start, latLng);
            }
        });
    }

    private void moveToMarker() {
        if (mMap == null) return;
        LatLng latLng = LngLatUtil.split2LatLng(mPoiItem.getLocation());
        // Zoom 14 with zero tilt and zero bearing, giving a flat, north-up view centred on the
        // POI.
        mMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(latLng, 14, 0, 0)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mMap = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_poi_location;
    }
}
