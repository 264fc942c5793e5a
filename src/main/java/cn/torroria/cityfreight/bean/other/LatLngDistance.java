/*
 * Pairs a start and an end LatLng, fixed at construction, with a cost and a distance filled in
 * later through setters. The static convert turns an ordered point list into these consecutive
 * legs.
 */
package cn.torroria.cityfreight.bean.other;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One leg of a route between two consecutive points, with the toll cost and driving distance
 * the route search found for it.
 */
public class LatLngDistance {
    private LatLng start;
    private LatLng end;
    /**
     * cost and distance start at 0f, because the constructor leaves them unset.
     */
    private float cost;
    private float distance;

    public LatLngDistance(LatLng start, LatLng end) {
        this.start = start;
        this.end = end;
    }

    public LatLng getStart() {
        return start;
    }

    public LatLng getEnd() {
        return end;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * Splits a list of points into its consecutive legs: n points give n - 1 legs, in order.
     */
    public static List<LatLngDistance> convert(List<LatLng> latLngList) {
        List<LatLngDistance> legs = new ArrayList<>();
        // The i + 1 < size bound stops one short of the end, so 3 points yield legs (0,1) and
        // (1,2), and an empty or one-point list yields an empty list.
        for (int i = 0; i + 1 < latLngList.size(); i++) {
            legs.add(new LatLngDistance(latLngList.get(i), latLngList.get(i + 1)));
        }
        return legs;
    }
}
