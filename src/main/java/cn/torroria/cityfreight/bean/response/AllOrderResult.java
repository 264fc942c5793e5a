/*
 * Holds only a nested DataBean for one order: id, fbzId, cyzId, cyzTel, the int codes orderState
 * and fbzComment, the payTotal amount, one start address, a list of end addresses and a long
 * updateTime.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

public class AllOrderResult {
    public static class DataBean {
        private String id;
        private String fbzId;
        private String cyzId;
        private String cyzTel;
        private int orderState;
        private int fbzComment;
        private double payTotal;
        private String startAddressDetail;
        /**
         * Kept as a list against the single start address string, so one order can hold several
         * end addresses; it is null when never assigned.
         */
        private List<String> endAddressDetail;
        private long updateTime;

        public String getId() {
            return id;
        }

        public String getFbzId() {
            return fbzId;
        }

        public String getCyzId() {
            return cyzId;
        }

        public String getCyzTel() {
            return cyzTel;
        }

        public int getOrderState() {
            return orderState;
        }

        public int getFbzComment() {
            return fbzComment;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public List<String> getEndAddressDetail() {
            return endAddressDetail;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }
}
