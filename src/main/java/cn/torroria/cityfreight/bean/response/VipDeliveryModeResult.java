/*
 * Delivery units offered to members, held as an ArrayList of DataBean after Entry's fields. Each
 * DataBean is read from the reply, edited on screen through setIsUse, setNumber and setRefresh,
 * and then written into a Parcel so the edited choices travel with it. The Parcel constructor and
 * writeToParcel must stay in step field by field.
 */
package cn.torroria.cityfreight.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VipDeliveryModeResult extends Entry {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One unit a member can ship by. isUse marks the unit chosen, number the count typed for it;
     * refresh is the screen's own flag. Parcelable because VIPGoodsInfoBody carries a list of them.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private boolean isUse;
        private String name;
        private String nameEn;
        /**
         * Text, not a number; this class never parses it.
         */
        private String number;
        private int state;
        private int type;
        private String unitName;
        private boolean refresh;

        public DataBean() {
        }

        /**
         * Rebuilds a unit in the exact field order that writeToParcel uses: id, isUse, name,
         * nameEn, number, state, type, unitName, refresh. Changing one side without the other
         * shifts every later value.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            // Each boolean travels as one byte: writeToParcel writes 1 for true and 0 for false,
            // and any non-zero byte reads back as true.
            isUse = in.readByte() != 0;
            name = in.readString();
            nameEn = in.readString();
            number = in.readString();
            state = in.readInt();
            type = in.readInt();
            unitName = in.readString();
            refresh = in.readByte() != 0;
        }

        public String getId() {
            return id;
        }

        public boolean getIsUse() {
            return isUse;
        }

        public String getName() {
            return name;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNumber() {
            return number;
        }

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }

        public String getUnitName() {
            return unitName;
        }

        public boolean isRefresh() {
            return refresh;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeByte(isUse ? (byte) 1 : (byte) 0);
            dest.writeString(name);
            dest.writeString(nameEn);
            dest.writeString(number);
            dest.writeInt(state);
            dest.writeInt(type);
            dest.writeString(unitName);
            dest.writeByte(refresh ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special contents are reported.
            return 0;
        }

        /**
         * Lets the system rebuild DataBean objects and arrays, as is needed when a list of them is
         * read back from a Parcel.
         */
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

        public void setIsUse(boolean isUse) {
            this.isUse = isUse;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }
    }
}
