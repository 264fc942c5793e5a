package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request body that PayCenterInputVerifyCodeActivity receives as its Parcelable "data" extra.
 */
public class InsuranceBody implements Parcelable {

    public InsuranceBody() {
    }

    protected InsuranceBody(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<InsuranceBody> CREATOR = new Parcelable.Creator<InsuranceBody>() {
        @Override
        public InsuranceBody createFromParcel(Parcel in) {
            return new InsuranceBody(in);
        }

        @Override
        public InsuranceBody[] newArray(int size) {
            return new InsuranceBody[size];
        }
    };
}
