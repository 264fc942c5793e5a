/*
 * A page of wallet records on top of Entry's fields. Each DataBean is read from the reply and can
 * then be handed to another screen through a Parcel. writeToParcel and the Parcel constructor move
 * the eight fields in one fixed order, and CREATOR connects them.
 */
package cn.torroria.cityfreight.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of wallet records.
 */
public class WalletDetailsResult extends Entry {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One wallet record. inOut 1 money out, 2 money in; amount is the balance afterwards;
     * createTime is in milliseconds. Parcelable because the detail screen gets it in its arguments.
     */
    public static class DataBean implements Parcelable {
        private String serialNo;
        private int dealType;
        private int inOut;
        /**
         * dealMoney stays text while amount is a double; this class does no conversion between
         * them.
         */
        private String dealMoney;
        /**
         * A long, so millisecond values beyond the int range fit; writeLong and readLong keep all
         * 64 bits.
         */
        private long createTime;
        private double amount;
        private String remark;
        private String mark;

        public DataBean() {
        }

        /**
         * The order must match writeToParcel: serialNo, dealType, inOut, dealMoney, createTime,
         * amount, remark, mark. A new field must go at the same place in both methods, or every
         * later read is shifted.
         */
        protected DataBean(Parcel in) {
            serialNo = in.readString();
            dealType = in.readInt();
            inOut = in.readInt();
            dealMoney = in.readString();
            createTime = in.readLong();
            amount = in.readDouble();
            remark = in.readString();
            mark = in.readString();
        }

        public String getSerialNo() {
            return serialNo;
        }

        public int getDealType() {
            return dealType;
        }

        public int getInOut() {
            return inOut;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public long getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }

        public String getMark() {
            return mark;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(serialNo);
            dest.writeInt(dealType);
            dest.writeInt(inOut);
            dest.writeString(dealMoney);
            dest.writeLong(createTime);
            dest.writeDouble(amount);
            dest.writeString(remark);
            dest.writeString(mark);
        }

        @Override
        public int describeContents() {
            // Nothing here writes file descriptors, so describeContents reports none.
            return 0;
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
    }
}
