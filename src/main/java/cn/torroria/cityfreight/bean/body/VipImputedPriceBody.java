/*
 * Sends the route points as longitude and latitude strings and the delivery units to price.
 * UnitsBean has the same fields as the units of VipNewCreateOrderBody but is a separate class, so
 * a unit list from one request can't be passed to the other without copying each value.
 */
package cn.torroria.cityfreight.bean.body;

import java.util.List;

/**
 * Route points and delivery units for the VIP price estimate.
 */
public class VipImputedPriceBody {

    private List<LatAndLonsBean> latAndLons;
    /**
     * Nothing here checks that the list is non-empty or non-null; what is set is what is sent.
     */
    private List<UnitsBean> units;

    public void setLatAndLons(List<LatAndLonsBean> latAndLons) {
        this.latAndLons = latAndLons;
    }

    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }

    public static class LatAndLonsBean {

        private String lon;
        private String lat;

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }

    public static class UnitsBean {

        private String id;
        private boolean isUse;
        private String name;
        private String nameEn;
        /**
         * A string, so counts are set as text.
         */
        private String number;
        /**
         * state and type are ints and stay 0 when unset.
         */
        private int state;
        private int type;
        private String unitName;

        public void setId(String id) {
            this.id = id;
        }

        public void setIsUse(boolean isUse) {
            this.isUse = isUse;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}
