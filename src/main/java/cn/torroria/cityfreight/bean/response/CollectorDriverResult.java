/*
 * A list of DataBean drivers, each with cyzId, cyzName, cyzTel, carType and an order count, plus
 * two boolean flags that only setters change.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class CollectorDriverResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cyzId;
        private String cyzName;
        private String cyzTel;
        private String carType;
        /**
         * A primitive int, so a missing count reads as 0.
         */
        private int orderCount;
        /**
         * "1" when the driver is the agent's own driver.
         */
        private String isAgentDriver;
        /**
         * show and select are local list states (check box shown, ticked); the backend does not send them.
         */
        private boolean show;
        /**
         * select is independent of show, so a hidden check box stays ticked unless the caller
         * clears select as well.
         */
        private boolean select;

        public String getCyzId() {
            return cyzId;
        }

        public String getCyzName() {
            return cyzName;
        }

        public String getCyzTel() {
            return cyzTel;
        }

        public String getCarType() {
            return carType;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public String getIsAgentDriver() {
            return isAgentDriver;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
