/*
 * Groups a unit id and title with its list of Course entries and makes the whole group Parcelable,
 * nesting each course through Course.CREATOR.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MajorCourseUnit implements Parcelable {

    public int unitId;
    public String unitTitle;
    public ArrayList<Course> unitcourse;

    /**
     * The only constructor reads from a Parcel. A course list written as null comes back as null,
     * not as an empty list, because writeTypedList marks null with a -1 length.
     */
    protected MajorCourseUnit(Parcel in) {
        this.unitId = in.readInt();
        this.unitTitle = in.readString();
        this.unitcourse = in.createTypedArrayList(Course.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.unitId);
        dest.writeString(this.unitTitle);
        dest.writeTypedList(this.unitcourse);
    }

    public static final Creator<MajorCourseUnit> CREATOR = new Creator<MajorCourseUnit>() {
        @Override
        public MajorCourseUnit createFromParcel(Parcel source) {
            return new MajorCourseUnit(source);
        }

        @Override
        public MajorCourseUnit[] newArray(int size) {
            return new MajorCourseUnit[size];
        }
    };
}
