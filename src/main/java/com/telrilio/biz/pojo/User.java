/*
 * Parcelable bundle of every part of a user that the server may return, plus the nested Dynamic
 * type. writeToParcel writes the parts one after another, and the Parcel constructor reads them
 * back in exactly that sequence. Each nested part is written with its own writeToParcel and read
 * back with its class's loader, and photo is written as a typed list. Any part may be null and
 * survives the round trip as null.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A user (student or teacher) as /user/get and /user/login return it. Each part is filled only when
 * it is asked for in the "fields" parameter, so any of them may be null.
 */
public class User implements Parcelable {

    /**
     * Each field below is a separate part, so code reading a User must check each one for null
     * rather than assuming the whole object is filled.
     */
    public UserInfo userInfo;
    public Teacher teacher;
    public Credit credits;
    public Image avatar;
    public Dynamic dynamic;
    public ArrayList<Image> photo;
    public Video video;
    public Token token;
    public Remark remark;
    public LevelpackageInfo levelpackageInfo; // 当前套餐
    public PackCourse packcourse;
    public String bestTeacher;

    /**
     * Relation of the signed-in user to this one.
     */
    public static class Dynamic implements Parcelable {

        public int attension; // 1 已关注
        public int attension_num; // 关注数
        public int online_alert; // 1 上线提醒

        public Dynamic() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.attension);
            dest.writeInt(this.attension_num);
            dest.writeInt(this.online_alert);
        }

        protected Dynamic(Parcel in) {
            this.attension = in.readInt();
            this.attension_num = in.readInt();
            this.online_alert = in.readInt();
        }

        public static final Creator<Dynamic> CREATOR = new Creator<Dynamic>() {
            @Override
            public Dynamic createFromParcel(Parcel source) {
                return new Dynamic(source);
            }

            @Override
            public Dynamic[] newArray(int size) {
                return new Dynamic[size];
            }
        };
    }

    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.teacher, flags);
        dest.writeParcelable(this.credits, flags);
        dest.writeParcelable(this.avatar, flags);
        dest.writeParcelable(this.dynamic, flags);
        // writeTypedList writes the count and then each Image; a null list is written as a -1
        // count, which createTypedArrayList in the constructor turns back into null rather than an
        // empty list.
        dest.writeTypedList(this.photo);
        dest.writeParcelable(this.video, flags);
        dest.writeParcelable(this.token, flags);
        dest.writeParcelable(this.remark, flags);
        dest.writeParcelable(this.levelpackageInfo, flags);
        dest.writeParcelable(this.packcourse, flags);
        // bestTeacher is written last as a plain string, so the constructor must read it last.
        dest.writeString(this.bestTeacher);
    }

    protected User(Parcel in) {
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.teacher = in.readParcelable(Teacher.class.getClassLoader());
        this.credits = in.readParcelable(Credit.class.getClassLoader());
        this.avatar = in.readParcelable(Image.class.getClassLoader());
        this.dynamic = in.readParcelable(Dynamic.class.getClassLoader());
        // Uses Image.CREATOR directly rather than a class loader because the list was written with
        // writeTypedList, which stores no class names.
        this.photo = in.createTypedArrayList(Image.CREATOR);
        this.video = in.readParcelable(Video.class.getClassLoader());
        this.token = in.readParcelable(Token.class.getClassLoader());
        this.remark = in.readParcelable(Remark.class.getClassLoader());
        this.levelpackageInfo = in.readParcelable(LevelpackageInfo.class.getClassLoader());
        this.packcourse = in.readParcelable(PackCourse.class.getClassLoader());
        this.bestTeacher = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
