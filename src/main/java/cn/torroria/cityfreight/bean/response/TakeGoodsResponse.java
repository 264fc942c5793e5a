/*
 * A mutable destination record that the form fills through setters and that moves between Android
 * components as a Parcelable. writeToParcel writes the six strings and then position, and the
 * Parcel constructor reads them back in exactly that order. CREATOR calls that constructor
 * whenever the system rebuilds an instance. Nothing here checks or converts the values, so the
 * coordinates stay text until a caller parses them.
 */
package cn.torroria.cityfreight.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One destination of an order as the user fills it in: contact name and phone, the end address
 * (name, detail) with its coordinates as text, and its position in the destination list.
 */
public class TakeGoodsResponse implements Parcelable {
    private String name;
    private String tel;
    private String endAdress;
    private String endAdressDetail;
    private String endLat;
    private String endLon;
    private int position;

    public TakeGoodsResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: name, tel, the two address strings,
     * lat, lon, then position. A new field must go at the same place in both methods, or every
     * later value is read shifted.
     */
    protected TakeGoodsResponse(Parcel in) {
        name = in.readString();
        tel = in.readString();
        endAdress = in.readString();
        endAdressDetail = in.readString();
        endLat = in.readString();
        endLon = in.readString();
        position = in.readInt();
    }

    /**
     * Parcelable requires this; the system uses it to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Creator<TakeGoodsResponse> CREATOR = new Creator<TakeGoodsResponse>() {
        @Override
        public TakeGoodsResponse createFromParcel(Parcel in) {
            return new TakeGoodsResponse(in);
        }

        @Override
        public TakeGoodsResponse[] newArray(int size) {
            return new TakeGoodsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(endAdress);
        dest.writeString(endAdressDetail);
        dest.writeString(endLat);
        dest.writeString(endLon);
        dest.writeInt(position);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEndAdress() {
        return endAdress;
    }

    public void setEndAdress(String endAdress) {
        this.endAdress = endAdress;
    }

    public String getEndAdressDetail() {
        return endAdressDetail;
    }

    public void setEndAdressDetail(String endAdressDetail) {
        this.endAdressDetail = endAdressDetail;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
