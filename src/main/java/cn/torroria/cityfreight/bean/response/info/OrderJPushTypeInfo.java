/*
 * Carries a pushed order notice between Android components as a Parcelable. writeToParcel flattens
 * the four strings, and CREATOR rebuilds the notice through the Parcel constructor, which reads
 * them back in the same order. The no-argument constructor and the setters let code build a notice
 * field by field.
 */
package cn.torroria.cityfreight.bean.response.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pushed order notice: its text, the push type ("1" new order, "2" refresh, "3" spoken
 * notice), the order id and the order kind (state "1" car order, "0" goods order).
 */
public class OrderJPushTypeInfo implements Parcelable {
    private String txt;
    private String type;
    private String id;
    private String state;

    public OrderJPushTypeInfo() {
    }

    /**
     * The reads must follow writeToParcel's order exactly (txt, type, id, state); swapping two
     * lines here would silently put one field's text into another.
     */
    protected OrderJPushTypeInfo(Parcel in) {
        txt = in.readString();
        type = in.readString();
        id = in.readString();
        state = in.readString();
    }

    /**
     * Android looks up a public static field named exactly CREATOR to rebuild the object from a
     * Parcel, so this field must keep its name.
     */
    public static final Creator<OrderJPushTypeInfo> CREATOR = new Creator<OrderJPushTypeInfo>() {
        @Override
        public OrderJPushTypeInfo createFromParcel(Parcel in) {
            return new OrderJPushTypeInfo(in);
        }

        @Override
        public OrderJPushTypeInfo[] newArray(int size) {
            return new OrderJPushTypeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(txt);
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(state);
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
