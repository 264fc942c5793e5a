/*
 * Wraps a price quote in three Parcelable layers. The result carries Entry's state and message
 * plus a DataBean, the DataBean holds the fare figures plus an AgentFareBean, and AgentFareBean
 * holds the car type name. Each writeToParcel writes its fields in the order its Parcel
 * constructor reads them back. Nested beans go through writeParcelable and readParcelable with
 * their own class loader, so reading the result rebuilds the whole tree, including a null data or
 * agentFare.
 */
package cn.torroria.cityfreight.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A price quote for a common (non-VIP) delivery. Parcelable: the quote travels in a Bundle to the
 * price detail and order confirmation dialogs.
 */
public class CommonImputedPriceResult extends Entry implements Parcelable {
    private DataBean data;

    /**
     * Lets a result be created empty, with state, message and data unset, alongside the Parcel
     * constructor.
     */
    public CommonImputedPriceResult() {
    }

    protected CommonImputedPriceResult(Parcel in) {
        // state and message live in Entry, so they go through its setters. They are read first and
        // as strings, matching the first two writes in writeToParcel.
        setState(in.readString());
        setMessage(in.readString());
        // Passing the DataBean class loader lets the nested CREATOR be found while unparceling.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<CommonImputedPriceResult> CREATOR = new Creator<CommonImputedPriceResult>() {
        @Override
        public CommonImputedPriceResult createFromParcel(Parcel in) {
            return new CommonImputedPriceResult(in);
        }

        @Override
        public CommonImputedPriceResult[] newArray(int size) {
            return new CommonImputedPriceResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order state, message, data must match the Parcel constructor exactly; swapping state
        // and message would silently exchange their values.
        dest.writeString(getState());
        dest.writeString(getMessage());
        dest.writeParcelable(data, flags);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private double totalPrice;
        private double totalDistance;
        private double startingFare;
        private double startingMileage;
        private double discount;
        private double totalUnloadPrice;
        /**
         * The only int among the figures: it is written with writeInt and read with readInt, and
         * mixing that up with the doubles' calls would misread every later field.
         */
        private int chargeUnLoadNum;
        private AgentFareBean agentFare;

        public DataBean() {
        }

        /**
         * Reads six doubles, then the int, then the nested agentFare, in the same order
         * writeToParcel uses.
         */
        protected DataBean(Parcel in) {
            totalPrice = in.readDouble();
            totalDistance = in.readDouble();
            startingFare = in.readDouble();
            startingMileage = in.readDouble();
            discount = in.readDouble();
            totalUnloadPrice = in.readDouble();
            chargeUnLoadNum = in.readInt();
            agentFare = in.readParcelable(AgentFareBean.class.getClassLoader());
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(totalPrice);
            dest.writeDouble(totalDistance);
            dest.writeDouble(startingFare);
            dest.writeDouble(startingMileage);
            dest.writeDouble(discount);
            dest.writeDouble(totalUnloadPrice);
            dest.writeInt(chargeUnLoadNum);
            // Written last, so agentFare, even when null, is always the final item of this bean's
            // stream.
            dest.writeParcelable(agentFare, flags);
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getTotalDistance() {
            return totalDistance;
        }

        public double getStartingFare() {
            return startingFare;
        }

        public double getStartingMileage() {
            return startingMileage;
        }

        public double getDiscount() {
            return discount;
        }

        public double getTotalUnloadPrice() {
            return totalUnloadPrice;
        }

        public int getChargeUnLoadNum() {
            return chargeUnLoadNum;
        }

        public AgentFareBean getAgentFare() {
            return agentFare;
        }

        /**
         * The car type the fare belongs to.
         */
        public static class AgentFareBean implements Parcelable {
            private String carTypeName;

            public AgentFareBean() {
            }

            /**
             * Reads only carTypeName, matching the single writeString in writeToParcel.
             */
            protected AgentFareBean(Parcel in) {
                carTypeName = in.readString();
            }

            public static final Creator<AgentFareBean> CREATOR = new Creator<AgentFareBean>() {
                @Override
                public AgentFareBean createFromParcel(Parcel in) {
                    return new AgentFareBean(in);
                }

                @Override
                public AgentFareBean[] newArray(int size) {
                    return new AgentFareBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(carTypeName);
            }

            public String getCarTypeName() {
                return carTypeName;
            }
        }
    }
}
