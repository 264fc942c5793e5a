/*
 * Holds who is reporting (user id and role class) and where: city, address detail and longitude
 * and latitude as strings. Each field is set on its own and nothing here reads them back.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Reports the user's position; userClass "0" or "1" by role.
 */
public class LocationReportBody {

    private String userId;
    /**
     * A string, so the role goes in as "0" or "1", not as a number.
     */
    private String userClass;
    private String city;
    private String addDetail;
    private String lon;
    private String lat;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddDetail(String addDetail) {
        this.addDetail = addDetail;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
