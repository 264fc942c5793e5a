/*
 * Describes one order in three parts: the bid with money, timing and per-unit goods text; the
 * goods summary; and the ordered list of stops. All of it is read-only through getters, on top of
 * Entry's state and message.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

/**
 * A freight order as the carrier sees it.
 */
public class GetDriverOrderDetailsResult extends Entry {
    /**
     * A notice shown as a marquee above the order; empty when there is none.
     */
    private String pushMessage;
    private OrderBidBean orderBid;
    private GoodsInfoBean goodsInfo;
    private List<DestinationsBean> destinations;

    public String getPushMessage() {
        return pushMessage;
    }

    public OrderBidBean getOrderBid() {
        return orderBid;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public List<DestinationsBean> getDestinations() {
        return destinations;
    }

    public static class OrderBidBean {
        private String id;
        private String fbzId;
        private int orderState;
        private int paymentMode;
        /**
         * Settlement period in days.
         */
        private int accountDate;
        private long deliveryTime;
        /**
         * A double, so sums such as 0.1 + 0.2 come out as 0.30000000000000004; format the value
         * before showing it.
         */
        private double payTotal;
        private String des;
        /**
         * Comma-separated, one entry per goods unit, in the same order.
         */
        private String numberEx;
        /**
         * Split on commas and paired by index with numberEx: for numberEx "2,5", entry 0 of specEx
         * and unitNameEx describes the 2 and entry 1 the 5. Lists of different lengths leave some
         * units without a spec or a unit name.
         */
        private String specEx;
        private String unitNameEx;

        public String getId() {
            return id;
        }

        public String getFbzId() {
            return fbzId;
        }

        public int getOrderState() {
            return orderState;
        }

        public int getPaymentMode() {
            return paymentMode;
        }

        public int getAccountDate() {
            return accountDate;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public String getDes() {
            return des;
        }

        public String getNumberEx() {
            return numberEx;
        }

        public String getSpecEx() {
            return specEx;
        }

        public String getUnitNameEx() {
            return unitNameEx;
        }
    }

    public static class GoodsInfoBean {
        private double volume;
        private double distance;
        private int receipt;
        private int upload;

        public double getVolume() {
            return volume;
        }

        public double getDistance() {
            return distance;
        }

        public int getReceipt() {
            return receipt;
        }

        public int getUpload() {
            return upload;
        }
    }

    public static class DestinationsBean {
        private String address;
        private String contact;
        private String tel;
        /**
         * Unlike the preview's stops, lat and lon here are doubles and need no parsing; a missing
         * value reads as 0.0, which cannot be told apart from a real zero.
         */
        private double lat;
        private double lon;

        public String getAddress() {
            return address;
        }

        public String getContact() {
            return contact;
        }

        public String getTel() {
            return tel;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
