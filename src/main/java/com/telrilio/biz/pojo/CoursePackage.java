/*
 * Pairs a CourseMenu with a LevelpackageInfo and parcels both as nested Parcelable objects, each
 * rebuilt with its own class loader.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class CoursePackage implements Parcelable {
    public CourseMenu courseMenu;
    public LevelpackageInfo packageInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes courseMenu and then packageInfo. writeParcelable stores each object's class name, so
     * a null field is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.courseMenu, flags);
        dest.writeParcelable(this.packageInfo, flags);
    }

    public CoursePackage() {
    }

    /**
     * Reads in the write order, using each type's class loader to find its CREATOR.
     */
    protected CoursePackage(Parcel in) {
        this.courseMenu = in.readParcelable(CourseMenu.class.getClassLoader());
        this.packageInfo = in.readParcelable(LevelpackageInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<CoursePackage> CREATOR = new Parcelable.Creator<CoursePackage>() {
        @Override
        public CoursePackage createFromParcel(Parcel source) {
            return new CoursePackage(source);
        }

        @Override
        public CoursePackage[] newArray(int size) {
            return new CoursePackage[size];
        }
    };
}
