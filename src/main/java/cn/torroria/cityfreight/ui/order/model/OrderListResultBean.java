/*
 * Holds one list response: a status code, a message, and a data wrapper whose rows are orders,
 * each with its arrival stops. The fields have no setters, so they can only be filled
 * reflectively, and every order value is text.
 */
package cn.torroria.cityfreight.ui.order.model;

import java.util.List;

/**
 * One page of a driver's orders (state 0 = success).
 */
public class OrderListResultBean {
    /**
     * This is an int, so a response that never sets it leaves 0, which reads as success; check
     * data and rows too.
     */
    private int state;
    private String message;
    /**
     * May be null, and rows inside it may be null or empty; test both before iterating.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One order: orderType "1" full load, "2" part load; orderState "0".."6"; mileage and
         * freight as text; the start address and the arrival stops.
         */
        public static class RowsBean {
            private String orderId;
            /**
             * This is text, so compare it with equals, e.g. "1".equals(getOrderType()); == on
             * strings compares references.
             */
            private String orderType;
            private String carType;
            private String createTime;
            private String orderState;
            /**
             * Mileage and freight are text and must be parsed before any arithmetic; a null or
             * empty value fails parsing.
             */
            private String totalMileage;
            private String freight;
            private String startAddress;
            private String startLat;
            private List<OrderArriveDetailsBean> orderArriveDetails;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getCarType() {
                return carType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderState() {
                return orderState;
            }

            public String getTotalMileage() {
                return totalMileage;
            }

            public String getFreight() {
                return freight;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getStartLat() {
                return startLat;
            }

            public List<OrderArriveDetailsBean> getOrderArriveDetails() {
                return orderArriveDetails;
            }

            /**
             * One arrival stop: its address and arriveState ("1" not delivered, "2" delivered).
             */
            public static class OrderArriveDetailsBean {
                private String arriveAddress;
                private String arriveState;

                public String getArriveAddress() {
                    return arriveAddress;
                }

                public String getArriveState() {
                    return arriveState;
                }
            }
        }
    }
}
