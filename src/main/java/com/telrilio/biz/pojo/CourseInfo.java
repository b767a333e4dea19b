/*
 * Describes one course and travels between screens as a Parcelable. Its ten fields are written in
 * a fixed order and read back in the same order.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The description part of a course (Course.courseInfo). unitId comes as text and is parsed by the
 * callers; level and rating are labels.
 */
public class CourseInfo implements Parcelable {

    public int id;
    public String title;
    public String content;
    public String course;
    public String pic;
    public String level;
    public String rating;
    public int menu_id;
    /**
     * A null or non-numeric value reaches the callers unchanged, because nothing here checks it.
     */
    public String unitId;
    public int finished_num;

    public CourseInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match CourseInfo(Parcel) field for field. A new field must be added
        // at the same place in both methods, or every later field is read from the wrong slot.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.course);
        dest.writeString(this.pic);
        dest.writeString(this.level);
        dest.writeString(this.rating);
        dest.writeInt(this.menu_id);
        dest.writeString(this.unitId);
        dest.writeInt(this.finished_num);
    }

    protected CourseInfo(Parcel in) {
        // Any of the strings may be null; writeString and readString keep a null as null.
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.course = in.readString();
        this.pic = in.readString();
        this.level = in.readString();
        this.rating = in.readString();
        this.menu_id = in.readInt();
        this.unitId = in.readString();
        this.finished_num = in.readInt();
    }

    public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
        @Override
        public CourseInfo createFromParcel(Parcel source) {
            return new CourseInfo(source);
        }

        @Override
        public CourseInfo[] newArray(int size) {
            return new CourseInfo[size];
        }
    };
}
