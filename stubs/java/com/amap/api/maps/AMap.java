// Stand-in for AMap 3D map SDK (com.amap.api.maps.AMap): the map controller, with nothing drawn.
// What it does keep working: the camera (moveCamera/animateCamera change it at once, and
// getCameraPosition reads it; each change reaches the OnCameraChangeListener, onCameraChange then
// onCameraChangeFinish, posted to the main looper as the SDK reports them after rendering); the
// map "loads" once, right after it is made, and tells the OnMapLoadedListener set by then; the
// my-location layer activates the LocationSource while it is on; a marker's info window is a
// real TextView (the marker's title) added to the map view, and a click on it reaches the
// OnInfoWindowClickListener. The camera starts over 天安门, 北京, at zoom 10, as the SDK's does.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Marker.Owner markerOwner = new Marker.Owner() {
        @Override
        public void showInfoWindow(Marker marker) {
            AMap.this.showInfoWindow(marker);
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (infoWindowMarker == marker) {
                AMap.this.hideInfoWindow();
            }
        }
    };
    /** The map view the info windows are added to; null while the map has no view. */
    private ViewGroup host;

    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private boolean loaded;

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;

    private Marker infoWindowMarker;
    private View infoWindow;

    AMap(ViewGroup host) {
        this.host = host;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    void setHost(ViewGroup host) {
        hideInfoWindow();
        this.host = host;
    }

    /** The map's view is gone: the location source is let go and no callback is delivered any more. */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        hideInfoWindow();
        deactivateSource();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setMapCustomEnable(boolean enabled) {
    }

    public void setCustomMapStylePath(String path) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    // ------------------------------------------------------------------ camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /** No animation: the camera is where the update puts it at once. */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        camera = update.apply(camera);
        final CameraPosition position = camera;
        // One change gives exactly one onCameraChange and one onCameraChangeFinish, even from
        // animateCamera, while the SDK's map calls onCameraChange repeatedly as an animated move
        // proceeds.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                }
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    /** A listener set after the map has loaded is not called (the map loads once). */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = loaded ? null : listener;
    }

    // ------------------------------------------------------------------ my location

    public void setLocationSource(LocationSource source) {
        if (source == locationSource) {
            return;
        }
        deactivateSource();
        locationSource = source;
        updateSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateSource();
    }

    private void updateSource() {
        if (myLocationEnabled && locationSource != null && !sourceActive) {
            sourceActive = true;
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // the my-location layer draws nothing
                }
            });
        } else if (!myLocationEnabled) {
            deactivateSource();
        }
    }

    private void deactivateSource() {
        if (sourceActive && locationSource != null) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    // ------------------------------------------------------------------ overlays

    public Marker addMarker(MarkerOptions options) {
        return new Marker(markerOwner, options);
    }

    /** Nothing is drawn, so clearing the map only closes the open info window. */
    public void clear() {
        hideInfoWindow();
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    /** Shows the marker's window (closing any other); a marker without a title has none. */
    private void showInfoWindow(final Marker marker) {
        hideInfoWindow();
        if (host == null || TextUtils.isEmpty(marker.getTitle())) {
            return;
        }
        TextView window = new TextView(host.getContext());
        window.setText(marker.getTitle());
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        // The window is centred in the map view whatever the marker's position, while the SDK
        // draws it above the marker and takes its content from an InfoWindowAdapter when one is
        // set.
        host.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindow = window;
        infoWindowMarker = marker;
    }

    private void hideInfoWindow() {
        if (infoWindow != null && infoWindow.getParent() instanceof ViewGroup) {
            ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }
}
