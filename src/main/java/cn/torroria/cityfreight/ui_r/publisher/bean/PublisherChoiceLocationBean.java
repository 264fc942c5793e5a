/*
 * Carries one address between screens through Java serialization. The text fields start empty and
 * lat and lon start at 0, so an unfilled bean can be recognised without null checks on them, while
 * id, userId, type and city start null.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.io.Serializable;

/**
 * An address the cargo owner picked or saved; passed between screens as the "infobean" extra.
 * A new bean has lat and lon 0.
 */
public class PublisherChoiceLocationBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized beans readable after compatible class changes;
     * changing the value makes beans serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * There is no setter, so id is never set by this class's methods and stays null unless
     * deserialization or mapping fills it.
     */
    private String id;
    /**
     * userId and type are write-only here: they have setters for sending and no getters.
     */
    private String userId;
    private String type;
    private String city;
    /** A new, unfilled address has empty texts: callers compare them with "". */
    private String address = "";
    private String floor = "";
    private String name = "";
    private String tel = "";
    /**
     * 0 also stands for a point not located yet, so a real position at latitude or longitude 0
     * cannot be told apart from it.
     */
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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
