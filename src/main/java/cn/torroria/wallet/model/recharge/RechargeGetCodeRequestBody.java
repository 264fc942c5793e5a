/*
 * Carries the data for a recharge verification-code request: user id, signing agreement, password,
 * amount and phone number, all as strings. Instances are built with the no-argument constructor
 * and chained setters. Because it implements Parcelable, the object can be written into a Parcel,
 * for example inside an Intent or Bundle, and rebuilt through CREATOR. Writing and reading go
 * field by field in a fixed order that both sides must share.
 */
package cn.torroria.wallet.model.recharge;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeGetCodeRequestBody implements   android.os.Parcelable{
    private String userId;//用户id

    private String txSNBinding;//签约协议

    private String password;//密码

    private String amount;//充值金额

    private String tel;//手机号


    /**
     * Empty constructor, used together with the chained setters to fill the fields.
     */
    public RechargeGetCodeRequestBody() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; if the two orders differ,
     * values land in the wrong fields.
     */
    protected RechargeGetCodeRequestBody(Parcel in) {
        userId = in.readString();
        txSNBinding = in.readString();
        password = in.readString();
        amount = in.readString();
        tel = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Each setter returns this, so calls chain, e.g. new
     * RechargeGetCodeRequestBody().setUserId(id).setAmount(a).
     */
    public RechargeGetCodeRequestBody setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public RechargeGetCodeRequestBody setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public RechargeGetCodeRequestBody setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public RechargeGetCodeRequestBody setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getTel() {
        return tel;
    }

    public RechargeGetCodeRequestBody setTel(String tel) {
        this.tel = tel;
        return this;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be written at the same position here as it is read in the Parcel
        // constructor.
        dest.writeString(userId);
        dest.writeString(txSNBinding);
        dest.writeString(password);
        dest.writeString(amount);
        dest.writeString(tel);
    }

    /**
     * Android uses CREATOR to rebuild instances: createFromParcel hands off to the protected
     * constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<RechargeGetCodeRequestBody> CREATOR = new Parcelable.Creator<RechargeGetCodeRequestBody>() {
        @Override
        public RechargeGetCodeRequestBody createFromParcel(Parcel in) {
            return new RechargeGetCodeRequestBody(in);
        }

        @Override
        public RechargeGetCodeRequestBody[] newArray(int size) {
            return new RechargeGetCodeRequestBody[size];
        }
    };
}
