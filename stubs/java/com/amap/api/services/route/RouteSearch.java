// Stand-in for AMap search SDK (com.amap.api.services.route.RouteSearch): drive route planning
// computed on this machine instead of by the online service. The path runs start -> waypoints ->
// end; its length is the straight-line (great-circle) distance of each leg times a road factor,
// its time assumes an average city speed, and it has no tolls. Asynchronous answers are posted
// to the main looper, as the SDK delivers them.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /** Roads are longer than the straight line between two points. */
    static final double ROAD_FACTOR = 1.3;
    /** Average city driving speed, 30 km/h, in metres per second. */
    static final double CITY_SPEED_MPS = 30_000.0 / 3600.0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        /** The mode, avoid areas and avoid road are accepted; the stand-in plans one path whatever they are. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private OnRouteSearchListener listener;

    /**
     * The context is not used in this stub, while the SDK's RouteSearch keeps it for its online
     * requests.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Blocking drive route planning. */
    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        if (query == null || query.getFromAndTo() == null
                || query.getFromAndTo().getFrom() == null || query.getFromAndTo().getTo() == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) {
            for (LatLonPoint p : query.getPassedByPoints()) {
                if (p != null) {
                    points.add(p);
                }
            }
        }
        points.add(query.getFromAndTo().getTo());
        double straight = 0;
        for (int i = 1; i < points.size(); i++) {
            straight += distanceMeters(points.get(i - 1), points.get(i));
        }
        double road = straight * ROAD_FACTOR;
        DrivePath path = new DrivePath((float) road, Math.round(road / CITY_SPEED_MPS), 0f);
        return new DriveRouteResult(Collections.singletonList(path),
                query.getFromAndTo().getFrom(), query.getFromAndTo().getTo());
    }

    /** Drive route planning; the answer (or a failure code) reaches the listener on the main thread. */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        // The SDK plans on a worker thread, but this stub computes the path on the caller's thread
        // and only posts the answer to the main looper.
        DriveRouteResult result = null;
        int code = AMapException.CODE_AMAP_SUCCESS;
        try {
            result = calculateDriveRoute(query);
        } catch (AMapException e) {
            code = 1901; // the SDK's "invalid parameter" code
        }
        final DriveRouteResult answer = result;
        final int errorCode = code;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(answer, errorCode);
                }
            }
        });
    }

    /** Great-circle (haversine) distance in metres. */
    private static double distanceMeters(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude()))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
