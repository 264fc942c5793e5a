/*
 * Holds the list of places found around a centre. The outer class only exposes that list; each
 * place is a PoisBean with a setter for every field.
 */
package cn.torroria.cityfreight.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * AMap's "place around" search answer.
 */
public class GaodeAroundPoiListResult {
    /**
     * Stays null if never assigned, so iterate over it only after a null check.
     */
    private List<PoisBean> pois;

    public List<PoisBean> getPois() {
        return pois;
    }

    /**
     * Built by GaodeTypeAdapter; Serializable because it travels as an Intent extra.
     */
    public static class PoisBean implements Serializable {
        private String id;
        private String name;
        private String address;
        /**
         * "lng,lat"
         */
        private String location;
        private String tel;
        /**
         * Metres from the search centre.
         */
        private float distance;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Splitting on the comma gives longitude at index 0 and latitude at index 1; for example,
         * "116.4,39.9" yields 116.4 and then 39.9.
         */
        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * A float in metres, so 1500.0 means 1.5 km from the centre.
         */
        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }
    }
}
