/*
 * Parcelable for the card order get-code flow with no fields. Nothing goes into the parcel and
 * nothing is read back, so an instance passed through an Intent arrives empty.
 */
package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body that PayCenterInputVerifyCodeActivity receives as its Parcelable "data" extra.
 */
public class ThirdPartyPaymentPayOrderGetCodeBody implements Parcelable {

    public ThirdPartyPaymentPayOrderGetCodeBody() {
    }

    /**
     * Reads nothing, matching writeToParcel. The two must stay in step, field for field and in
     * order.
     */
    protected ThirdPartyPaymentPayOrderGetCodeBody(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Must stay public, static and named CREATOR, because Android uses it to rebuild the body.
     */
    public static final Parcelable.Creator<ThirdPartyPaymentPayOrderGetCodeBody> CREATOR = new Parcelable.Creator<ThirdPartyPaymentPayOrderGetCodeBody>() {
        @Override
        public ThirdPartyPaymentPayOrderGetCodeBody createFromParcel(Parcel in) {
            return new ThirdPartyPaymentPayOrderGetCodeBody(in);
        }

        @Override
        public ThirdPartyPaymentPayOrderGetCodeBody[] newArray(int size) {
            // Gives Parcel a typed array to fill, with every slot starting as null.
            return new ThirdPartyPaymentPayOrderGetCodeBody[size];
        }
    };
}
