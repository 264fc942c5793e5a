/*
 * Shows one destination on an AMap 2D map and offers navigation to it from the device's last known
 * position. onCreate reads the destination coordinates, name, address and an isDetection flag from
 * the Intent, then calls one of two setUpMap overloads; each places a single marker and animates
 * the camera. On the non-detection path the address is trimmed first. The activity is also the
 * map's info-window adapter, so the marker's window carries a button that starts GPSNaviActivity
 * with start and end coordinates. The lifecycle methods forward to the MapView, and
 * mapView.onCreate must run before getMap is used.
 */
package cn.torroria.cityfreight.ui.order.map;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.util.AMapUtil;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.gpsnavi.GPSNaviActivity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.hjq.toast.ToastUtils;

public class AMapActivity extends Activity implements LocationSource, View.OnClickListener,
        AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
    /**
     * Set by AMapActivity_ViewBinding during ButterKnife.bind and used as the close button.
     */
    ImageView back;

    private AMap aMap;
    private MapView mapView;
    private OnLocationChangedListener mListener;
    /**
     * The device position is copied once in onCreate. A value of 0 on either field is read by the
     * navigation button as "not located yet".
     */
    double startLat = 0;
    double startLon = 0;
    private boolean isDetection;
    /**
     * Destination coordinates parsed from the extras and sent to navigation as the end point.
     */
    double geolat;
    double geolon;
    MapView map;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_map);
        ButterKnife.bind(this);
        // All four extras are strings. lat and lng must parse as doubles, or Double.parseDouble
        // below throws and onCreate fails.
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String name = getIntent().getStringExtra("name");
        String addr = getIntent().getStringExtra("addr");
        isDetection = getIntent().getBooleanExtra("isDetection", false);
        getIntent().getBooleanExtra("whetherEnd", false);
        // back is non-null here only because ButterKnife.bind ran on the line above.
        back.setOnClickListener(this);
        Log.d("fsdfsdfsd", lat + "---" + lng + "---" + name + "---" + addr+"---"+isDetection);
        if (!isDetection) {
            // Keeps the text after the first dot, so "2.Harbour Road" becomes "Harbour Road". With
            // no dot, indexOf gives -1, the substring starts at 0 and the whole address is kept.
            addr = addr.substring(addr.indexOf(".") + 1, addr.length());
        }
        mapView = (MapView) findViewById(R.id.map);
        // MapView needs its onCreate call with the saved state before getMap, or the map is not
        // initialised.
        mapView.onCreate(savedInstanceState);
        // The zoom-control setting is applied only when the AMap is first obtained, which on a
        // fresh activity is always the case.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        // Removes anything already on the map before the single destination marker is added.
        aMap.clear();
        aMap.setOnMarkerClickListener(this);

        geolat = Double.parseDouble(lat);
        geolon = Double.parseDouble(lng);

        // Detection targets use the three-argument overload, zoomed out to 7. Other targets use
        // the four-argument one, zoomed in to 17.
        if (!isDetection) {
            setUpMap(lng, lat, name, addr);
        } else {
            setUpMap(lng, lat, addr);
        }
        // startLat and startLon are assigned only here. A position cached after onCreate is not
        // picked up, so the button keeps refusing to navigate.
        if (AppContext.get().getLocation() != null) {
            startLat = AppContext.get().getLocation().getAMapLocation().getLatitude();
            startLon = AppContext.get().getLocation().getAMapLocation().getLongitude();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        return false;
    }

    protected void onResume() {
        super.onResume();
        // Each lifecycle forwarder looks the MapView up again and skips the call if it is absent.
        // MapView needs onResume, onPause, onSaveInstanceState and onDestroy forwarded to run its
        // rendering and release resources.
        mapView = (MapView) findViewById(R.id.map);
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * Resolves resources through the base context rather than the activity's own lookup.
     */
    public Resources getResources() {
        return getBaseContext().getResources();
    }

    /**
     * Builds the whole info window from my_marker1: the title and snippet come from the marker,
     * and the button starts navigation. Because a full view is returned, getInfoContents is not
     * used for the layout.
     */
    public View getInfoWindow(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.my_marker1, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(marker.getTitle());
        TextView addr = (TextView) view.findViewById(R.id.snippet);
        addr.setText(marker.getSnippet());
        ImageButton button = (ImageButton) view.findViewById(R.id.start_amap_app);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero is the unset value of both fields, so if either is 0 a toast is shown
                // instead of starting navigation.
                if (startLat != 0 && startLon != 0) {
                    Intent intent = new Intent(AMapActivity.this, GPSNaviActivity.class);
                    // Extras elat and elng carry the destination and slat and slng the device
                    // position, all as doubles.
                    intent.putExtra("elat", geolat);
                    intent.putExtra("elng", geolon);
                    intent.putExtra("slat", startLat);
                    intent.putExtra("slng", startLon);
                    startActivity(intent);
                } else {
                    ToastUtils.show("还未定位，请稍后再试");
                }
            }
        });
        return view;
    }

    /**
     * Returns null because getInfoWindow already supplies the complete window.
     */
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void deactivate() {
        if (mListener != null) {
            mListener = null;
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // A null listener is ignored, so the previous one, if any, stays stored until deactivate
        // clears it.
        if (listener != null) {
            mListener = listener;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        mapView = (MapView) findViewById(R.id.map);
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView = (MapView) findViewById(R.id.map);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    protected void onPause() {
        super.onPause();
        mapView = (MapView) findViewById(R.id.map);
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Configures the my-location style, makes this activity the info-window adapter, and adds a
     * centred, non-draggable marker at the destination with addr as its snippet. It then opens the
     * marker's window and animates the camera to zoom 17. The location layer is switched off, so
     * only the destination marker is drawn.
     */
    private void setUpMap(String lng, String lat, String name, String addr) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));

        myLocationStyle.strokeColor(Color.rgb(81, 180, 86));
        myLocationStyle.radiusFillColor(Color.argb(150, 255, 255, 255));
        myLocationStyle.strokeWidth(3);

        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        aMap.setMyLocationEnabled(false);


        aMap.setInfoWindowAdapter(this);
        final LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        //目的地
        final LatLng target = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        bounds.include(target);
        // anchor(0.5f, 0.5f) centres the icon on the coordinate instead of pinning its bottom edge
        // there.
        Marker marker_end = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(target)
                .snippet(addr)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.source_mark)));
        marker_end.setObject(null);
        // Shows the address without a tap. The window is drawn by getInfoWindow because the
        // adapter was set a few lines above.
        marker_end.showInfoWindow();
        // Any failure while building the camera move is logged and swallowed, so the marker stays
        // but the camera does not move.
        try {
            LatLonPoint latLonPointTarget = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(latLonPointTarget), 17f));
        } catch (Exception e) {
            Log.d("AMapActivity_移动地图", "AMapActivity_移动地图失败");
        }
    }

    /**
     * Identical to the four-argument overload except that the camera zoom is 7 instead of 17,
     * which gives a regional view around the destination.
     */
    private void setUpMap(String lng, String lat, String addr) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myLocationStyle.strokeColor(Color.rgb(81, 180, 86));
        myLocationStyle.radiusFillColor(Color.argb(150, 255, 255, 255));
        myLocationStyle.strokeWidth(3);

        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        aMap.setMyLocationEnabled(false);


        aMap.setInfoWindowAdapter(this);
        final LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        //目的地
        final LatLng target = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        bounds.include(target);
        Marker marker_end = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(target)
                .snippet(addr)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.source_mark)));
        marker_end.setObject(null);
        marker_end.showInfoWindow();
        try {
            LatLonPoint latLonPointTarget = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(latLonPointTarget), 7f));
        } catch (Exception e) {
            Log.d("AMapActivity_移动地图", "AMapActivity_移动地图失败");
        }
    }

    /**
     * Sets up a title bar: the left area is shown and its clicks go to onClick, the right text is
     * hidden, and a centre title is shown.
     */
    private void initactionbar() {
        ImageView leftIma = (ImageView) findViewById(R.id.iv_left);
        View mLeftLayout = findViewById(R.id.ll_left);
        mLeftLayout.setVisibility(View.VISIBLE);
        mLeftLayout.setOnClickListener(this);
        TextView mRightText = (TextView) findViewById(R.id.tv_right);
        mRightText.setVisibility(View.GONE);
        TextView mTextTitle = (TextView) findViewById(R.id._tv_center);
        mTextTitle.setVisibility(View.VISIBLE);
        mTextTitle.setText("地图");

    }

    public void onClick(View v) {
        // Only the back button's id is handled; clicks from other views routed here do nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
