/*
 * Holds a remark_name and a description string and makes the pair Parcelable.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Remark implements Parcelable {
    /**
     * remark_name : 备注名
     * description : 9-2 13:30 XL132
     */

    public String remark_name;
    public String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.remark_name);
        dest.writeString(this.description);
    }

    public Remark() {
    }

    /**
     * Reads remark_name and then description, the order writeToParcel writes them. Both are
     * Strings, so swapping the calls would silently exchange the two texts.
     */
    protected Remark(Parcel in) {
        this.remark_name = in.readString();
        this.description = in.readString();
    }

    public static final Creator<Remark> CREATOR = new Creator<Remark>() {
        @Override
        public Remark createFromParcel(Parcel source) {
            return new Remark(source);
        }

        @Override
        public Remark[] newArray(int size) {
            return new Remark[size];
        }
    };
}
