/*
 * Builds a normal order as a tree of Parcelable beans, so the whole order can be written to a
 * Parcel and rebuilt from it. writeToParcel writes each nested bean with writeParcelable, the
 * route with writeTypedList, the two flags as single bytes and the id list with writeStringList.
 * The Parcel constructor reads everything back in exactly that order. Only the bid has a getter;
 * the other parts are set once and otherwise leave the object only through the parcel.
 */
package cn.torroria.cityfreight.bean.body;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A normal (non-VIP) order: route points (start first), bid, car type fare and goods.
 */
public class GenerateOrdersBody implements Parcelable {

    private OrderBid orderBid;
    /**
     * GoodsInfo here is the nested class below, which shadows the package-level GoodsInfo inside
     * this class; it carries only name, receipt and upload.
     */
    private GoodsInfo goodsInfo;
    private AgentFare agentFare;
    private List<Destinations> destinations;
    private boolean toMycyz;
    /**
     * mycyzIds may be null; writeStringList and createStringArrayList carry a null list through as
     * null.
     */
    private List<String> mycyzIds;
    private boolean payOnDelivery;

    /**
     * The only getter; it returns the stored bid object itself, so a caller can still change it
     * through its setters after the body is built or unparcelled.
     */
    public OrderBid getOrderBid() {
        return orderBid;
    }

    public void setOrderBid(OrderBid orderBid) {
        this.orderBid = orderBid;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setAgentFare(AgentFare agentFare) {
        this.agentFare = agentFare;
    }

    public void setDestinations(List<Destinations> destinations) {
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
     * No-arg constructor for building the order field by field; all references start null and both
     * flags false.
     */
    public GenerateOrdersBody() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; swapping two reads would
     * misassign every later value. Each readParcelable passes that bean's class loader so the
     * class recorded in the parcel can be found.
     */
    protected GenerateOrdersBody(Parcel in) {
        this.orderBid = in.readParcelable(OrderBid.class.getClassLoader());
        this.goodsInfo = in.readParcelable(GoodsInfo.class.getClassLoader());
        this.agentFare = in.readParcelable(AgentFare.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so destinations may be
        // null after unparcelling.
        this.destinations = in.createTypedArrayList(Destinations.CREATOR);
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        this.toMycyz = in.readByte() != 0;
        this.mycyzIds = in.createStringArrayList();
        this.payOnDelivery = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the bean's class name before its data, and writes a null marker
        // for a null field, which readParcelable turns back into null.
        dest.writeParcelable(this.orderBid, flags);
        dest.writeParcelable(this.goodsInfo, flags);
        dest.writeParcelable(this.agentFare, flags);
        dest.writeTypedList(this.destinations);
        // Each flag takes one byte: true as 1, false as 0.
        dest.writeByte(this.toMycyz ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mycyzIds);
        dest.writeByte(this.payOnDelivery ? (byte) 1 : (byte) 0);
    }

    /**
     * newArray only allocates an array of nulls; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<GenerateOrdersBody> CREATOR = new Creator<GenerateOrdersBody>() {
        @Override
        public GenerateOrdersBody createFromParcel(Parcel source) {
            return new GenerateOrdersBody(source);
        }

        @Override
        public GenerateOrdersBody[] newArray(int size) {
            return new GenerateOrdersBody[size];
        }
    };

    /**
     * Writes its five strings in declaration order and reads them back the same way; lat and lon
     * stay strings, so no number parsing or rounding happens here.
     */
    public static class Destinations implements Parcelable {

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

        public Destinations() {
        }

        protected Destinations(Parcel in) {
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

        public static final Creator<Destinations> CREATOR = new Creator<Destinations>() {
            @Override
            public Destinations createFromParcel(Parcel source) {
                return new Destinations(source);
            }

            @Override
            public Destinations[] newArray(int size) {
                return new Destinations[size];
            }
        };
    }

    /**
     * All bid values, payTotal included, are strings, so amounts and times pass through as text
     * with no formatting or checks.
     */
    public static class OrderBid implements Parcelable {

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

        public OrderBid() {
        }

        protected OrderBid(Parcel in) {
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

        public static final Creator<OrderBid> CREATOR = new Creator<OrderBid>() {
            @Override
            public OrderBid createFromParcel(Parcel source) {
                return new OrderBid(source);
            }

            @Override
            public OrderBid[] newArray(int size) {
                return new OrderBid[size];
            }
        };
    }

    /**
     * Wraps only a fare id, written and read as a single string.
     */
    public static class AgentFare implements Parcelable {

        private String id;

        public void setId(String id) {
            this.id = id;
        }

        public AgentFare() {
        }

        protected AgentFare(Parcel in) {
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

        public static final Creator<AgentFare> CREATOR = new Creator<AgentFare>() {
            @Override
            public AgentFare createFromParcel(Parcel source) {
                return new AgentFare(source);
            }

            @Override
            public AgentFare[] newArray(int size) {
                return new AgentFare[size];
            }
        };
    }

    /**
     * Smaller than the package-level GoodsInfo: only name, receipt and upload exist here, so the
     * other goods data cannot be carried by this body.
     */
    public static class GoodsInfo implements Parcelable {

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

        public GoodsInfo() {
        }

        protected GoodsInfo(Parcel in) {
            this.goodsName = in.readString();
            // The two ints follow the name, so both sides must keep the order string, then
            // receipt, then upload.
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

        public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
            @Override
            public GoodsInfo createFromParcel(Parcel source) {
                return new GoodsInfo(source);
            }

            @Override
            public GoodsInfo[] newArray(int size) {
                return new GoodsInfo[size];
            }
        };
    }
}
