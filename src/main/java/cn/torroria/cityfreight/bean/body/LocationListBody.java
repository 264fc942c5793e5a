/*
 * Sends one car type's fare id with the ordered list of route points, each point's coordinates
 * kept as strings.
 */
package cn.torroria.cityfreight.bean.body;

import java.util.List;

/**
 * Route points (start first) for the normal price estimate of one car type.
 */
public class LocationListBody {

    /**
     * An int, so a fare id left unset stays 0.
     */
    private int fareId;
    private List<ListsBean> lists;

    public void setFareId(int fareId) {
        this.fareId = fareId;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {

        /**
         * Longitude and latitude stay strings, so no rounding happens here.
         */
        private String lon;
        private String lat;

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }
}
