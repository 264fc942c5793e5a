/*
 * Holds a display name and a latitude/longitude pair as plain mutable fields with no checks.
 * Coordinates that are never set read as 0.0, which is also a valid point, so an unset pair cannot
 * be told apart from a set one.
 */
package cn.torroria.cityfreight.ui.order.model;

/**
 * One address of an order's route (start or arrival) with its coordinates, as a row of the
 * order detail.
 */
public class OrderAddressRecordeBean {
    private String addreessName;
    private double lat;
    private double lon;

    public String getAddreessName() {
        return addreessName;
    }

    public void setAddreessName(String addreessName) {
        this.addreessName = addreessName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
