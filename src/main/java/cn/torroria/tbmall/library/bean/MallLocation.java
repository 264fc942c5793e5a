/*
 * An immutable pair of latitude and longitude strings that the host passes to the mall.
 */
package cn.torroria.tbmall.library.bean;

/**
 * The user's position as the host app reports it to the mall, in degrees as text.
 */
public class MallLocation {

    private String latitude;
    private String longitude;

    /**
     * Values are stored as given, with no parsing or range check.
     */
    public MallLocation(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
