/*
 * Builds a VIP order as a tree of Parcelable beans that can be written to a Parcel and rebuilt
 * from it. The outer writeToParcel writes oncePay first, then the bid, goods, fare and unit beans
 * through writeParcelable, the route through writeTypedList, the two flags as bytes and the id
 * list as strings; the Parcel constructor follows the same order. The nested beans are separate
 * classes from those in GenerateOrdersBody, so a normal-order bean cannot be passed to these
 * setters without copying its fields into the matching VIP bean.
 */
package cn.torroria.cityfreight.bean.body;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A VIP order: like GenerateOrdersBody plus the delivery unit and the pay-once flag.
 */
public class GenerateVipOrdersBody implements Parcelable {

    /**
     * oncePay is a string rather than a boolean and is the first value in the parcel, so reading
     * must start with it too.
     */
    private String oncePay;
    private OrderBidBean orderBid;
    /**
     * GoodsInfoBean is its own nested type, unrelated to the package-level GoodsInfo and to
     * GenerateOrdersBody.GoodsInfo.
     */
    private GoodsInfoBean goodsInfo;
    private AgentFareBean agentFare;
    /**
     * unit has no counterpart in GenerateOrdersBody; it stays null unless setUnit is called, and a
     * null unit is parcelled and restored as null.
     */
    private UnitBean unit;
    private List<DestinationsBean> destinations;
    private boolean toMycyz;
    private List<String> mycyzIds;
    private boolean payOnDelivery;

    public void setOncePay(String oncePay) {
        this.oncePay = oncePay;
    }

    /**
     * The only getter; it returns the stored bid itself, so a caller can still change it through
     * its setters.
     */
    public OrderBidBean getOrderBid() {
        return orderBid;
    }

    public void setOrderBid(OrderBidBean orderBid) {
        this.orderBid = orderBid;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setAgentFare(AgentFareBean agentFare) {
        this.agentFare = agentFare;
    }

    public void setUnit(UnitBean unit) {
        this.unit = unit;
    }

    public void setDestinations(List<DestinationsBean> destinations) {
        this.destinations = destinations;
    }

    public void setToMycyz(boolean toMycyz) {
        this.toMycyz = toMycyz;
    }

    public void setMycyzIds(List<String> mycyzIds) {
        this.mycyzIds = mycyzIds;
    }

    public void setPayOnDelivery(boolean payOnDelivery) {
        this.payOnDelivery = payOnDelivery;
    }

    /**
     * No-arg constructor; all references start null and both flags false.
     */
    public GenerateVipOrdersBody() {
    }

    /**
     * The order must match writeToParcel step by step: one string, four Parcelables, a typed list,
     * a byte, a string list, a byte. For example, reading unit before agentFare would hand the
     * fare bean to the unit field and fail at the cast.
     */
    protected GenerateVipOrdersBody(Parcel in) {
        this.oncePay = in.readString();
        this.orderBid = in.readParcelable(OrderBidBean.class.getClassLoader());
        this.goodsInfo = in.readParcelable(GoodsInfoBean.class.getClassLoader());
        this.agentFare = in.readParcelable(AgentFareBean.class.getClassLoader());
        this.unit = in.readParcelable(UnitBean.class.getClassLoader());
        // Returns null when a null list was written, so destinations can be null after
        // unparcelling.
        this.destinations = in.createTypedArrayList(DestinationsBean.CREATOR);
        this.toMycyz = in.readByte() != 0;
        // createStringArrayList also carries a null list through as null.
        this.mycyzIds = in.createStringArrayList();
        this.payOnDelivery = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset oncePay is restored as null.
        dest.writeString(this.oncePay);
        dest.writeParcelable(this.orderBid, flags);
        dest.writeParcelable(this.goodsInfo, flags);
        dest.writeParcelable(this.agentFare, flags);
        dest.writeParcelable(this.unit, flags);
        dest.writeTypedList(this.destinations);
        dest.writeByte(this.toMycyz ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mycyzIds);
        // Bytes 1 and 0 encode the flags; the reader treats any nonzero byte as true.
        dest.writeByte(this.payOnDelivery ? (byte) 1 : (byte) 0);
    }

    /**
     * newArray only allocates an array of nulls; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<GenerateVipOrdersBody> CREATOR = new Creator<GenerateVipOrdersBody>() {
        @Override
        public GenerateVipOrdersBody createFromParcel(Parcel source) {
            return new GenerateVipOrdersBody(source);
        }

        @Override
        public GenerateVipOrdersBody[] newArray(int size) {
            return new GenerateVipOrdersBody[size];
        }
    };

    /**
     * Holds the same five strings as GenerateOrdersBody.Destinations in the same parcel order, but
     * as a distinct class; lat and lon stay text.
     */
    public static class DestinationsBean implements Parcelable {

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

        public DestinationsBean() {
        }

        protected DestinationsBean(Parcel in) {
            this.address = in.readString();
            this.contact = in.readString();
            this.tel = in.readString();
            this.lat = in.readString();
            this.lon = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address);
            dest.writeString(this.contact);
            dest.writeString(this.tel);
            dest.writeString(this.lat);
            dest.writeString(this.lon);
        }

        public static final Creator<DestinationsBean> CREATOR = new Creator<DestinationsBean>() {
            @Override
            public DestinationsBean createFromParcel(Parcel source) {
                return new DestinationsBean(source);
            }

            @Override
            public DestinationsBean[] newArray(int size) {
                return new DestinationsBean[size];
            }
        };
    }

    /**
     * Carries only name, receipt and upload; the richer package-level GoodsInfo does not turn into
     * this type by itself.
     */
    public static class GoodsInfoBean implements Parcelable {

        private String goodsName;
        private int receipt;
        private int upload;

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setReceipt(int receipt) {
            this.receipt = receipt;
        }

        public void setUpload(int upload) {
            this.upload = upload;
        }

        public GoodsInfoBean() {
        }

        protected GoodsInfoBean(Parcel in) {
            this.goodsName = in.readString();
            this.receipt = in.readInt();
            this.upload = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goodsName);
            dest.writeInt(this.receipt);
            dest.writeInt(this.upload);
        }

        public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
            @Override
            public GoodsInfoBean createFromParcel(Parcel source) {
                return new GoodsInfoBean(source);
            }

            @Override
            public GoodsInfoBean[] newArray(int size) {
                return new GoodsInfoBean[size];
            }
        };
    }

    /**
     * All bid values, including payTotal and deliveryTime, are strings passed through unchanged.
     */
    public static class OrderBidBean implements Parcelable {

        private String des;
        private String cityId;
        private String carLabels;
        private String deliveryTime;
        private String payTotal;

        public void setDes(String des) {
            this.des = des;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCarLabels(String carLabels) {
            this.carLabels = carLabels;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setPayTotal(String payTotal) {
            this.payTotal = payTotal;
        }

        public OrderBidBean() {
        }

        protected OrderBidBean(Parcel in) {
            this.des = in.readString();
            this.cityId = in.readString();
            this.carLabels = in.readString();
            this.deliveryTime = in.readString();
            this.payTotal = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.des);
            dest.writeString(this.cityId);
            dest.writeString(this.carLabels);
            dest.writeString(this.deliveryTime);
            dest.writeString(this.payTotal);
        }

        public static final Creator<OrderBidBean> CREATOR = new Creator<OrderBidBean>() {
            @Override
            public OrderBidBean createFromParcel(Parcel source) {
                return new OrderBidBean(source);
            }

            @Override
            public OrderBidBean[] newArray(int size) {
                return new OrderBidBean[size];
            }
        };
    }

    /**
     * Holds only the fare id, parcelled as one string.
     */
    public static class AgentFareBean implements Parcelable {

        private String id;

        public void setId(String id) {
            this.id = id;
        }

        public AgentFareBean() {
        }

        protected AgentFareBean(Parcel in) {
            this.id = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
        }

        public static final Creator<AgentFareBean> CREATOR = new Creator<AgentFareBean>() {
            @Override
            public AgentFareBean createFromParcel(Parcel source) {
                return new AgentFareBean(source);
            }

            @Override
            public AgentFareBean[] newArray(int size) {
                return new AgentFareBean[size];
            }
        };
    }

    /**
     * Both unit values are strings, parcelled with id first and number second.
     */
    public static class UnitBean implements Parcelable {

        private String id;
        private String number;

        public void setId(String id) {
            this.id = id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public UnitBean() {
        }

        /**
         * Reads id then number, matching writeToParcel; reversing them would swap the two values
         * silently.
         */
        protected UnitBean(Parcel in) {
            this.id = in.readString();
            this.number = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.number);
        }

        public static final Creator<UnitBean> CREATOR = new Creator<UnitBean>() {
            @Override
            public UnitBean createFromParcel(Parcel source) {
                return new UnitBean(source);
            }

            @Override
            public UnitBean[] newArray(int size) {
                return new UnitBean[size];
            }
        };
    }
}
