/*
 * Numeric state plus a list of DataBean car types, each with an id, a name, an image URL and load
 * and size figures. DataBean writes and reads all eight fields through a Parcel in one fixed
 * order, and its CREATOR rebuilds a bean from that stream. The outer result itself is not
 * Parcelable.
 */
package cn.torroria.cityfreight.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The car types open in a city. state is numeric here: 0 = success, 1 = failure.
 */
public class CarTypeListResult {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Parcelable: each car type page receives its DataBean in its arguments.
     */
    public static class DataBean implements Parcelable {
        private int id;
        private String carTypeName;
        private String imgUrl;
        /**
         * Load, length, width, height and volume are all strings, so any unit text they carry is
         * kept as given, and this class does no arithmetic on them.
         */
        private String carLoad;
        private String carLength;
        private String carWidth;
        private String carHeight;
        private String carVolume;

        /**
         * Public no-arg constructor for building a bean without a Parcel; the id stays 0 and the
         * strings stay null.
         */
        public DataBean() {
        }

        /**
         * The read order must match writeToParcel: the id int first, then the seven strings from
         * carTypeName to carVolume.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            carTypeName = in.readString();
            imgUrl = in.readString();
            carLoad = in.readString();
            carLength = in.readString();
            carWidth = in.readString();
            carHeight = in.readString();
            carVolume = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each write here pairs with one read in the Parcel constructor, so a new field must
            // be added at the same position on both sides.
            dest.writeInt(id);
            dest.writeString(carTypeName);
            dest.writeString(imgUrl);
            dest.writeString(carLoad);
            dest.writeString(carLength);
            dest.writeString(carWidth);
            dest.writeString(carHeight);
            dest.writeString(carVolume);
        }

        public int getId() {
            return id;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCarLoad() {
            return carLoad;
        }

        public String getCarLength() {
            return carLength;
        }

        public String getCarWidth() {
            return carWidth;
        }

        public String getCarHeight() {
            return carHeight;
        }

        public String getCarVolume() {
            return carVolume;
        }
    }
}
