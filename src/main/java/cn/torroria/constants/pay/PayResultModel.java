/*
 * Extends the request with outcome fields and appends them to the parent's parcel layout, so one
 * Parcel holds the PayModel fields followed by the result fields. update copies a request in, and
 * the outcome setters chain on PayResultModel itself.
 */
package cn.torroria.constants.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of a payment: what was paid (the PayModel fields, copied with update) and how it
 * went: the pay way, success, the pay result code, the failure reason, a description to show
 * instead of the default text, how many times the item was bought before (costCurrentCount) and
 * extra data of the paying screen. Parcelable, so it travels in the result broadcast and intents.
 */
public class PayResultModel extends PayModel {

    private PayWay payWay;
    /**
     * paySuccess defaults to false, so a result that is never marked successful reads as failed.
     */
    private boolean paySuccess;
    private String payResultCode;
    private String payFailedReason;
    private String payDescription;
    private int costCurrentCount;
    private Object otherData;

    public PayResultModel() {
    }

    protected PayResultModel(Parcel in) {
        // super comes first because the PayModel fields sit at the front of the Parcel; reading in
        // any other order would misplace every value.
        super(in);
        payWay = (PayWay) in.readSerializable();
        paySuccess = in.readByte() != 0;
        payResultCode = in.readString();
        payFailedReason = in.readString();
        payDescription = in.readString();
        costCurrentCount = in.readInt();
        // otherData is read with this class's loader, so it may be any type Parcel.writeValue
        // supports; writeValue throws a RuntimeException for any other type.
        otherData = in.readValue(PayResultModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(payWay);
        dest.writeByte((byte) (paySuccess ? 1 : 0));
        dest.writeString(payResultCode);
        dest.writeString(payFailedReason);
        dest.writeString(payDescription);
        dest.writeInt(costCurrentCount);
        dest.writeValue(otherData);
    }

    /**
     * Hides PayModel.CREATOR, so a parcelled result comes back as a PayResultModel with its
     * outcome fields.
     */
    public static final Parcelable.Creator<PayResultModel> CREATOR = new Parcelable.Creator<PayResultModel>() {
        @Override
        public PayResultModel createFromParcel(Parcel in) {
            return new PayResultModel(in);
        }

        @Override
        public PayResultModel[] newArray(int size) {
            return new PayResultModel[size];
        }
    };

    /** Copies what was paid from the pay model (nothing for null). */
    public PayResultModel update(PayModel payModel) {
        if (payModel == null) {
            return this;
        }
        // Overwrites all twelve PayModel fields, nulls and zeros included, so values set earlier
        // on this result are replaced. The chain is typed PayModel, which is why this is returned
        // separately afterwards.
        setMoney(payModel.getMoney())
                .setGoodsDescription(payModel.getGoodsDescription())
                .setOrderId(payModel.getOrderId())
                .setPayTypeStr(payModel.getPayTypeStr())
                .setPayFrom(payModel.getPayFrom())
                .setSupportWeChatPay(payModel.isSupportWeChatPay())
                .setSupportAliPay(payModel.isSupportAliPay())
                .setSupportPocketMoneyPay(payModel.isSupportPocketMoneyPay())
                .setSupportBankCardPay(payModel.isSupportBankCardPay())
                .setShopId(payModel.getShopId())
                .setCostBiggerCount(payModel.getCostBiggerCount())
                .setPayTypeForYLGJ(payModel.getPayTypeForYLGJ());
        return this;
    }

    public PayResultModel setPayWay(PayWay payWay) {
        this.payWay = payWay;
        return this;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public PayResultModel setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
        return this;
    }

    public PayResultModel setPayResultCode(String payResultCode) {
        this.payResultCode = payResultCode;
        return this;
    }

    public String getPayFailedReason() {
        return payFailedReason;
    }

    public PayResultModel setPayFailedReason(String payFailedReason) {
        this.payFailedReason = payFailedReason;
        return this;
    }

    public String getPayDescription() {
        return payDescription;
    }

    public int getCostCurrentCount() {
        return costCurrentCount;
    }

    public Object getOtherData() {
        return otherData;
    }
}
