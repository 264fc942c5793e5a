/*
 * Parcelable for the first-part get-code flow with no fields. writeToParcel writes nothing and the
 * Parcel constructor reads nothing, so the receiving screen gets a bare instance.
 */
package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body that PayCenterInputVerifyCodeActivity receives as its Parcelable "data" extra.
 */
public class ThirdPartyPayFirstPartGetCodeBody implements Parcelable {

    public ThirdPartyPayFirstPartGetCodeBody() {
    }

    /**
     * Mirrors writeToParcel, and both are empty. Reads and writes must stay in the same order for
     * any field they carry.
     */
    protected ThirdPartyPayFirstPartGetCodeBody(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Must stay public, static and named CREATOR, because Android uses this field to rebuild the
     * body from a parcel.
     */
    public static final Parcelable.Creator<ThirdPartyPayFirstPartGetCodeBody> CREATOR = new Parcelable.Creator<ThirdPartyPayFirstPartGetCodeBody>() {
        @Override
        public ThirdPartyPayFirstPartGetCodeBody createFromParcel(Parcel in) {
            return new ThirdPartyPayFirstPartGetCodeBody(in);
        }

        @Override
        public ThirdPartyPayFirstPartGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayFirstPartGetCodeBody[size];
        }
    };
}
