package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sub-level of a course menu (CourseMenu.sublevel). The app reads none of its fields; it is only
 * carried along when a menu is passed between screens.
 */
public class Level implements Parcelable {

    public Level() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected Level(Parcel in) {
    }

    public static final Creator<Level> CREATOR = new Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel source) {
            return new Level(source);
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };
}
