/*
 * Holds three int counters and passes them through an Android Parcel in declaration order.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Lastlevelpackage  implements Parcelable {
    public int user_hours;   //剩余课时
    public int total_hours;    //最大锁定课时
    public int surplus;    //倒计时

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes user_hours, total_hours and then surplus. The constructor must read the same three
     * ints in this sequence, or the values swap, for example surplus landing in user_hours.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.user_hours);
        dest.writeInt(this.total_hours);
        dest.writeInt(this.surplus);
    }

    public Lastlevelpackage() {
    }

    protected Lastlevelpackage(Parcel in) {
        this.user_hours = in.readInt();
        this.total_hours = in.readInt();
        this.surplus = in.readInt();
    }

    /**
     * Lets Parcel readers and typed lists rebuild instances through the protected constructor.
     */
    public static final Creator<Lastlevelpackage> CREATOR = new Creator<Lastlevelpackage>() {
        @Override
        public Lastlevelpackage createFromParcel(Parcel source) {
            return new Lastlevelpackage(source);
        }

        @Override
        public Lastlevelpackage[] newArray(int size) {
            return new Lastlevelpackage[size];
        }
    };
}
