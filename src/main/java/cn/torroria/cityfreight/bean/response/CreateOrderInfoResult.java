/*
 * Holds the server's preview of an order so it can cross component boundaries. The outer result
 * and each nested bean write their fields to a Parcel in a fixed order, and read them back in
 * exactly that order through their Parcel constructors, which the CREATOR objects call. The outer
 * writeToParcel hands the bid and goods parts to writeParcelable and the stop list to
 * writeTypedList, so each nested class owns its own layout. The state and message from Entry
 * travel as the first two strings, because Entry itself does not implement Parcelable.
 */
package cn.torroria.cityfreight.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The server's preview of a common order before it is placed. Parcelable: it travels in a Bundle
 * to OrderGoodsConfirmDialogFragment.
 */
public class CreateOrderInfoResult extends Entry implements Parcelable {
    /**
     * Read and written as a nested Parcelable, so it may be null on both sides: writeParcelable
     * records a null marker that readParcelable turns back into null.
     */
    private OrderBidBean orderBid;
    private GoodsInfoBean goodsInfo;
    private List<DestinationsBean> destinations;

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one; it
     * leaves every field null.
     */
    public CreateOrderInfoResult() {
    }

    /**
     * Reads in the same order writeToParcel writes: state, message, bid, goods, stops. Swapping
     * any two reads shifts every later field; for example, reading goodsInfo before orderBid would
     * try to build a GoodsInfoBean from the bid's data.
     */
    protected CreateOrderInfoResult(Parcel in) {
        setState(in.readString());
        setMessage(in.readString());
        // The class loader lets readParcelable find OrderBidBean's CREATOR from the class name
        // written alongside the data.
        orderBid = in.readParcelable(OrderBidBean.class.getClassLoader());
        goodsInfo = in.readParcelable(GoodsInfoBean.class.getClassLoader());
        // writeTypedList writes a length and then each element, and createTypedArrayList reads
        // that length back; a null list is written as -1 and comes back null, not empty.
        destinations = in.createTypedArrayList(DestinationsBean.CREATOR);
    }

    /**
     * Android looks up this public static field by name when unparcelling, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<CreateOrderInfoResult> CREATOR = new Creator<CreateOrderInfoResult>() {
        @Override
        public CreateOrderInfoResult createFromParcel(Parcel in) {
            return new CreateOrderInfoResult(in);
        }

        @Override
        public CreateOrderInfoResult[] newArray(int size) {
            return new CreateOrderInfoResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Entry is not Parcelable, so its two strings are written here by hand before this class's
        // own fields.
        dest.writeString(getState());
        dest.writeString(getMessage());
        dest.writeParcelable(orderBid, flags);
        dest.writeParcelable(goodsInfo, flags);
        dest.writeTypedList(destinations);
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

    /**
     * Holds the bid as shown in the preview; amo, wei and vol are carried as strings and parcelled
     * unchanged.
     */
    public static class OrderBidBean implements Parcelable {
        private long deliveryTime;
        private double payTotal;
        private String amo;
        private String wei;
        private String vol;

        public OrderBidBean() {
        }

        protected OrderBidBean(Parcel in) {
            // The order long, double, then three strings must match writeToParcel below; a
            // mismatch reads the bytes of one type as another.
            deliveryTime = in.readLong();
            payTotal = in.readDouble();
            amo = in.readString();
            wei = in.readString();
            vol = in.readString();
        }

        public static final Creator<OrderBidBean> CREATOR = new Creator<OrderBidBean>() {
            @Override
            public OrderBidBean createFromParcel(Parcel in) {
                return new OrderBidBean(in);
            }

            @Override
            public OrderBidBean[] newArray(int size) {
                return new OrderBidBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(deliveryTime);
            dest.writeDouble(payTotal);
            dest.writeString(amo);
            dest.writeString(wei);
            dest.writeString(vol);
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public String getAmo() {
            return amo;
        }

        public String getWei() {
            return wei;
        }

        public String getVol() {
            return vol;
        }
    }

    /**
     * Parcels goodsName, distance, receipt and upload in that fixed order in both directions.
     */
    public static class GoodsInfoBean implements Parcelable {
        private String goodsName;
        private double distance;
        private int receipt;
        private int upload;

        public GoodsInfoBean() {
        }

        protected GoodsInfoBean(Parcel in) {
            goodsName = in.readString();
            distance = in.readDouble();
            receipt = in.readInt();
            upload = in.readInt();
        }

        public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
            @Override
            public GoodsInfoBean createFromParcel(Parcel in) {
                return new GoodsInfoBean(in);
            }

            @Override
            public GoodsInfoBean[] newArray(int size) {
                return new GoodsInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goodsName);
            dest.writeDouble(distance);
            dest.writeInt(receipt);
            dest.writeInt(upload);
        }

        public String getGoodsName() {
            return goodsName;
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

    /**
     * One stop of the route: entry 0 is the loading address, the others the destinations.
     */
    public static class DestinationsBean implements Parcelable {
        /**
         * Unlike the read-only beans above, every field here has a setter, so a stop can be built
         * or edited in place before it is parcelled.
         */
        private String contact;
        private String tel;
        private String address;
        /**
         * lat and lon are text; they are parcelled as strings and must be parsed before any
         * numeric use.
         */
        private String lat;
        private String lon;
        /**
         * Leg distance in km.
         */
        private double mileage;

        public DestinationsBean() {
        }

        protected DestinationsBean(Parcel in) {
            contact = in.readString();
            tel = in.readString();
            address = in.readString();
            lat = in.readString();
            lon = in.readString();
            // mileage comes last in both directions, after the five strings.
            mileage = in.readDouble();
        }

        public static final Creator<DestinationsBean> CREATOR = new Creator<DestinationsBean>() {
            @Override
            public DestinationsBean createFromParcel(Parcel in) {
                return new DestinationsBean(in);
            }

            @Override
            public DestinationsBean[] newArray(int size) {
                return new DestinationsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contact);
            dest.writeString(tel);
            dest.writeString(address);
            dest.writeString(lat);
            dest.writeString(lon);
            dest.writeDouble(mileage);
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public double getMileage() {
            return mileage;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }
    }
}
