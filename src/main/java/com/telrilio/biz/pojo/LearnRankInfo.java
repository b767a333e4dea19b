/*
 * Holds one ranking row with position, user, call time, peso and avatar, and passes it through an
 * Android Parcel. Two type constants take the values 1 and 2.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class LearnRankInfo implements Parcelable {
    public static final int TYPE_RANK4DAY = 1;
    public static final int TYPE_RANK4WEEK = 2;
    public static final Creator<LearnRankInfo> CREATOR = new Creator<LearnRankInfo>() {
        @Override
        public LearnRankInfo createFromParcel(Parcel in) {
            return new LearnRankInfo(in);
        }

        @Override
        public LearnRankInfo[] newArray(int size) {
            return new LearnRankInfo[size];
        }
    };
    public int sn;
    public int uid;
    public String user_name;
    // 通话时长
    public int call_time;
    // 留学币
    public float peso;
    public String avatar;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is sn, uid, user_name, call_time, peso, avatar, each with its matching int, string
     * or float call, and the constructor mirrors it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sn);
        dest.writeInt(this.uid);
        dest.writeString(this.user_name);
        dest.writeInt(this.call_time);
        dest.writeFloat(this.peso);
        dest.writeString(this.avatar);
    }

    public LearnRankInfo() {
    }

    /**
     * Reads peso with readFloat, matching the float written, so the int and string fields around
     * it stay aligned.
     */
    protected LearnRankInfo(Parcel in) {
        this.sn = in.readInt();
        this.uid = in.readInt();
        this.user_name = in.readString();
        this.call_time = in.readInt();
        this.peso = in.readFloat();
        this.avatar = in.readString();
    }

}
