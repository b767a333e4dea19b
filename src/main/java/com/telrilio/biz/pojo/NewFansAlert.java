/*
 * Holds a single has_new_fans int and makes it Parcelable; FANSALERT_YES and FANSALERT_NO name the
 * values 1 and 0.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class NewFansAlert implements Parcelable {
    /**
     * These name the two values of has_new_fans. Nothing in the class restricts the field to them,
     * so any other int read from a parcel is kept as is.
     */
    public static final int FANSALERT_YES = 1;
    public static final int FANSALERT_NO = 0;
    /**
     * has_new_fans : 1	//是否有新粉；	1 表示 有新粉丝 0 表示没有新粉丝
     */
    public int has_new_fans;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.has_new_fans);
    }

    public NewFansAlert() {
    }

    protected NewFansAlert(Parcel in) {
        this.has_new_fans = in.readInt();
    }

    public static final Creator<NewFansAlert> CREATOR = new Creator<NewFansAlert>() {
        @Override
        public NewFansAlert createFromParcel(Parcel source) {
            return new NewFansAlert(source);
        }

        @Override
        public NewFansAlert[] newArray(int size) {
            return new NewFansAlert[size];
        }
    };
}
