/*
 * Shows a full-screen map dialog with the user's position, the user's address as text, and one car
 * marker for each vehicle returned by the nearby-car request. The view fields are filled by
 * NearbyCarDialogFragment_ViewBinding. afterCreate sets up the toolbar, then the map, then the
 * data, and that order matters: the request's result adds markers to aMap, which initMap assigns.
 * Both the request coordinates and the address text come from the location held by AppContext. The
 * lifecycle overrides pass resume, pause and destroy on to the MapView.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.NearbyCarNumberBody;
import cn.torroria.cityfreight.bean.response.GetNearbyCarListResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 类描述：附近车辆显示界面
 *
 */
public class NearbyCarDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * Map view whose lifecycle is driven by this fragment: onCreate is called in initMap, and the
     * others in onResume, onPause and onDestroyView.
     */
    MapView map;
    SimpleToolBar toolbar;
    LinearLayout llEmployCar;
    LinearLayout flRoot;
    ImageView ivLocation;
    TextView tvLocation;
    LinearLayout linearLayout;
    private AMapLocation amapLocation;
    /**
     * Map controller taken from map in initMap. The Observer in getNearbyVehicles adds car markers
     * to it, so it must be set before any result arrives.
     */
    AMap aMap;
    private Marker locationMarker;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_nearby_car;
    }

    /**
     * initMap has to run before initData, because initData may start the request whose onNext
     * writes to aMap.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initMap(savedInstanceState);
        initData();
    }

    /**
     * Nothing is requested unless a location is available. When the location check passes but
     * AuthUtil.check fails, nothing happens and no toast is shown.
     */
    private void initData() {
        if (AppContext.get().checkLocation()) {
            if (AuthUtil.check()) {
                getNearbyVehicles();
                AMapLocation location = AppContext.get().getLocation().getAMapLocation();
                // When province and city hold the same name, the city is left out so that it does
                // not appear twice. For example, province "A", city "A", district "B" and
                // description "C" give "ABC" rather than "AABC".
                if (location.getProvince().equals(location.getCity())) {
                    tvLocation.setText(location.getProvince() + location.getDistrict() + location.getDescription());
                } else {
                    tvLocation.setText(location.getProvince() + location.getCity() + location.getDistrict() + location.getDescription());
                }

            }
        } else {
            showToast("定位失败,无法获取周边车辆信息");
        }
    }

    /**
     * 获取附近车辆并在地图上标记
     */
    private void getNearbyVehicles() {
        // The loading dialog opened here is closed only in onError or onComplete.
        showLoadingDialog();
        NearbyCarNumberBody body = new NearbyCarNumberBody();
        // Coordinates are sent as text made by string concatenation, so a latitude of 31.25
        // becomes "31.25".
        body.setLat("" + AppContext.get().getLocation().getAMapLocation().getLatitude());
        body.setLon("" + AppContext.get().getLocation().getAMapLocation().getLongitude());
        bind(getDataLayer().getUserDataSource().getNearbyCarList(body))
                .subscribe(new Observer<GetNearbyCarListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetNearbyCarListResult getNearbyCarListResult) {
                        // Adds one marker for each car in the list, placed at that car's own
                        // latitude and longitude.
                        for (GetNearbyCarListResult.CarListBean carListBean : getNearbyCarListResult.getCarList()) {
                            LatLng carIconLocation =new LatLng(carListBean.getLat(),carListBean.getLon());

                            // Each marker's icon is the ic_map_car drawable, decoded into a bitmap
                            // and wrapped as a map icon.
                            aMap.addMarker(new MarkerOptions().position(carIconLocation).icon((BitmapDescriptorFactory.
                                    fromBitmap(BitmapFactory.decodeResource(NearbyCarDialogFragment.this.getResources(), R.drawable.ic_map_car)))));
                        }
                    }

                    // The error is not shown to the user; only the loading dialog is closed.
                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();

                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();

                    }
                });
    }

    private void initToolbar() {
        toolbar.backMode(this, "附近车辆");
    }

    /**
     * aMap is fetched only when it is still null. map.onCreate receives the saved instance state
     * so the MapView can restore itself.
     */
    private void initMap(Bundle savedInstanceState) {
        if (aMap == null) {
            aMap = map.getMap();
        }
        map.onCreate(savedInstanceState);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        myLocationStyle.interval(2000); //连续定位2秒定位一次
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        //隐藏罗盘
        aMap.getUiSettings().setCompassEnabled(false);
        //隐藏自带的放大缩小控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //隐藏定位到当前位置控件
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMapCustomEnable(true); //启用自定义样式
        // Starts at zoom level 17 and jumps there without animation, because it uses moveCamera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
    }

    public void onMyLocationChange(Location location) {
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused before the fragment's own pause and destroyed before
        // super.onDestroyView, so the MapView is released while its view still exists.
        map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        map.onDestroy();
        super.onDestroyView();
    }

    /**
     * Called by the binding's click listener on llEmployCar, and closes this dialog.
     */
    public void onViewClicked() {
        dismiss();
    }
}
