/*
 * Parcelable profile record of one user: ids, name, type, personal details and a few account
 * counters and flags. writeToParcel writes the eleven fields in declaration order, the Parcel
 * constructor reads them back in the same order, and CREATOR builds instances from a Parcel.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Profile part of a user.
 */
public class UserInfo implements Parcelable {

    public int uid;
    public String user_name;
    public int user_type; // 1 教师 2 学生
    public int sex; // 1 男
    /**
     * Stored as a long so a seconds count past the int range still fits; it is written with
     * writeLong and read with readLong to keep the width.
     */
    public long birthday; // 秒
    public String job;
    public String interests;
    public int call_time; // 通话分钟数
    public String code; // 邀请码
    public int first_recharge; // 1 未首充
    public int is_ishow; // 已开通的 ishow 课程等级

    public UserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints, strings and the long are interleaved. Parcel reads are positional, so this
        // sequence and the constructor's reads must change together or every later field shifts.
        dest.writeInt(this.uid);
        dest.writeString(this.user_name);
        dest.writeInt(this.user_type);
        dest.writeInt(this.sex);
        dest.writeLong(this.birthday);
        dest.writeString(this.job);
        dest.writeString(this.interests);
        dest.writeInt(this.call_time);
        dest.writeString(this.code);
        dest.writeInt(this.first_recharge);
        dest.writeInt(this.is_ishow);
    }

    protected UserInfo(Parcel in) {
        this.uid = in.readInt();
        this.user_name = in.readString();
        this.user_type = in.readInt();
        this.sex = in.readInt();
        this.birthday = in.readLong();
        this.job = in.readString();
        this.interests = in.readString();
        this.call_time = in.readInt();
        this.code = in.readString();
        this.first_recharge = in.readInt();
        this.is_ishow = in.readInt();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
