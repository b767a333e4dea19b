/*
 * Holds a user's balance and passes it between screens as a Parcelable, writing its two values and
 * reading them back in the same order.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Balance of a user: credits is the money left, taocan_surplus the package lessons left.
 */
public class Credit implements Parcelable {

    public float credits;
    public int taocan_surplus;

    public Credit() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The float is written before the int, and Credit(Parcel) must read them in that order.
        dest.writeFloat(this.credits);
        dest.writeInt(this.taocan_surplus);
    }

    protected Credit(Parcel in) {
        this.credits = in.readFloat();
        this.taocan_surplus = in.readInt();
    }

    public static final Creator<Credit> CREATOR = new Creator<Credit>() {
        @Override
        public Credit createFromParcel(Parcel source) {
            return new Credit(source);
        }

        @Override
        public Credit[] newArray(int size) {
            return new Credit[size];
        }
    };
}
