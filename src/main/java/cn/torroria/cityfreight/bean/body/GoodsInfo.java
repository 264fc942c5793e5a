/*
 * Holds one goods entry with full getters and setters, unlike the write-only request bodies, and
 * implements Parcelable so it can be written to a Parcel and rebuilt from it. writeToParcel writes
 * one string, five ints, two doubles and six strings in field order, and the Parcel constructor
 * reads them back in that same order. Callers both fill and read these fields, so a change to one
 * accessor affects every screen that uses the bean.
 */
package cn.torroria.cityfreight.bean.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Goods and the start address entered in the start-address dialog (normal orders): the
 * address is kept in the end* fields. receipt/upload: 0 = wanted, 1 = not wanted.
 */
public class GoodsInfo implements Parcelable {

    private String goodsName;
    private int goodsNum;
    /**
     * seqNo is a plain int with no uniqueness check; duplicates are kept as given.
     */
    private int seqNo;
    private int receipt;
    private int upload;
    private int amo;
    /**
     * vol and wei default to 0.0, so an unset value cannot be told apart from a real zero.
     */
    private double vol;
    private double wei;
    private String adressee;
    private String adresseeTel;
    /**
     * The end* fields are plain strings; endLat and endLon are never parsed here, so any text is
     * accepted.
     */
    private String endAdress;
    private String endAdressDetail;
    private String endLat;
    private String endLon;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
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

    public int getAmo() {
        return amo;
    }

    public void setAmo(int amo) {
        this.amo = amo;
    }

    public double getVol() {
        return vol;
    }

    public void setVol(double vol) {
        this.vol = vol;
    }

    public double getWei() {
        return wei;
    }

    public void setWei(double wei) {
        this.wei = wei;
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

    public GoodsInfo() {
    }

    /**
     * Must read exactly what writeToParcel writes, in order. For example, moving the wei read
     * before vol would swap the two values with no error, since both are doubles.
     */
    protected GoodsInfo(Parcel in) {
        this.goodsName = in.readString();
        this.goodsNum = in.readInt();
        this.seqNo = in.readInt();
        this.receipt = in.readInt();
        this.upload = in.readInt();
        // amo is the last of the five ints; the two doubles follow it directly.
        this.amo = in.readInt();
        this.vol = in.readDouble();
        this.wei = in.readDouble();
        this.adressee = in.readString();
        this.adresseeTel = in.readString();
        this.endAdress = in.readString();
        this.endAdressDetail = in.readString();
        this.endLat = in.readString();
        this.endLon = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsName);
        dest.writeInt(this.goodsNum);
        dest.writeInt(this.seqNo);
        dest.writeInt(this.receipt);
        dest.writeInt(this.upload);
        dest.writeInt(this.amo);
        dest.writeDouble(this.vol);
        dest.writeDouble(this.wei);
        dest.writeString(this.adressee);
        dest.writeString(this.adresseeTel);
        dest.writeString(this.endAdress);
        dest.writeString(this.endAdressDetail);
        dest.writeString(this.endLat);
        dest.writeString(this.endLon);
    }

    /**
     * newArray only allocates an array of nulls; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel source) {
            return new GoodsInfo(source);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };
}
