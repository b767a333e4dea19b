/*
 * Course menu node that can travel inside an Intent or Bundle as a Parcelable. writeToParcel
 * flattens its fields, and the Parcel constructor, reached through SubCourseMenuCreator, reads
 * them back, including the nested Image and the CourseInfo children.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubCourseMenu implements Parcelable{
    public int id;
    public int pid;
    public String title;
    public String en_title;
    public int has_child;
    public Image pic;
    public int level;
    public ArrayList<CourseInfo> subcourse;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back one for one, so
     * adding or moving a field here needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.pid);
        dest.writeString(this.title);
        dest.writeString(this.en_title);
        dest.writeInt(this.has_child);
        dest.writeParcelable(this.pic, flags);
        dest.writeInt(this.level);
        dest.writeTypedList(subcourse);
    }

    public static final Parcelable.Creator<SubCourseMenu> CREATOR = new SubCourseMenuCreator();

    public SubCourseMenu() {
    }

    protected SubCourseMenu(Parcel in) {
        this.id = in.readInt();
        this.pid = in.readInt();
        this.title = in.readString();
        this.en_title = in.readString();
        this.has_child = in.readInt();
        // Image's class loader lets the nested Parcelable be resolved while reading.
        this.pic = in.readParcelable(Image.class.getClassLoader());
        this.level = in.readInt();
        this.subcourse = in.createTypedArrayList(CourseInfo.CREATOR);
    }
}
