/*
 * Carries two int fields, buy_id and surplus_time, and passes them through a Parcel in that order.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class MicroCourseInfo implements Parcelable {

    public int buy_id;
    public int surplus_time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.buy_id);
        dest.writeInt(this.surplus_time);
    }

    public MicroCourseInfo() {
    }

    /**
     * Must read buy_id before surplus_time to mirror writeToParcel. Both are plain ints, so
     * swapping them would go undetected and silently exchange the two values.
     */
    protected MicroCourseInfo(Parcel in) {
        this.buy_id = in.readInt();
        this.surplus_time = in.readInt();
    }

    public static final Creator<MicroCourseInfo> CREATOR = new Creator<MicroCourseInfo>() {
        @Override
        public MicroCourseInfo createFromParcel(Parcel source) {
            return new MicroCourseInfo(source);
        }

        @Override
        public MicroCourseInfo[] newArray(int size) {
            return new MicroCourseInfo[size];
        }
    };
}
