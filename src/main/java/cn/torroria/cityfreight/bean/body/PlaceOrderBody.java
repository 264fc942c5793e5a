/*
 * Builds a normal order from four parts: a bid with total, time and amounts, goods info, a list of
 * destinations and the chosen agent fare. The outer class and every nested bean implement
 * Parcelable so the whole tree can move between components: writeToParcel writes each part in turn
 * and the Parcel constructor reads them back in the same order through each bean's own
 * constructor. Only setters expose the fields, so nothing here reads the values back once set.
 */
package cn.torroria.cityfreight.bean.body;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A normal order from the deliver-goods screen: first asks the order info, then creates it.
 */
public class PlaceOrderBody implements Parcelable {

    private OrderBidBean orderBid;
    private GoodsInfoBean goodsInfo;
    /**
     * May stay null: writeTypedList then writes a null marker and createTypedArrayList returns
     * null, so an absent list survives the round trip.
     */
    private List<DestinationsBean> destinations;
    private AgentFareBean agentFare;

    public void setOrderBid(OrderBidBean orderBid) {
        this.orderBid = orderBid;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setDestinations(List<DestinationsBean> destinations) {
        this.destinations = destinations;
    }

    public void setAgentFare(AgentFareBean agentFare) {
        this.agentFare = agentFare;
    }

    public PlaceOrderBody() {
    }

    /**
     * The four reads must match writeToParcel's order: parcelable, parcelable, typed list,
     * parcelable. Each parcelable read uses the bean's class loader so the nested type can be
     * found, and a part written as null comes back null.
     */
    protected PlaceOrderBody(Parcel in) {
        this.orderBid = in.readParcelable(OrderBidBean.class.getClassLoader());
        this.goodsInfo = in.readParcelable(GoodsInfoBean.class.getClassLoader());
        this.destinations = in.createTypedArrayList(DestinationsBean.CREATOR);
        this.agentFare = in.readParcelable(AgentFareBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested bean writes itself through its own writeToParcel with the flags passed
        // through; the destination list is written without class names because its element type is
        // fixed to DestinationsBean.
        dest.writeParcelable(this.orderBid, flags);
        dest.writeParcelable(this.goodsInfo, flags);
        dest.writeTypedList(this.destinations);
        dest.writeParcelable(this.agentFare, flags);
    }

    /**
     * Lets the framework rebuild a PlaceOrderBody from a parcel and size arrays of it; newArray
     * returns an array of nulls.
     */
    public static final Creator<PlaceOrderBody> CREATOR = new Creator<PlaceOrderBody>() {
        @Override
        public PlaceOrderBody createFromParcel(Parcel source) {
            return new PlaceOrderBody(source);
        }

        @Override
        public PlaceOrderBody[] newArray(int size) {
            return new PlaceOrderBody[size];
        }
    };

    /**
     * Holds the bid figures: fbzId, the delivery time as a long, the pay total and amo, vol and
     * wei; primitive fields left unset are written as 0.
     */
    public static class OrderBidBean implements Parcelable {

        private String fbzId;
        private long deliveryTime;
        private double payTotal;
        private int amo;
        private double vol;
        private double wei;

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public void setDeliveryTime(long deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setPayTotal(double payTotal) {
            this.payTotal = payTotal;
        }

        public void setAmo(int amo) {
            this.amo = amo;
        }

        public void setVol(double vol) {
            this.vol = vol;
        }

        public void setWei(double wei) {
            this.wei = wei;
        }

        public OrderBidBean() {
        }

        /**
         * Reads string, long, double, int, double, double, mirroring writeToParcel; reading vol
         * before amo would misread bytes, since an int and a double take different sizes in the
         * parcel.
         */
        protected OrderBidBean(Parcel in) {
            this.fbzId = in.readString();
            this.deliveryTime = in.readLong();
            this.payTotal = in.readDouble();
            this.amo = in.readInt();
            this.vol = in.readDouble();
            this.wei = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fbzId);
            dest.writeLong(this.deliveryTime);
            dest.writeDouble(this.payTotal);
            dest.writeInt(this.amo);
            dest.writeDouble(this.vol);
            dest.writeDouble(this.wei);
        }

        /**
         * readParcelable finds this static field by its name CREATOR to rebuild the bean; renaming
         * or removing it breaks reading the outer body.
         */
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
     * Goods name and count, the route distance as a double, and two ints, receipt and upload.
     */
    public static class GoodsInfoBean implements Parcelable {

        private String goodsName;
        private int goodsNum;
        private double distance;
        private int receipt;
        private int upload;

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setReceipt(int receipt) {
            this.receipt = receipt;
        }

        public void setUpload(int upload) {
            this.upload = upload;
        }

        public GoodsInfoBean() {
        }

        /**
         * Reads string, int, double, int, int in writeToParcel's order, so receipt and upload
         * can't be swapped in one method without the other.
         */
        protected GoodsInfoBean(Parcel in) {
            this.goodsName = in.readString();
            this.goodsNum = in.readInt();
            this.distance = in.readDouble();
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
            dest.writeInt(this.goodsNum);
            dest.writeDouble(this.distance);
            dest.writeInt(this.receipt);
            dest.writeInt(this.upload);
        }

        /**
         * Looked up by readParcelable when the outer body is read, so it must keep the name
         * CREATOR.
         */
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
     * One stop with address, contact, phone and coordinates, all strings; the outer list keeps
     * stops in the order they were added.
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

        /**
         * Five strings read in the written order: address, contact, tel, lat, lon; lat comes
         * before lon here, so both methods must change together.
         */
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

        /**
         * Passed directly to createTypedArrayList by the outer constructor, which builds each list
         * element through it.
         */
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
     * Wraps only the chosen fare id; an id left unset is written as 0.
     */
    public static class AgentFareBean implements Parcelable {

        private int id;

        public void setId(int id) {
            this.id = id;
        }

        public AgentFareBean() {
        }

        /**
         * Reads back the single int that writeToParcel wrote.
         */
        protected AgentFareBean(Parcel in) {
            this.id = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
        }

        /**
         * Used by readParcelable through its CREATOR name when the outer body is rebuilt.
         */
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
}
