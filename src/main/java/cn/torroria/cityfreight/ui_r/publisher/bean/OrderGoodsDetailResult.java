/*
 * Maps the goods of one order as data, then details, with each DetailsBean one item line: name,
 * number, unit, amount and remark. Getters return fields unchanged and may give null.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

/**
 * The goods items of an order (order/queryGoodsDetail).
 */
public class OrderGoodsDetailResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DetailsBean> details;

        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * Every field is a String, including orderNum and orderAmount, so arithmetic on them needs
         * parsing first, and an empty or non-numeric value passes through unchecked.
         */
        public static class DetailsBean {
            private String orderName;
            private String orderNum;
            private String orderUnit;
            private String orderAmount;
            private String orderRemark;

            public String getOrderName() {
                return orderName;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getOrderUnit() {
                return orderUnit;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getOrderRemark() {
                return orderRemark;
            }
        }
    }
}
