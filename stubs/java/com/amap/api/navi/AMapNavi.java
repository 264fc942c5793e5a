// Stand-in for AMap navigation SDK (com.amap.api.navi.AMapNavi): the navigator, without guidance
// (startNavi starts nothing). Drive route planning works on this machine: one route per request
// through start, waypoints and end, its length the great-circle length of the legs times a road
// factor of 1.3, its time at an average city speed of 30 km/h, no tolls, no cameras (the same
// estimate as the search stand-in's RouteSearch). The new route's id reaches every listener's
// onCalculateRouteSuccess(int[]) on the main looper, as the SDK reports it; a request without a
// start or an end gets onCalculateRouteFailure(int) instead. The route becomes the selected one
// (getNaviPath) and is listed in getNaviPaths until the next request.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    public static final int GPSNaviMode = 1;

    static final double ROAD_FACTOR = 1.3;
    static final double CITY_SPEED_MPS = 30_000.0 / 3600.0;
    /** The SDK's route calculation error code for a bad start or end point. */
    static final int ERROR_INVALID_POINTS = 3;
    /** The label of the stand-in's only strategy. */
    static final String LABEL = "推荐";

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private int nextRouteId = 12;
    private int selectedRouteId = -1;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Emulated guidance is not rebuilt; the speed is accepted. */
    public void setEmulatorNaviSpeed(int speed) {
    }

    /**
     * Plans one drive route from the first start point to the first end point through the
     * waypoints; the strategy is accepted. Returns false (and reports the failure) without a start
     * or an end.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        if (from == null || from.isEmpty() || from.get(0) == null
                || to == null || to.isEmpty() || to.get(0) == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (AMapNaviListener listener : listeners) {
                        listener.onCalculateRouteFailure(ERROR_INVALID_POINTS);
                    }
                }
            });
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            for (NaviLatLng point : wayPoints) {
                if (point != null) {
                    points.add(point);
                }
            }
        }
        points.add(to.get(0));
        double straight = 0;
        for (int i = 1; i < points.size(); i++) {
            straight += CoordinateConverter.calculateLineDistance(
                    new DPoint(points.get(i - 1).getLatitude(), points.get(i - 1).getLongitude()),
                    new DPoint(points.get(i).getLatitude(), points.get(i).getLongitude()));
        }
        double road = straight * ROAD_FACTOR;
        final int routeId = nextRouteId++;
        paths.clear();
        paths.put(routeId, new AMapNaviPath(points, (int) Math.round(road),
                (int) Math.round(road / CITY_SPEED_MPS), LABEL));
        selectedRouteId = routeId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : listeners) {
                    listener.onCalculateRouteSuccess(new int[]{routeId});
                }
            }
        });
        return true;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    /** The selected route, or null before any route was planned. */
    public AMapNaviPath getNaviPath() {
        return paths.get(selectedRouteId);
    }

    public boolean selectRouteId(int routeId) {
        if (!paths.containsKey(routeId)) {
            return false;
        }
        selectedRouteId = routeId;
        return true;
    }

    /** Guidance is not rebuilt: nothing starts, and false says so. */
    public boolean startNavi(int naviType) {
        return false;
    }

    public void stopNavi() {
    }

    /** Drops listeners, routes and pending reports; the next getInstance makes a new navigator. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        paths.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
