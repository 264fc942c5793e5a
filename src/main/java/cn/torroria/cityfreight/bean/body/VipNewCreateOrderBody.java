/*
 * Builds the VIP order request from five parts: the bid with delivery time, pay type and total,
 * goods info, the agent fare id, the chosen delivery units and the destinations. Unlike
 * PlaceOrderBody, neither the outer class nor any nested class implements Parcelable, so as it
 * stands it can't be put into a parcel. Only setters exist, so nothing here reads the values back.
 */
package cn.torroria.cityfreight.bean.body;

import java.util.List;

/**
 * Creates a VIP order (payType 1 = pay now, 2 = cash on delivery).
 */
public class VipNewCreateOrderBody {

    private OrderBidBean orderBid;
    private GoodsInfoBean goodsInfo;
    private AgentFareBean agentFare;
    private List<UnitsBean> units;
    private List<DestinationsBean> destinations;

    public void setOrderBid(OrderBidBean orderBid) {
        this.orderBid = orderBid;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setAgentFare(AgentFareBean agentFare) {
        this.agentFare = agentFare;
    }

    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }

    public void setDestinations(List<DestinationsBean> destinations) {
        this.destinations = destinations;
    }

    /**
     * Unlike PlaceOrderBody's bid, payTotal is a String, so a total of 12.5 is set as "12.5", and
     * there are no fbzId, amo, vol or wei fields.
     */
    public static class OrderBidBean {

        private long deliveryTime;
        /**
         * An int, so a pay type left unset is 0, which is neither of the two defined codes.
         */
        private int payType;
        private String payTotal;

        public void setDeliveryTime(long deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPayTotal(String payTotal) {
            this.payTotal = payTotal;
        }
    }

    /**
     * distance is a String here, while PlaceOrderBody sends it as a double; goods count is not
     * part of this bean.
     */
    public static class GoodsInfoBean {

        private String goodsName;
        private String distance;
        private int receipt;
        private int upload;

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setReceipt(int receipt) {
            this.receipt = receipt;
        }

        public void setUpload(int upload) {
            this.upload = upload;
        }
    }

    /**
     * Only the fare id; an id left unset stays 0.
     */
    public static class AgentFareBean {

        private int id;

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Same fields and types as VipImputedPriceBody.UnitsBean, yet a different class, so a caller
     * copies values field by field between the two.
     */
    public static class UnitsBean {

        private String id;
        private boolean isUse;
        private String name;
        private String nameEn;
        private String number;
        private int state;
        private int type;
        private String unitName;

        public void setId(String id) {
            this.id = id;
        }

        public void setIsUse(boolean isUse) {
            this.isUse = isUse;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }

    /**
     * Same five string fields as PlaceOrderBody.DestinationsBean but not Parcelable.
     */
    public static class DestinationsBean {

        private String address;
        private String contact;
        private String tel;
        private String lat;
        private String lon;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
