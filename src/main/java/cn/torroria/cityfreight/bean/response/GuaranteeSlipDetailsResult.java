/*
 * Holds one policy under data: its state, money amounts, insured person, goods, route and times,
 * all read-only through getters.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * One cargo insurance policy.
 */
public class GuaranteeSlipDetailsResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0 = pending, 1 = insured, 2 = failed, 3 = cancelled.
         */
        private int state;
        private String insuranceId;
        /**
         * insurancePrice and needPrice are separate doubles taken as sent; this class computes
         * neither one from the other.
         */
        private double insurancePrice;
        private double needPrice;
        private String orderId;
        private String name;
        private String tel;
        private String idType;
        private String idNum;
        private String goodsName;
        /**
         * Loading time in milliseconds, as text.
         */
        private String onGoodsTime;
        /**
         * Start and end joined by "-".
         */
        private String route;
        /**
         * createTime is already a long, while onGoodsTime must be parsed first: Long.parseLong
         * throws NumberFormatException on null, empty or non-digit text.
         */
        private long createTime;

        public int getState() {
            return state;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public double getInsurancePrice() {
            return insurancePrice;
        }

        public double getNeedPrice() {
            return needPrice;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getIdType() {
            return idType;
        }

        public String getIdNum() {
            return idNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getOnGoodsTime() {
            return onGoodsTime;
        }

        /**
         * Splitting on "-" gives the start and then the end, but a place name that itself contains
         * "-" yields more parts; for example, "A-B-C" splits into three.
         */
        public String getRoute() {
            return route;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
