/*
 * Parcelable for the recharge get-code flow with no fields. writeToParcel and the Parcel
 * constructor are both empty, so the receiving screen gets a bare instance.
 */
package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body that PayCenterInputVerifyCodeActivity receives as its Parcelable "data" extra.
 */
public class ThirdPartyPaymentChargeGetCodeBody implements Parcelable {

    public ThirdPartyPaymentChargeGetCodeBody() {
    }

    /**
     * Mirrors writeToParcel, and both are empty. Any field must be read here in the order it is
     * written there.
     */
    protected ThirdPartyPaymentChargeGetCodeBody(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android finds this field by the name CREATOR to rebuild the body after it crosses screens.
     */
    public static final Parcelable.Creator<ThirdPartyPaymentChargeGetCodeBody> CREATOR = new Parcelable.Creator<ThirdPartyPaymentChargeGetCodeBody>() {
        @Override
        public ThirdPartyPaymentChargeGetCodeBody createFromParcel(Parcel in) {
            return new ThirdPartyPaymentChargeGetCodeBody(in);
        }

        @Override
        public ThirdPartyPaymentChargeGetCodeBody[] newArray(int size) {
            return new ThirdPartyPaymentChargeGetCodeBody[size];
        }
    };
}
