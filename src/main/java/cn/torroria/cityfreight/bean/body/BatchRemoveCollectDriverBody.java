/*
 * Sends a list of DataBean entries, one per driver removed, each carrying the driver's id, name,
 * phone, car type and order count.
 */
package cn.torroria.cityfreight.bean.body;

import java.util.List;

/**
 * Removes several favourite drivers at once.
 */
public class BatchRemoveCollectDriverBody {

    /**
     * Null when setData was never called; an empty list sends no drivers.
     */
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String cyzId;
        private String cyzName;
        private String cyzTel;
        private String carType;
        /**
         * An int that is sent as 0 when never set.
         */
        private int orderCount;

        public void setCyzId(String cyzId) {
            this.cyzId = cyzId;
        }

        public void setCyzName(String cyzName) {
            this.cyzName = cyzName;
        }

        public void setCyzTel(String cyzTel) {
            this.cyzTel = cyzTel;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }
    }
}
