/*
 * Carries what the user entered for a VIP order between components: goods name, the receipt and
 * upload ints, the addressee and phone, the end address with its detail and coordinates, and the
 * chosen delivery units as VipDeliveryModeResult.DataBean items. It implements Parcelable:
 * writeToParcel writes the ten fields in a fixed order and the Parcel constructor reads them back
 * in that order, while getters let the receiving side read the values again.
 */
package cn.torroria.cityfreight.bean.body;

import android.os.Parcel;
import android.os.Parcelable;
import cn.torroria.cityfreight.bean.response.VipDeliveryModeResult;
import java.util.ArrayList;

/**
 * Goods, start address and delivery units entered for a VIP order.
 */
public class VIPGoodsInfoBody implements Parcelable {

    private String goodsName;
    private int receipt;
    private int upload;
    private String adressee;
    private String adresseeTel;
    /**
     * Has a setter but no getter; it still travels through the parcel as the sixth value.
     */
    private String endAdress;
    private String endAdressDetail;
    private String endLat;
    private String endLon;
    /**
     * An ArrayList of DataBean, whose elements must be Parcelable with a CREATOR for
     * writeTypedList and createTypedArrayList to work; a null list comes back null.
     */
    private ArrayList<VipDeliveryModeResult.DataBean> data;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getReceipt() {
        return receipt;
    }

    public void setReceipt(int receipt) {
        this.receipt = receipt;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public String getAdressee() {
        return adressee;
    }

    public void setAdressee(String adressee) {
        this.adressee = adressee;
    }

    public String getAdresseeTel() {
        return adresseeTel;
    }

    public void setAdresseeTel(String adresseeTel) {
        this.adresseeTel = adresseeTel;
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

    public ArrayList<VipDeliveryModeResult.DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<VipDeliveryModeResult.DataBean> data) {
        this.data = data;
    }

    public VIPGoodsInfoBody() {
    }

    /**
     * Reads one string, two ints, six strings and then the list, matching writeToParcel; inserting
     * a field in only one method shifts every later read, so for example receipt would be taken
     * from string bytes.
     */
    protected VIPGoodsInfoBody(Parcel in) {
        this.goodsName = in.readString();
        this.receipt = in.readInt();
        this.upload = in.readInt();
        this.adressee = in.readString();
        this.adresseeTel = in.readString();
        this.endAdress = in.readString();
        this.endAdressDetail = in.readString();
        this.endLat = in.readString();
        this.endLon = in.readString();
        this.data = in.createTypedArrayList(VipDeliveryModeResult.DataBean.CREATOR);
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
        dest.writeString(this.adressee);
        dest.writeString(this.adresseeTel);
        dest.writeString(this.endAdress);
        dest.writeString(this.endAdressDetail);
        dest.writeString(this.endLat);
        dest.writeString(this.endLon);
        // Writes the units without class names, which works because the constructor names
        // DataBean's CREATOR when reading them back.
        dest.writeTypedList(this.data);
    }

    /**
     * Found by its name CREATOR when the parcel is read back; newArray sizes arrays of nulls.
     */
    public static final Creator<VIPGoodsInfoBody> CREATOR = new Creator<VIPGoodsInfoBody>() {
        @Override
        public VIPGoodsInfoBody createFromParcel(Parcel source) {
            return new VIPGoodsInfoBody(source);
        }

        @Override
        public VIPGoodsInfoBody[] newArray(int size) {
            return new VIPGoodsInfoBody[size];
        }
    };
}
