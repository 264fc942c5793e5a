/*
 * Parcelable for the deferred-payment get-code flow with no fields. Both parcel methods are empty,
 * so an instance sent through an Intent arrives empty.
 */
package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body that PayCenterInputVerifyCodeActivity receives as its Parcelable "data" extra.
 */
public class ThirdPartyPayLaterGetCodeBody implements Parcelable {

    public ThirdPartyPayLaterGetCodeBody() {
    }

    /**
     * Reads nothing, which matches writeToParcel. The two must stay in step, field for field and
     * in order.
     */
    protected ThirdPartyPayLaterGetCodeBody(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android locates this field by its name to recreate the body after the parcel crosses
     * screens.
     */
    public static final Parcelable.Creator<ThirdPartyPayLaterGetCodeBody> CREATOR = new Parcelable.Creator<ThirdPartyPayLaterGetCodeBody>() {
        @Override
        public ThirdPartyPayLaterGetCodeBody createFromParcel(Parcel in) {
            return new ThirdPartyPayLaterGetCodeBody(in);
        }

        @Override
        public ThirdPartyPayLaterGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayLaterGetCodeBody[size];
        }
    };
}
