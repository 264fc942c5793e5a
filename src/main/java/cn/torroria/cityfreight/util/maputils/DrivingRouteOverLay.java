/*
 * Holds one drive route with its map, path, start, target and pass-by points, all fixed at
 * construction. The pass-by points are a private copy. Two setters record the node-marker and
 * traffic-colour options. addToMap and removeFromMap only flip the mOnMap flag, so they can be
 * called in any order and any number of times.
 */
package cn.torroria.cityfreight.util.maputils;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer of one driving route on a map: start, optional pass-by points and target of the
 * path. The map here renders nothing, so the layer keeps the route and whether it is shown.
 */
public class DrivingRouteOverLay {

    private final Context mContext;
    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLonPoint mStart;
    private final LatLonPoint mTarget;
    private final List<LatLonPoint> mThroughPoints;
    /**
     * Node markers count as shown unless setNodeIconVisibility(false) is called; the
     * traffic-colour flag starts false.
     */
    private boolean mNodeIconVisible = true;
    private boolean mColorfulLine;
    private boolean mOnMap;

    public DrivingRouteOverLay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint target, List<LatLonPoint> throughPoints) {
        this.mContext = context;
        this.mAMap = aMap;
        this.mDrivePath = drivePath;
        this.mStart = start;
        this.mTarget = target;
        // Copying means later changes to the caller's list do not alter this route. A null list
        // becomes an empty one, so the field is never null.
        this.mThroughPoints = throughPoints == null
                ? new ArrayList<LatLonPoint>() : new ArrayList<>(throughPoints);
    }

    /**
     * Whether the markers of the steps along the route are shown.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.mNodeIconVisible = visible;
    }

    /**
     * Whether the line is coloured by traffic instead of one colour.
     */
    public void setIsColorfulline(boolean colorful) {
        this.mColorfulLine = colorful;
    }

    public void addToMap() {
        // Only records that the route counts as shown; calling it twice leaves the flag true.
        mOnMap = true;
    }

    public void removeFromMap() {
        // Clears the flag again; it is safe to call before addToMap.
        mOnMap = false;
    }
}
