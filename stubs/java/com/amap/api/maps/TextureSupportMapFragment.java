// Stand-in for AMap 3D map SDK (com.amap.api.maps.TextureSupportMapFragment): a support-library
// fragment whose view is a MapView (nothing drawn). getMap works before and after the view
// exists; the map's info windows go into the view while it exists.
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TextureSupportMapFragment extends Fragment {
    private AMap map;
    private MapView mapView;

    public AMap getMap() {
        if (map == null) {
            map = new AMap(mapView);
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        if (map != null) {
            map.setHost(mapView);
        }
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView = null;
        if (map != null) {
            map.setHost(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (map != null) {
            map.destroy();
        }
    }
}
