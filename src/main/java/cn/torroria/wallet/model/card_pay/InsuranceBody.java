/*
 * Parcelable copy of the confirm fields, so the body can be handed between screens. writeToParcel
 * and the Parcel constructor move userId, txSN and verifyCode in the same order, and CREATOR
 * rebuilds the object on the receiving side.
 */
package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body that PayCenterInputVerifyCodeActivity receives as its Parcelable "data" extra for
 * an insurance paid by card. The confirm call sends one back with the user, the serial of the
 * get-code answer and the SMS code typed.
 */
public class InsuranceBody implements Parcelable {
    private String userId;
    private String txSN;
    private String verifyCode;

    public InsuranceBody() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. If either order changed,
     * the serial would land in userId.
     */
    protected InsuranceBody(Parcel in) {
        userId = in.readString();
        txSN = in.readString();
        verifyCode = in.readString();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTxSN(String txSN) {
        this.txSN = txSN;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors, and only Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null by writeString, and readString gives it back as null.
        dest.writeString(userId);
        dest.writeString(txSN);
        dest.writeString(verifyCode);
    }

    /**
     * Android looks up this static field by name to rebuild the body, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<InsuranceBody> CREATOR = new Parcelable.Creator<InsuranceBody>() {
        @Override
        public InsuranceBody createFromParcel(Parcel in) {
            return new InsuranceBody(in);
        }

        @Override
        public InsuranceBody[] newArray(int size) {
            // Gives Parcel a typed array to fill, with every slot starting as null.
            return new InsuranceBody[size];
        }
    };
}
