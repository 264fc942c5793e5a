/*
 * Shows a traffic-enabled map centred on a chosen place within a chosen city. On start it uses the
 * device's location as the place and takes the first city that RegionUtils emits as the current
 * city. Tapping the city opens a region picker, and tapping the place opens a POI picker limited
 * to that city. Each picker reports back through an event tagged with one of this class's
 * constants. The current city gates POI picking, and changing to a different city clears the
 * chosen place.
 */
package cn.torroria.cityfreight.ui.mine.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.ui.base.BaseActivity;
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
import com.amap.api.services.core.LatLonPoint;
import com.lorsalix.apollo.core.annotations.Receive;

public class RealTimeTrafficActivity extends BaseActivity implements AMap.OnMapLoadedListener {

    public static final String TAG = RealTimeTrafficActivity.class.getSimpleName();
    public static final String EVENT_REAL_TIME_TRAFFIC_POI_PICK = "event_real_time_traffic_poi_pick";
    public static final String EVENT_REAL_TIME_TRAFFIC_CITY_PICK = "event_real_time_traffic_city_pick";

    SimpleToolBar mToolBar;
    TextView mTvCurrentCity;
    MarqueeTextView mTvDestination;
    LinearLayout mLlSearch;
    private AMap mMap;
    /**
     * The camera target for onResume and picks; null until a location or pick exists, and reset to
     * null on a city change.
     */
    private LatLonPoint mDestinationPoint;
    /**
     * Stays null until the location city arrives or the user picks one; while null, onLocationPick
     * only shows a toast.
     */
    private Region mCurrentCity;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * The map is set up first, but the initial camera move happens in onResume, once
     * initLocationPoint has set the destination.
     */
    private void init() {
        initMap();
        initToolbar();
        initLocationCity();
        initLocationPoint();
    }

    /**
     * moveCameraTo ignores a null map or point, so resuming without a location or after a city
     * change leaves the camera where it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        initMap();
        moveCameraTo(GaodeUtils.convert(mDestinationPoint));
    }

    private void initToolbar() {
        mToolBar.backMode(this, "实时路况");
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, RealTimeTrafficActivity.class);
        activity.startActivity(intent);
    }

    private void initMap() {
        TextureSupportMapFragment mapFragment = (TextureSupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.traffic_map);
        // Unlike the POI screen, a missing fragment is tolerated here and just leaves mMap null.
        if (mMap == null && mapFragment != null) {
            mMap = mapFragment.getMap();
        }
        if (mMap != null) {
            // Turns on AMap's live traffic layer, the main content of this screen.
            mMap.setTrafficEnabled(true);
            mMap.getUiSettings().setCompassEnabled(false);
            mMap.getUiSettings().setZoomControlsEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mMap.setOnMapLoadedListener(this);
        }
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * singleElement takes only the first emitted region. The error handler is empty, so a failure
     * leaves the city unset and the user must pick one manually.
     */
    private void initLocationCity() {
        bind(RegionUtils.getLocationCityObservable())
                .singleElement()
                .subscribe(region -> {
                    setCurrentCity(region);
                    renderCityName(region.getName());
                }, throwable -> {
                });
    }

    private void renderCityName(String name) {
        mTvCurrentCity.setText(name);
    }

    private void initLocationPoint() {
        Location location = AppContext.get().getLocation();
        // With no stored location the destination text and point stay empty.
        if (location == null) return;
        mTvDestination.setText(location.getAMapLocation().getAddress());
        mDestinationPoint = GaodeUtils.converts(location.getAMapLocation());
    }

    private void moveCameraTo(LatLng latLng) {
        if (mMap == null || latLng == null) return;
        // Zoom 12 shows a wider, city-level area than the POI screen's zoom 14.
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 12, 0, 0)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_time_traffic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMap = null;
    }

    public void setCurrentCity(Region currentCity) {
        mCurrentCity = currentCity;
    }

    /**
     * POI search needs a city to scope it, so a missing city stops the pick with a prompt to
     * choose one first.
     */
    public void onLocationPick() {
        if (mCurrentCity == null) {
            showToast("请先手动选择所在城市");
            return;
        }
        PoiPickDialogFragment
                .newInstance(EVENT_REAL_TIME_TRAFFIC_POI_PICK, mCurrentCity)
                .show(getSupportFragmentManager(), PoiPickDialogFragment.TAG);
    }

    @Receive(EVENT_REAL_TIME_TRAFFIC_POI_PICK)
    public void onAddressPicked(PoiPickDialogFragment.Result result) {
        mDestinationPoint = new LatLonPoint(result.lat, result.lon);
        renderDestination(result.addressName);
        moveCameraTo(GaodeUtils.convert(mDestinationPoint));
    }

    private void renderDestination(String title) {
        mTvDestination.setText(title);
    }

    public void onCityPickClick() {
        RegionPickDialogFragment
                .newInstance(EVENT_REAL_TIME_TRAFFIC_CITY_PICK)
                .show(getSupportFragmentManager(), RegionPickDialogFragment.TAG);
    }


    @Receive(EVENT_REAL_TIME_TRAFFIC_CITY_PICK)
    public void onCityPicked(Region region) {
        if (mCurrentCity != null && !mCurrentCity.getAdcode().equals(region.getAdcode())) {
            renderDestination(null);
            mDestinationPoint = null;
        }
        setCurrentCity(region);
        renderCityName(region.getName());
    }
}
