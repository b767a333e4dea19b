/*
 * Carries one package record as public fields and moves it between Android components through a
 * Parcel. writeToParcel and the Parcel constructor handle the fifteen fields in one fixed order,
 * and CREATOR is the entry Android uses to rebuild an instance or allocate an array of them.
 * Nothing here checks or derives any value; each field keeps whatever the caller or deserializer
 * set.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class LevelpackageInfo implements Parcelable {

    /**
     * id : 1
     * uid : 2
     * coupons_id : 3
     * start_time : 0
     * end_time : 0
     * status : 套餐状态：0-未使用，1-使用中，2-过期，3-结果，4-赠送
     * surplus_time : 25	//剩余小时数
     * used_hours : 30	//使用小时数
     * total_hours : 60	//总小时数
     * unit : 8	//过期天数
     */

    public int id;
    public int uid;
    public int coupons_id;
    public String coupons_code;
    public long create_time;
    public long start_time;
    public long end_time;
    /**
     * A String rather than an int code, so it is parceled with writeString and any comparison with
     * the status codes has to be done on text.
     */
    public String status;//0 未使用 1使用中 2 过期 3 结束 4赠送
    public int surplus_time; //剩余节数
    /**
     * A String among int counters, so its parcel calls are writeString and readString; changing
     * its type means changing both methods together.
     */
    public String used_hours; //使用节数
    public int total_hours; //总节数
    public int unit; //剩余天数
    public int course_id;//course_id对应的menu_id
    public int menu_id;

    public int total_time; //总分钟数

    public LevelpackageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order and types here must match the Parcel constructor exactly: a swapped pair, or an int
     * written where a long is read, shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.uid);
        dest.writeInt(this.coupons_id);
        dest.writeString(this.coupons_code);
        dest.writeLong(this.create_time);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeString(this.status);
        dest.writeInt(this.surplus_time);
        dest.writeString(this.used_hours);
        dest.writeInt(this.total_hours);
        dest.writeInt(this.unit);
        dest.writeInt(this.course_id);
        dest.writeInt(this.menu_id);
        dest.writeInt(this.total_time);
    }

    /**
     * A null String written above comes back as null here, so coupons_code, status and used_hours
     * survive the trip unchanged.
     */
    protected LevelpackageInfo(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.coupons_id = in.readInt();
        this.coupons_code = in.readString();
        this.create_time = in.readLong();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.status = in.readString();
        this.surplus_time = in.readInt();
        this.used_hours = in.readString();
        this.total_hours = in.readInt();
        this.unit = in.readInt();
        this.course_id = in.readInt();
        this.menu_id = in.readInt();
        this.total_time = in.readInt();
    }

    public static final Creator<LevelpackageInfo> CREATOR = new Creator<LevelpackageInfo>() {
        @Override
        public LevelpackageInfo createFromParcel(Parcel source) {
            return new LevelpackageInfo(source);
        }

        @Override
        public LevelpackageInfo[] newArray(int size) {
            return new LevelpackageInfo[size];
        }
    };
}
