/*
 * A price quote that is read from the reply and also handed between screens as a Parcelable.
 * Entry's state and message are written first, through its getters, and read back through its
 * setters, so the whole reply survives the trip and not only the price fields. Each leg is a
 * DistenceInfoBean holding one double, and the legs are parcelled as a typed list.
 */
package cn.torroria.cityfreight.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A member's price quote: the total price, total distance in km and one distance per leg.
 * Parcelable because it is passed to OrderGoodsConfirmDialogFragment in its arguments.
 */
public class VipImputedPriceResult extends Entry implements Parcelable {
    private double pay;
    private double totalDistence;
    private List<DistenceInfoBean> distenceInfo;

    public VipImputedPriceResult() {
    }

    /**
     * Must read in the write order: state, message, pay, totalDistence, then the leg list.
     * Swapping any two would misread every later value.
     */
    protected VipImputedPriceResult(Parcel in) {
        setState(in.readString());
        setMessage(in.readString());
        pay = in.readDouble();
        totalDistence = in.readDouble();
        // createTypedArrayList pairs with writeTypedList and uses DistenceInfoBean.CREATOR to
        // rebuild each leg. A null list written by writeTypedList reads back as null, not as an
        // empty list.
        distenceInfo = in.createTypedArrayList(DistenceInfoBean.CREATOR);
    }

    public double getPay() {
        return pay;
    }

    public double getTotalDistence() {
        return totalDistence;
    }

    public List<DistenceInfoBean> getDistenceInfo() {
        return distenceInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getState());
        dest.writeString(getMessage());
        dest.writeDouble(pay);
        dest.writeDouble(totalDistence);
        dest.writeTypedList(distenceInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipImputedPriceResult> CREATOR = new Creator<VipImputedPriceResult>() {
        @Override
        public VipImputedPriceResult createFromParcel(Parcel in) {
            return new VipImputedPriceResult(in);
        }

        @Override
        public VipImputedPriceResult[] newArray(int size) {
            return new VipImputedPriceResult[size];
        }
    };

    public static class DistenceInfoBean implements Parcelable {
        private double distence;

        public DistenceInfoBean() {
        }

        /**
         * Reads back the single double that writeToParcel wrote.
         */
        protected DistenceInfoBean(Parcel in) {
            distence = in.readDouble();
        }

        public double getDistence() {
            return distence;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(distence);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DistenceInfoBean> CREATOR = new Creator<DistenceInfoBean>() {
            @Override
            public DistenceInfoBean createFromParcel(Parcel in) {
                return new DistenceInfoBean(in);
            }

            @Override
            public DistenceInfoBean[] newArray(int size) {
                return new DistenceInfoBean[size];
            }
        };
    }
}
