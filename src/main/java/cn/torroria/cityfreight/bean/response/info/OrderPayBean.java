/*
 * Passes the pay dialog's input between Android components as a Parcelable: two strings, a double
 * and an int, written by writeToParcel and read back in that order by the Parcel constructor
 * through CREATOR.
 */
package cn.torroria.cityfreight.bean.response.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the pay dialog pays: the order, the paying user, the amount and the entry the dialog was
 * opened from (entryType 0 or 1, which decides how the paid event is sent).
 */
public class OrderPayBean implements Parcelable {
    private String orderId;
    /**
     * userId has no setter here. It is set only when the bean is rebuilt from a Parcel, so a bean
     * made with the no-argument constructor carries null.
     */
    private String userId;
    private double payMoney;
    private int entryType;

    public OrderPayBean() {
    }

    /**
     * The reads follow the write order (string, string, double, int). A mismatch shifts the bytes,
     * and payMoney and entryType come out with wrong values.
     */
    protected OrderPayBean(Parcel in) {
        orderId = in.readString();
        userId = in.readString();
        payMoney = in.readDouble();
        entryType = in.readInt();
    }

    public static final Creator<OrderPayBean> CREATOR = new Creator<OrderPayBean>() {
        @Override
        public OrderPayBean createFromParcel(Parcel in) {
            return new OrderPayBean(in);
        }

        @Override
        public OrderPayBean[] newArray(int size) {
            return new OrderPayBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(userId);
        dest.writeDouble(payMoney);
        dest.writeInt(entryType);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }
}
