/*
 * Holds a teacher profile as public fields, adds five helpers that test the is_check review state,
 * and makes the whole record Parcelable. writeToParcel and the Parcel constructor share one
 * nineteen-field order. That order mixes ints, floats, Strings and the goodat string list, so each
 * position must keep its type in both methods.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Teacher implements Parcelable {
    public static final int CROWN_T = 1; // 皇冠教师
    // 教师在线状态
    public static final int ONLINE = 1; // 在线
    public static final int BUSY = 2; // 忙碌
    public static final int OFFLINE = 3; // 离线
    // 审核状态：0：未审核，1；审核通过，2：审核修改，3：审核不通过，4：待面试
    public static final int CHECK_UNACTIVE = 0; // 未激活
    public static final int CHECK_ACTIVE = 1; // 激活
    public static final int CHECK_MODIFY = 2; // 待修改
    public static final int CHECK_FAILED = 3; // 未通过
    public static final int CHECK_INTERVIEW = 4; // 待面试

    /**
     * evaluation_times : 0
     * evaluation_total : 0
     * prices : 0
     * education : 学历
     * experience : 经历
     * profile : 简介
     * online : 1 	//在线状态：1 在线 2 忙碌   3 离线
     * is_check : 1	//审核状态：0：未审核，1；审核通过，2：审核修改，3：审核不通过，4：待面试
     * skype :
     * fans : 粉丝
     * evaluate : 评语
     * crown : 2
     * not_comments_num : 没有评论
     * pay_prices : 0
     * grade : 等级
     * goodat :
     */

    public int evaluation_times;
    public int evaluation_total;
    public float prices;
    public String education;
    public String experience;
    public String profile;
    public int online;
    public int is_check;
    public String skype;
    public int fans;
    public String evaluate;
    public int crown;
    public int not_comments_num;
    public float pay_prices;
    public int grade;
    /**
     * A List, parceled with writeStringList and rebuilt with createStringArrayList. A null list is
     * written with a -1 length and read back as null, not as an empty list.
     */
    public List<String> goodat;
    public int base_call_time; // 用户所带的底薪
    public int call_time;
    public String region;


    /**
     * True only for CHECK_ACTIVE (1). For example, is_check 4 returns false here and true from
     * isCheckInterview.
     */
    public boolean isChecked() {
        return is_check == CHECK_ACTIVE;
    }

    public boolean isUnCheck() {
        return is_check == CHECK_UNACTIVE;
    }

    public boolean isCheckModify() {
        return is_check == CHECK_MODIFY;
    }

    public boolean isCheckFailed() {
        return is_check == CHECK_FAILED;
    }

    public boolean isCheckInterview() {
        return is_check == CHECK_INTERVIEW;
    }

    public Teacher() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format the Parcel constructor reads. Ints, floats, Strings and
     * the string list must sit in exactly these positions, and a new field must be added to both
     * methods at the same spot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.evaluation_times);
        dest.writeInt(this.evaluation_total);
        dest.writeFloat(this.prices);
        dest.writeString(this.education);
        dest.writeString(this.experience);
        dest.writeString(this.profile);
        dest.writeInt(this.online);
        dest.writeInt(this.is_check);
        dest.writeString(this.skype);
        dest.writeInt(this.fans);
        dest.writeString(this.evaluate);
        dest.writeInt(this.crown);
        dest.writeInt(this.not_comments_num);
        dest.writeFloat(this.pay_prices);
        dest.writeInt(this.grade);
        dest.writeStringList(this.goodat);
        dest.writeInt(this.base_call_time);
        dest.writeInt(this.call_time);
        dest.writeString(this.region);
    }

    protected Teacher(Parcel in) {
        this.evaluation_times = in.readInt();
        this.evaluation_total = in.readInt();
        this.prices = in.readFloat();
        this.education = in.readString();
        this.experience = in.readString();
        this.profile = in.readString();
        this.online = in.readInt();
        this.is_check = in.readInt();
        this.skype = in.readString();
        this.fans = in.readInt();
        this.evaluate = in.readString();
        this.crown = in.readInt();
        this.not_comments_num = in.readInt();
        this.pay_prices = in.readFloat();
        this.grade = in.readInt();
        this.goodat = in.createStringArrayList();
        this.base_call_time = in.readInt();
        this.call_time = in.readInt();
        this.region = in.readString();
    }

    public static final Creator<Teacher> CREATOR = new Creator<Teacher>() {
        @Override
        public Teacher createFromParcel(Parcel source) {
            return new Teacher(source);
        }

        @Override
        public Teacher[] newArray(int size) {
            return new Teacher[size];
        }
    };

}
