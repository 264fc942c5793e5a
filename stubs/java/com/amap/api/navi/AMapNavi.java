// Stand-in for AMap navigation SDK (com.amap.api.navi.AMapNavi): the navigator. Drive route
// planning works on this machine: routes through start, waypoints and end, their length the
// great-circle length of the legs times a road factor, their time at an average speed, no tolls,
// no cameras. The recommended route (factor 1.3 at 30 km/h, the same estimate as the search
// stand-in's RouteSearch) always comes first; the multi-route strategies (10 and up) add a
// shortest (1.2 at 25 km/h) and a fastest (1.5 at 40 km/h) route. The new routes' ids reach every
// listener's onCalculateRouteSuccess(int[]) on the main looper, as the SDK reports them; a request
// without a start or an end gets onCalculateRouteFailure(int) instead. The first route becomes the
// selected one (getNaviPath); all are listed in getNaviPaths until the next request. startNavi
// does not drive along the route: it reports onStartNavi and the opening guidance text (the
// selected route's length and time) to the listeners.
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
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    public static final int GPSNaviMode = 1;

    static final double ROAD_FACTOR = 1.3;
    static final double CITY_SPEED_MPS = 30_000.0 / 3600.0;
    /** The SDK's route calculation error code for a bad start or end point. */
    static final int ERROR_INVALID_POINTS = 3;
    /** The first strategy of the SDK's multi-route strategies. */
    static final int MULTIPLE_ROUTES_STRATEGY = 10;
    /** The SDK's guidance text type for turn-by-turn navigation. */
    static final int NAVI_TEXT_TYPE = 1;
    static final String[] LABELS = {"推荐", "距离最短", "时间最短"};
    static final double[] ROAD_FACTORS = {ROAD_FACTOR, 1.2, 1.5};
    static final double[] SPEEDS_MPS = {CITY_SPEED_MPS, 25_000.0 / 3600.0, 40_000.0 / 3600.0};

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private int nextRouteId = 12;
    private int selectedRouteId = -1;

    private AMapNavi() {
    }

    /**
     * The context is ignored here.
     */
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
        paths.clear();
        // For two points 10,000 m apart with strategy 10 on a fresh navigator, this gives ids 12,
        // 13 and 14. Their lengths are 13,000, 12,000 and 15,000 m and their times 1,560, 1,728
        // and 1,350 s, all from fixed factors rather than the SDK's road routing.
        final int[] routeIds = new int[strategy >= MULTIPLE_ROUTES_STRATEGY ? LABELS.length : 1];
        for (int i = 0; i < routeIds.length; i++) {
            double road = straight * ROAD_FACTORS[i];
            routeIds[i] = nextRouteId++;
            paths.put(routeIds[i], new AMapNaviPath(points, (int) Math.round(road),
                    (int) Math.round(road / SPEEDS_MPS[i]), LABELS[i]));
        }
        selectedRouteId = routeIds[0];
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : listeners) {
                    listener.onCalculateRouteSuccess(routeIds);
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

    /**
     * Starts guidance on the selected route: onStartNavi, then the opening guidance text, reach the
     * listeners on the main looper. False, and nothing reported, before a route was planned.
     */
    public boolean startNavi(final int naviType) {
        AMapNaviPath path = getNaviPath();
        if (path == null) {
            return false;
        }
        // The 13,000 m, 1,560 s route gives 全程13.0公里，预计26分钟, and any time under 30 s still shows 1
        // minute because of Math.max.
        final String text = String.format(Locale.CHINA, "全程%.1f公里，预计%d分钟",
                path.getAllLength() / 1000f, Math.max(1, Math.round(path.getAllTime() / 60f)));
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : listeners) {
                    listener.onStartNavi(naviType);
                    listener.onGetNavigationText(NAVI_TEXT_TYPE, text);
                }
            }
        });
        return true;
    }

    /**
     * Does nothing here, while the SDK ends the running guidance.
     */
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
