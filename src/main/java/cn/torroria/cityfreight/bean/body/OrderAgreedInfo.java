/*
 * Carries oid, fbzId, the argee answer and a retry count between components by implementing
 * Parcelable. writeToParcel writes the four fields and the Parcel constructor reads them back in
 * the same order, while CREATOR lets the framework rebuild single instances and arrays. Getters
 * and setters let both sides read and change the values.
 */
package cn.torroria.cityfreight.bean.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Consent (argee 1) or refusal (0) to a cancel request, passed to ConfirmDialog.
 */
public class OrderAgreedInfo implements Parcelable {

    private String oid;
    private String fbzId;
    private int argee;
    /**
     * An int, so a retry count left unset reads as 0.
     */
    private int retry;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public int getArgee() {
        return argee;
    }

    public void setArgee(int argee) {
        this.argee = argee;
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public OrderAgreedInfo() {
    }

    /**
     * Reads must follow writeToParcel's order exactly (string, string, int, int); adding or moving
     * a field in only one of the two methods corrupts every value after it.
     */
    protected OrderAgreedInfo(Parcel in) {
        this.oid = in.readString();
        this.fbzId = in.readString();
        this.argee = in.readInt();
        this.retry = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oid);
        dest.writeString(this.fbzId);
        dest.writeInt(this.argee);
        dest.writeInt(this.retry);
    }

    public static final Creator<OrderAgreedInfo> CREATOR = new Creator<OrderAgreedInfo>() {
        @Override
        public OrderAgreedInfo createFromParcel(Parcel source) {
            return new OrderAgreedInfo(source);
        }

        @Override
        public OrderAgreedInfo[] newArray(int size) {
            return new OrderAgreedInfo[size];
        }
    };
}
