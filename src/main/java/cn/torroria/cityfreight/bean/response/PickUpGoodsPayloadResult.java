/*
 * Carries a list of load options on top of Entry's fields, each with an id, a description, a unit
 * and a loading capacity. Every value is kept as received, and the capacity stays text, so no
 * number parsing happens in this class.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class PickUpGoodsPayloadResult extends Entry {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String description;
        private String unit;
        private String loadingCapacity;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getUnit() {
            return unit;
        }

        public String getLoadingCapacity() {
            return loadingCapacity;
        }
    }
}
