/*
 * An empty Parcelable: writeToParcel writes nothing and the Parcel constructor reads nothing, so
 * unparcelling always yields a fresh instance with no state.
 */
package cn.torroria.cityfreight.bean.body;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body of the countersign-receipt call, handed to the order detail dialog as a Parcelable.
 */
public class CountersignOrderReceivingBody implements Parcelable {

    public CountersignOrderReceivingBody() {
    }

    /**
     * Reads nothing; any field added later must be read here in the same order writeToParcel
     * writes it.
     */
    protected CountersignOrderReceivingBody(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild instances and arrays.
     */
    public static final Creator<CountersignOrderReceivingBody> CREATOR = new Creator<CountersignOrderReceivingBody>() {
        @Override
        public CountersignOrderReceivingBody createFromParcel(Parcel source) {
            return new CountersignOrderReceivingBody(source);
        }

        @Override
        public CountersignOrderReceivingBody[] newArray(int size) {
            return new CountersignOrderReceivingBody[size];
        }
    };
}
