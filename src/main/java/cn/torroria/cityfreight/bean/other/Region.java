/*
 * Row model that serves both DBFlow, through the @Table mapping, and Android's Parcel.
 * writeToParcel and the Parcel constructor handle the seven fields in one shared order. CREATOR
 * relies on that order to rebuild an equal object.
 */
package cn.torroria.cityfreight.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import cn.torroria.cityfreight.config.dbflow.AppDatabase;

import com.raizlabs.android.dbflow.annotation.Table;

/**
 * One row of the local region table (filled from assets/region.sql, see RegionRepository): a province
 * (type 1) or a city (type 2); parent_id is the id of the province a city belongs to, depth 1 marks
 * the municipalities. The fields are package-private so Region_Table can fill them from a cursor.
 * Parcelable because PoiPickDialogFragment passes it in its arguments.
 */
@Table(database = AppDatabase.class)
public class Region implements Parcelable {
    int id;
    int parent_id;
    String name;
    String pinyin;
    int type;
    int depth;
    String adcode;

    /**
     * This no-arg constructor is what Region_Table.newInstance calls to make an empty row before
     * loadFromCursor fills it.
     */
    public Region() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, int, string, string, int, int, string.
     * Reordering either side corrupts every field after the change.
     */
    protected Region(Parcel in) {
        id = in.readInt();
        parent_id = in.readInt();
        name = in.readString();
        pinyin = in.readString();
        type = in.readInt();
        depth = in.readInt();
        adcode = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getAdcode() {
        return adcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(parent_id);
        dest.writeString(name);
        dest.writeString(pinyin);
        dest.writeInt(type);
        dest.writeInt(depth);
        dest.writeString(adcode);
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return new Region(in);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
