/*
 * Holds the cargo owner's orders as DateBean rows. Each row has a numeric state, a price, a
 * payment mode as text, three epoch-millisecond times and a list of stops in DestinationListBean.
 * The only setter replaces the whole row list; rows and stops have getters only.
 */
package cn.torroria.cityfreight.goods.model;

import cn.torroria.cityfreight.bean.response.Entry;

import java.util.List;

/**
 * The cargo owner's order list (order/FBZorderList and the goods history): the rows come
 * under "date".
 */
public class PublisherOrderListModel extends Entry {
    /**
     * This is null until it is set, so check it before iterating.
     */
    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }

    /**
     * One order row. Times are epoch milliseconds; distance is in kilometres.
     */
    public static class DateBean {
        private String orderId;
        private String cyzId;
        private int orderState;
        private double distance;
        private double payTotal;
        /**
         * A String here, unlike the int paymentMode of the driver's bill rows, so compare it as
         * text.
         */
        private String paymentMode;
        /**
         * A long, so new Date(deliveryTime) works directly. A time that was never set stays 0,
         * which is the epoch itself rather than an absent value, so test for 0 before formatting.
         */
        private long deliveryTime;
        private long completeTime;
        private long cancelTime;
        private String agentFareId;
        private String cityId;
        /**
         * Index 0 is the loading place, so the other stops start at index 1; a list with one entry
         * has no further stop.
         */
        private List<DestinationListBean> destinationList;

        public String getOrderId() {
            return orderId;
        }

        public String getCyzId() {
            return cyzId;
        }

        public int getOrderState() {
            return orderState;
        }

        public double getDistance() {
            return distance;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public long getCompleteTime() {
            return completeTime;
        }

        public long getCancelTime() {
            return cancelTime;
        }

        public String getAgentFareId() {
            return agentFareId;
        }

        public String getCityId() {
            return cityId;
        }

        public List<DestinationListBean> getDestinationList() {
            return destinationList;
        }

        /**
         * A stop of the order; the first is the loading place.
         */
        public static class DestinationListBean {
            private String orderId;
            private String address;
            /**
             * lat and lon are plain doubles; nothing here checks their range.
             */
            private double lat;
            private double lon;
            private String tel;
            private String contact;

            public String getOrderId() {
                return orderId;
            }

            public String getAddress() {
                return address;
            }

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }

            public String getTel() {
                return tel;
            }

            public String getContact() {
                return contact;
            }
        }
    }
}
