/*
 * Holds the token, the cyzId and the current longitude and latitude as strings; only setters
 * exist, so nothing here reads them back.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Starts order receiving for a carrier at its current position.
 */
public class Token {

    private String token;
    private String cyzId;
    private String lon;
    private String lat;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
