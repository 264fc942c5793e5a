/*
 * Parcelable for the whole-order get-code flow with no fields. Nothing is written to the parcel
 * and nothing is read back, so it crosses an Intent as a bare instance.
 */
package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body that PayCenterInputVerifyCodeActivity receives as its Parcelable "data" extra.
 */
public class ThirdPartyPayAllOrderGetCodeBody implements Parcelable {

    public ThirdPartyPayAllOrderGetCodeBody() {
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order; both are empty.
     */
    protected ThirdPartyPayAllOrderGetCodeBody(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android finds this field by the name CREATOR to rebuild the body on the receiving screen.
     */
    public static final Parcelable.Creator<ThirdPartyPayAllOrderGetCodeBody> CREATOR = new Parcelable.Creator<ThirdPartyPayAllOrderGetCodeBody>() {
        @Override
        public ThirdPartyPayAllOrderGetCodeBody createFromParcel(Parcel in) {
            return new ThirdPartyPayAllOrderGetCodeBody(in);
        }

        @Override
        public ThirdPartyPayAllOrderGetCodeBody[] newArray(int size) {
            // Gives Parcel a typed array to fill, with every slot starting as null.
            return new ThirdPartyPayAllOrderGetCodeBody[size];
        }
    };
}
