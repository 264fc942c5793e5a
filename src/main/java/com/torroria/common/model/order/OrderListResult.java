/*
 * Parsed answer of the order list: data wraps rows, and each row is one order with its start
 * address and a list of drop-off stops. There are only getters, so deserialization fills the
 * fields, and any of them, including data and rows, is null when the answer leaves it out.
 */
package com.torroria.common.model.order;

import java.util.List;

/**
 * A page of orders open to drivers.
 */
public class OrderListResult {
    /**
     * Null when the answer has no data object, so check it before reading rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null or empty when the page has no orders.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Amounts and distances come as decimal strings. businessType "0" is a plain
         * order, "1" a rush order.
         */
        public static class RowsBean {
            private String orderId;
            private String orderType;
            private String businessType;
            private String freight;
            private String totalMileage;
            private String startAddrMileage;
            private String vehicleTime;
            private String startAddress;
            /**
             * One entry per drop-off stop, so an order with several destinations has several
             * entries. The list may be empty or null.
             */
            private List<OrderArriveDetailsBean> orderArriveDetails;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getBusinessType() {
                return businessType;
            }

            /**
             * Text such as "125.50" must be parsed before any arithmetic; the same holds for the
             * two mileage fields.
             */
            public String getFreight() {
                return freight;
            }

            public String getTotalMileage() {
                return totalMileage;
            }

            public String getStartAddrMileage() {
                return startAddrMileage;
            }

            public String getVehicleTime() {
                return vehicleTime;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public List<OrderArriveDetailsBean> getOrderArriveDetails() {
                return orderArriveDetails;
            }

            /**
             * Each stop carries only its arrival address.
             */
            public static class OrderArriveDetailsBean {
                private String arriveAddress;

                public String getArriveAddress() {
                    return arriveAddress;
                }
            }
        }
    }
}
