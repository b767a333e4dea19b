/*
 * Bundles an oncall int with four nested objects (a Credit, a PackCourse, a Teacher and a
 * LevelpackageInfo) and makes the bundle Parcelable. Each nested object travels through
 * writeParcelable and comes back through readParcelable, so every nested type must itself be
 * Parcelable.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class UserJudge implements Parcelable {

    /**
     * oncall : 0       //1：老师在打学生，0：学生 1v1  1：批课  2：悬赏订单
     * credits : {"first_credits":250,"current_credits":7,"re_class_number":"92"}
     * packCourse : {"total_hours":1,"used_hours":1,"surplus_time":1,"tomorrow_time":1,"level":1,"show_num":2,"residual_hours":2}
     * teacher : {"evaluation_times":0,"evaluation_total":0,"prices":0,"education":"","experience":"","profile":"","online":0,"is_check":1,"skype":"","fans":0,"evaluate":"","crown":2,"not_comments_num":0,"pay_prices":0,"grade":0,"goodat":""}
     */

    public int oncall;
    public Credit credits;
    public PackCourse packCourse;
    public Teacher teacher;

    public LevelpackageInfo levelpackageInfo; // 当前套餐(小时包)

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.oncall);
        // writeParcelable records each object's class name before its fields, and writes a null
        // marker for a null field, so a missing nested object comes back as null.
        dest.writeParcelable(this.credits, flags);
        dest.writeParcelable(this.packCourse, flags);
        dest.writeParcelable(this.teacher, flags);
        dest.writeParcelable(this.levelpackageInfo, flags);
    }

    public UserJudge() {
    }

    protected UserJudge(Parcel in) {
        this.oncall = in.readInt();
        // Each read passes the nested class's own class loader so that the class name stored by
        // writeParcelable can be resolved. The four reads must follow the write order.
        this.credits = in.readParcelable(Credit.class.getClassLoader());
        this.packCourse = in.readParcelable(PackCourse.class.getClassLoader());
        this.teacher = in.readParcelable(Teacher.class.getClassLoader());
        this.levelpackageInfo = in.readParcelable(LevelpackageInfo.class.getClassLoader());
    }

    public static final Creator<UserJudge> CREATOR = new Creator<UserJudge>() {
        @Override
        public UserJudge createFromParcel(Parcel source) {
            return new UserJudge(source);
        }

        @Override
        public UserJudge[] newArray(int size) {
            return new UserJudge[size];
        }
    };
}
