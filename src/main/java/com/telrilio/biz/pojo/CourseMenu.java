/*
 * Describes a course menu entry with prices, progress, images and nested submenus, courses and
 * levels, and passes it through an Android Parcel. writeToParcel writes the fields in its own
 * sequence, not in declaration order, and the Parcel constructor reads them back in that sequence.
 * The nested Image, CourseMenu, Course and Level objects are parceled through their own CREATOR or
 * class loader.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CourseMenu implements Parcelable {
    public static final Creator<CourseMenu> CREATOR = new Creator<CourseMenu>() {
        @Override
        public CourseMenu createFromParcel(Parcel in) {
            return new CourseMenu(in);
        }

        @Override
        public CourseMenu[] newArray(int size) {
            return new CourseMenu[size];
        }
    };
    public int id;
    public int level;
    public String title;
    public String en_title;
    public int pid;
    public String price;
    public String original_price;
    public String intro;
    public String en_intro;
    public int is_buy;
    public int expiration; //有效期剩余时间
    public int finished_num; // 完成了的课时数量
    public ArrayList<CourseMenu> submenu;

    //当前课程为所属当前体系课程或者课程卡片的子课程？
    public ArrayList<Course> subcourse;
    //当前课程为所属当前体系课程或者课程包的子课程？
    public ArrayList<Level> sublevel;
    public Image banner;
    public Image pic;
    public int has_child;
    public int course_level;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence is id, pid, title, en_title, has_child, pic, banner, then level onward, with
     * price and original_price after the three lists. Any added field must be written and read at
     * the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.pid);
        dest.writeString(this.title);
        dest.writeString(this.en_title);
        dest.writeInt(this.has_child);
        // Writes pic before banner, the reverse of CourseMenuInfo, and the constructor reads them
        // in this order.
        dest.writeParcelable(this.pic, flags);
        dest.writeParcelable(this.banner, flags);
        dest.writeInt(this.level);
        dest.writeString(this.intro);
        dest.writeString(this.en_intro);
        dest.writeInt(this.finished_num);
        // Each writeTypedList call pairs with a createTypedArrayList that uses that element type's
        // CREATOR; submenu nests CourseMenu recursively.
        dest.writeTypedList(this.submenu);
        dest.writeTypedList(this.subcourse);
        dest.writeTypedList(this.sublevel);
        dest.writeString(price);
        dest.writeString(original_price);
        dest.writeInt(this.expiration);
        dest.writeInt(this.course_level);
        dest.writeInt(this.is_buy);
    }

    public CourseMenu() {
    }

    protected CourseMenu(Parcel in) {
        this.id = in.readInt();
        this.pid = in.readInt();
        this.title = in.readString();
        this.en_title = in.readString();
        this.has_child = in.readInt();
        this.pic = in.readParcelable(Image.class.getClassLoader());
        this.banner = in.readParcelable(Image.class.getClassLoader());
        this.level = in.readInt();
        this.intro = in.readString();
        this.en_intro = in.readString();
        this.finished_num = in.readInt();
        this.submenu = in.createTypedArrayList(CourseMenu.CREATOR);
        this.subcourse = in.createTypedArrayList(Course.CREATOR);
        this.sublevel = in.createTypedArrayList(Level.CREATOR);
        this.price = in.readString();
        this.original_price = in.readString();
        this.expiration = in.readInt();
        this.course_level = in.readInt();
        this.is_buy = in.readInt();
    }
}
