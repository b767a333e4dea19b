/*
 * Carries a course from the server between screens as a Parcelable. The parent type and its nested
 * progress type each write their fields, then read them back in the same order through a Parcel
 * constructor. The ppt pages travel as a typed list.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A course as /course/get returns it: each part is filled only when named in "fields"
 * (e.g. "ppt,courseInfo").
 */
public class Course implements Parcelable {

    public CourseInfo courseInfo;
    public CourseStatus courseStatus;
    public ArrayList<Page> ppt;

    /**
     * The signed-in user's progress in the course.
     */
    public static class CourseStatus implements Parcelable {

        public int complete; // 1 已学完

        public CourseStatus() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.complete);
        }

        protected CourseStatus(Parcel in) {
            this.complete = in.readInt();
        }

        public static final Creator<CourseStatus> CREATOR = new Creator<CourseStatus>() {
            @Override
            public CourseStatus createFromParcel(Parcel source) {
                return new CourseStatus(source);
            }

            @Override
            public CourseStatus[] newArray(int size) {
                return new CourseStatus[size];
            }
        };
    }

    public Course() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes must match the reads in Course(Parcel): info, then status, then
        // pages.
        dest.writeParcelable(this.courseInfo, flags);
        dest.writeParcelable(this.courseStatus, flags);
        // writeTypedList also records a null list, so a missing ppt comes back as null rather than
        // as an empty list.
        dest.writeTypedList(this.ppt);
    }

    protected Course(Parcel in) {
        // Each nested object is read with its own class loader so the Parcel can recreate it; a
        // null written here is read back as null.
        this.courseInfo = in.readParcelable(CourseInfo.class.getClassLoader());
        this.courseStatus = in.readParcelable(CourseStatus.class.getClassLoader());
        // Page.CREATOR rebuilds each page in the list.
        this.ppt = in.createTypedArrayList(Page.CREATOR);
    }

    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
