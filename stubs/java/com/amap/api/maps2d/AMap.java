// Stand-in for AMap 2D map SDK (com.amap.api.maps2d.AMap): the 2D map controller, with nothing
// drawn (so no marker is ever clicked and the camera goes nowhere). A marker's info window is a
// real view added to the map view: the InfoWindowAdapter's getInfoWindow, else its
// getInfoContents, else a TextView with the marker's title and snippet.
package com.amap.api.maps2d;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final ViewGroup host;
    private final UiSettings uiSettings = new UiSettings();
    private final Marker.Owner markerOwner = new Marker.Owner() {
        @Override
        public void showInfoWindow(Marker marker) {
            AMap.this.showInfoWindow(marker);
        }
    };
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;

    AMap(ViewGroup host) {
        this.host = host;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The listener is dropped here, so it is never called, while the SDK calls it when a drawn
     * marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /**
     * The style and the my-location switch are ignored here, while the SDK shows or hides its
     * my-location layer with them.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(markerOwner, options);
    }

    /** Nothing is drawn, so clearing the map only closes the open info window. */
    public void clear() {
        hideInfoWindow();
    }

    void destroy() {
        hideInfoWindow();
    }

    private void showInfoWindow(Marker marker) {
        hideInfoWindow();
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            String text = TextUtils.isEmpty(marker.getTitle()) ? marker.getSnippet()
                    : TextUtils.isEmpty(marker.getSnippet()) ? marker.getTitle()
                    : marker.getTitle() + "\n" + marker.getSnippet();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            TextView textView = new TextView(host.getContext());
            textView.setText(text);
            window = textView;
        }
        // The window is centred in the map view here, not placed above the marker as in the SDK. A
        // getInfoContents view is added as it is, without the SDK's default window frame around
        // it.
        host.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        infoWindow = window;
    }

    private void hideInfoWindow() {
        if (infoWindow != null && infoWindow.getParent() instanceof ViewGroup) {
            ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
        }
        infoWindow = null;
    }
}
