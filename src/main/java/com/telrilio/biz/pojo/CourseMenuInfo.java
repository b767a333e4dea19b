/*
 * Holds detail fields for a course menu entry, including prices, validity, progress, a time range
 * and a color, and passes them through an Android Parcel. writeToParcel and the Parcel
 * constructor, reached via CREATOR, use the same field sequence, which differs from declaration
 * order.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseMenuInfo implements Parcelable {
    public int id;
    public int pid;
    public String title;
    public String en_title;
    public Image pic;
    public Image banner;

    public String intro;
    public String en_intro;
    public int expiration;
    public int has_child;
    public int level;
    /**
     * Stored as an int here, while price is a string and CourseMenu keeps both prices as strings.
     */
    public int original_price;
    public String price;
    public int finished_num;
    public String start_time;
    public String end_time;
    public String color;
    public int is_buy;
    public CourseMenuInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes banner before pic, the reverse of CourseMenu, then original_price as an int and price
     * as a string. start_time, end_time and color come last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.pid);
        dest.writeString(this.title);
        dest.writeString(this.en_title);
        dest.writeInt(this.has_child);
        dest.writeParcelable(this.banner, flags);
        dest.writeParcelable(this.pic, flags);
        dest.writeInt(this.level);
        dest.writeString(this.intro);
        dest.writeString(this.en_intro);
        dest.writeInt(this.original_price);
        dest.writeString(this.price);
        dest.writeInt(this.expiration);
        dest.writeInt(this.finished_num);
        dest.writeInt(this.is_buy);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.color);
    }

    /**
     * Reads in the exact write sequence. Reading pic before banner would swap the two images, and
     * a type mismatch would misalign every later field.
     */
    protected CourseMenuInfo(Parcel in) {
        this.id = in.readInt();
        this.pid = in.readInt();
        this.title = in.readString();
        this.en_title = in.readString();
        this.has_child = in.readInt();
        this.banner = in.readParcelable(Image.class.getClassLoader());
        this.pic = in.readParcelable(Image.class.getClassLoader());
        this.level = in.readInt();
        this.intro = in.readString();
        this.en_intro = in.readString();
        this.original_price = in.readInt();
        this.price = in.readString();
        this.expiration = in.readInt();
        this.finished_num = in.readInt();
        this.is_buy = in.readInt();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.color = in.readString();
    }

    /**
     * Declared after the constructor, but being static it is set up when the class loads.
     */
    public static final Creator<CourseMenuInfo> CREATOR = new Creator<CourseMenuInfo>() {
        @Override
        public CourseMenuInfo createFromParcel(Parcel source) {
            return new CourseMenuInfo(source);
        }

        @Override
        public CourseMenuInfo[] newArray(int size) {
            return new CourseMenuInfo[size];
        }
    };
}
