/*
 * Lists the positions of nearby cars as latitude and longitude doubles; an unset coordinate reads
 * as 0.0.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class GetNearbyCarListResult {
    private List<CarListBean> carList;

    public List<CarListBean> getCarList() {
        return carList;
    }

    public static class CarListBean {
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
