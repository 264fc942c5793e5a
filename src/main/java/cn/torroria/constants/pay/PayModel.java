/*
 * Holds a payment request as plain fields with setters that chain, and writes them to and reads
 * them from a Parcel in one fixed order. The Parcel constructor is protected so that
 * PayResultModel can read these fields first and then its own. CREATOR builds plain PayModel
 * instances.
 */
package cn.torroria.constants.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the pay center is asked to pay: the amount, order id, goods description, pay type string
 * (e.g. "PAY_YUN_FEI"), where the payment comes from, which pay ways are offered, the shop id,
 * how many pay ways show in the "more" row, and the capacity-manager pay type. Setters return
 * this so a model is built in one chain. Parcelable, so it travels in Intent extras and bundles.
 */
public class PayModel implements Parcelable {

    private double money;
    private String goodsDescription;
    private String orderId;
    private String payTypeStr;
    private PayFrom payFrom;
    private boolean supportWeChatPay;
    private boolean supportAliPay;
    private boolean supportPocketMoneyPay;
    private boolean supportBankCardPay;
    private String shopId;
    private int costBiggerCount;
    private PayTypeForYLGJ payTypeForYLGJ;

    /**
     * A fresh model has money 0, every support flag false and every reference null, so a caller
     * must switch on each pay way it wants offered.
     */
    public PayModel() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. A new field has to go in
     * at the same place in both methods, or every later field is read from the wrong bytes.
     */
    protected PayModel(Parcel in) {
        money = in.readDouble();
        goodsDescription = in.readString();
        orderId = in.readString();
        payTypeStr = in.readString();
        // Both enums travel as Serializable, so a null payFrom or payTypeForYLGJ comes back as
        // null instead of failing.
        payFrom = (PayFrom) in.readSerializable();
        // Each boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        supportWeChatPay = in.readByte() != 0;
        supportAliPay = in.readByte() != 0;
        supportPocketMoneyPay = in.readByte() != 0;
        supportBankCardPay = in.readByte() != 0;
        shopId = in.readString();
        costBiggerCount = in.readInt();
        payTypeForYLGJ = (PayTypeForYLGJ) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor and with PayResultModel,
        // which appends its own fields after these.
        dest.writeDouble(money);
        dest.writeString(goodsDescription);
        dest.writeString(orderId);
        dest.writeString(payTypeStr);
        dest.writeSerializable(payFrom);
        dest.writeByte((byte) (supportWeChatPay ? 1 : 0));
        dest.writeByte((byte) (supportAliPay ? 1 : 0));
        dest.writeByte((byte) (supportPocketMoneyPay ? 1 : 0));
        dest.writeByte((byte) (supportBankCardPay ? 1 : 0));
        dest.writeString(shopId);
        dest.writeInt(costBiggerCount);
        dest.writeSerializable(payTypeForYLGJ);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<PayModel> CREATOR = new Creator<PayModel>() {
        @Override
        public PayModel createFromParcel(Parcel in) {
            return new PayModel(in);
        }

        @Override
        public PayModel[] newArray(int size) {
            return new PayModel[size];
        }
    };

    public double getMoney() {
        return money;
    }

    /**
     * Each setter returns this, as in new
     * PayModel().setMoney(10.5).setOrderId(id).setSupportAliPay(true). The chain stays typed
     * PayModel even when it is called on a PayResultModel.
     */
    public PayModel setMoney(double money) {
        this.money = money;
        return this;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public PayModel setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayModel setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public PayModel setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
        return this;
    }

    public PayFrom getPayFrom() {
        return payFrom;
    }

    public PayModel setPayFrom(PayFrom payFrom) {
        this.payFrom = payFrom;
        return this;
    }

    public boolean isSupportWeChatPay() {
        return supportWeChatPay;
    }

    public PayModel setSupportWeChatPay(boolean supportWeChatPay) {
        this.supportWeChatPay = supportWeChatPay;
        return this;
    }

    public boolean isSupportAliPay() {
        return supportAliPay;
    }

    public PayModel setSupportAliPay(boolean supportAliPay) {
        this.supportAliPay = supportAliPay;
        return this;
    }

    public boolean isSupportPocketMoneyPay() {
        return supportPocketMoneyPay;
    }

    public PayModel setSupportPocketMoneyPay(boolean supportPocketMoneyPay) {
        this.supportPocketMoneyPay = supportPocketMoneyPay;
        return this;
    }

    public boolean isSupportBankCardPay() {
        return supportBankCardPay;
    }

    public PayModel setSupportBankCardPay(boolean supportBankCardPay) {
        this.supportBankCardPay = supportBankCardPay;
        return this;
    }

    public String getShopId() {
        return shopId;
    }

    public PayModel setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public int getCostBiggerCount() {
        return costBiggerCount;
    }

    public PayModel setCostBiggerCount(int costBiggerCount) {
        this.costBiggerCount = costBiggerCount;
        return this;
    }

    public PayTypeForYLGJ getPayTypeForYLGJ() {
        return payTypeForYLGJ;
    }

    public PayModel setPayTypeForYLGJ(PayTypeForYLGJ payTypeForYLGJ) {
        this.payTypeForYLGJ = payTypeForYLGJ;
        return this;
    }
}
