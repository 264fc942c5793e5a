/*
 * Holds a longitude and latitude as strings for a nearby-car lookup; nothing here reads them back.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Position to look for nearby cars around.
 */
public class NearbyCarNumberBody {

    private String lon;
    private String lat;

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
