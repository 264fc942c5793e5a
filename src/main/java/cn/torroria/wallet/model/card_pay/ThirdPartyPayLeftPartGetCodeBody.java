/*
 * Parcelable for the pay-the-rest get-code flow with no fields. Nothing is written to the parcel
 * and nothing is read back, so the body crosses an Intent as a bare instance.
 */
package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body that PayCenterInputVerifyCodeActivity receives as its Parcelable "data" extra.
 */
public class ThirdPartyPayLeftPartGetCodeBody implements Parcelable {

    public ThirdPartyPayLeftPartGetCodeBody() {
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order; both are empty.
     */
    protected ThirdPartyPayLeftPartGetCodeBody(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android uses this public static CREATOR field to rebuild the body from a parcel.
     */
    public static final Parcelable.Creator<ThirdPartyPayLeftPartGetCodeBody> CREATOR = new Parcelable.Creator<ThirdPartyPayLeftPartGetCodeBody>() {
        @Override
        public ThirdPartyPayLeftPartGetCodeBody createFromParcel(Parcel in) {
            return new ThirdPartyPayLeftPartGetCodeBody(in);
        }

        @Override
        public ThirdPartyPayLeftPartGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayLeftPartGetCodeBody[size];
        }
    };
}
