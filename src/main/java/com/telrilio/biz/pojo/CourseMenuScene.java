/*
 * Holds an id, a name and a photo string for one entry and passes them through an Android Parcel.
 * writeToParcel and the CREATOR-backed constructor write and read the three fields in declaration
 * order.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程体系一级目录对应的空间最新消息实体
 */
public class CourseMenuScene implements Parcelable {
    public int id;
    public String name;
    public String photo;

    public CourseMenuScene() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.photo);
    }

    /**
     * Reads an int, a string and a string, matching the writes; both sides must change together.
     */
    protected CourseMenuScene(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.photo = in.readString();
    }

    public static final Parcelable.Creator<CourseMenuScene> CREATOR = new Parcelable.Creator<CourseMenuScene>() {
        @Override
        public CourseMenuScene createFromParcel(Parcel source) {
            return new CourseMenuScene(source);
        }

        @Override
        public CourseMenuScene[] newArray(int size) {
            return new CourseMenuScene[size];
        }
    };
}
