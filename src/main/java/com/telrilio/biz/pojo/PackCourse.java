/*
 * Holds seven int counters and parcels them in declaration order; the class carries the Deprecated
 * annotation. Its only constructor reads from a Parcel, so callers have no no-argument constructor
 * to use.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class PackCourse implements Parcelable {

    /**
     * total_hours : 1
     * used_hours : 1
     * surplus_time : 1
     * tomorrow_time : 1
     * level : 1
     * show_num : 2
     * residual_hours : 2
     */

    public int total_hours; //总节数
    public int used_hours; //已使用节数
    public int surplus_time; //剩余节数
    public int tomorrow_time;
    public int level;
    public int show_num;
    public int residual_hours; //剩余可使用节数
    //hours ---- hours
    //time ---- min

    protected PackCourse(Parcel in) {
        // Reads the seven ints in the same order that writeToParcel below writes them; the two
        // methods must change together.
        total_hours = in.readInt();
        used_hours = in.readInt();
        surplus_time = in.readInt();
        tomorrow_time = in.readInt();
        level = in.readInt();
        show_num = in.readInt();
        residual_hours = in.readInt();
    }

    public static final Creator<PackCourse> CREATOR = new Creator<PackCourse>() {
        @Override
        public PackCourse createFromParcel(Parcel in) {
            return new PackCourse(in);
        }

        @Override
        public PackCourse[] newArray(int size) {
            return new PackCourse[size];
        }
    };

    /**
     * All seven values are ints, so a reordering here still parses without error but assigns
     * values to the wrong fields on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total_hours);
        dest.writeInt(used_hours);
        dest.writeInt(surplus_time);
        dest.writeInt(tomorrow_time);
        dest.writeInt(level);
        dest.writeInt(show_num);
        dest.writeInt(residual_hours);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
