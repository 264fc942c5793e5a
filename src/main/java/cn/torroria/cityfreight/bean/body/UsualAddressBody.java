/*
 * Sends the owner's user id and the address data: text, POI, contact, phone, coordinates and agent
 * city, all as strings, with nothing here validating them.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * A usual address; without addressId it is created, with it updated.
 */
public class UsualAddressBody {

    private String userId;
    /**
     * Null by default, so a body built without calling this setter carries no id.
     */
    private String addressId;
    private String address;
    private String addressPOI;
    private String contact;
    private String tel;
    /**
     * Longitude and latitude are strings, so callers turn map coordinates into text before setting
     * them.
     */
    private String lon;
    private String lat;
    private String agentCity;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressPOI(String addressPOI) {
        this.addressPOI = addressPOI;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setAgentCity(String agentCity) {
        this.agentCity = agentCity;
    }
}
