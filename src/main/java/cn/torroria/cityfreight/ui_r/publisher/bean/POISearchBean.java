/*
 * Immutable value: the constructor sets all four fields once, and afterwards they are only read.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

/**
 * One place from a keyword search: its position, name and address line. Also stored as JSON in
 * the search history.
 */
public class POISearchBean {
    /**
     * Stored as doubles with no range check, so any value passed in is kept.
     */
    private double longitude;
    private double latitude;
    private String title;
    private String text;

    /**
     * Longitude comes before latitude; swapping the two arguments puts the point elsewhere without
     * any error.
     */
    public POISearchBean(double longitude, double latitude, String title, String text) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.text = text;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
