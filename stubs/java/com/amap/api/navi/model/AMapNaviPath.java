// Stand-in for AMap navigation SDK (com.amap.api.navi.model.AMapNaviPath): one route the
// stand-in AMapNavi planned: its points (start, waypoints, end), length (metres), time (seconds),
// tolls (yuan, always 0), traffic cameras (none) and strategy label.
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> points;
    private final int allLength;
    private final int allTime;
    private final String labels;

    public AMapNaviPath(List<NaviLatLng> points, int allLength, int allTime, String labels) {
        this.points = points;
        this.allLength = allLength;
        this.allTime = allTime;
        this.labels = labels;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    /**
     * Unlike the SDK, which reports the route's actual toll cost and its cameras, this always
     * gives 0, and getAllCameras always gives an empty list.
     */
    public int getTollCost() {
        return 0;
    }

    public String getLabels() {
        return labels;
    }

    public List<AMapNaviCameraInfo> getAllCameras() {
        return new ArrayList<>();
    }

    public LatLngBounds getBoundsForPath() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (NaviLatLng point : points) {
            builder.include(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return builder.build();
    }
}
