/*
 * Parcelable with no fields. writeToParcel and the Parcel constructor are both empty, so an
 * instance passed through an Intent arrives as a fresh, empty body.
 */
package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body that PayCenterInputVerifyCodeActivity receives as its Parcelable "data" extra.
 */
public class SmsVerificationCodeBody implements Parcelable {

    public SmsVerificationCodeBody() {
    }

    /**
     * Reads nothing, matching writeToParcel. Any field must be read here in the same order it is
     * written there.
     */
    protected SmsVerificationCodeBody(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android rebuilds instances from a parcel through this public static CREATOR field.
     */
    public static final Parcelable.Creator<SmsVerificationCodeBody> CREATOR = new Parcelable.Creator<SmsVerificationCodeBody>() {
        @Override
        public SmsVerificationCodeBody createFromParcel(Parcel in) {
            return new SmsVerificationCodeBody(in);
        }

        @Override
        public SmsVerificationCodeBody[] newArray(int size) {
            return new SmsVerificationCodeBody[size];
        }
    };
}
