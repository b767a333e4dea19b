/*
 * Creator that the Parcel machinery calls to rebuild SubCourseMenu objects and arrays; it only
 * delegates to the package-visible Parcel constructor.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

final class SubCourseMenuCreator implements Parcelable.Creator<SubCourseMenu> {
    @Override
    public SubCourseMenu createFromParcel(Parcel source) {
        return new SubCourseMenu(source);
    }

    @Override
    public SubCourseMenu[] newArray(int size) {
        return new SubCourseMenu[size];
    }
}
