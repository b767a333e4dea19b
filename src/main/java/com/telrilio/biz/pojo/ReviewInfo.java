/*
 * Holds one review record as public fields and makes it Parcelable. The four rating fields and the
 * two time fields are Strings, while the ids are ints. writeToParcel and the Parcel constructor
 * must keep the same fourteen-field order and use the same read or write type for each field.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewInfo implements Parcelable {
    /**
     * id : 8
     * uid : 17
     * fid : 3
     * performance : 3
     * pronunciation : 3
     * vocabulary : 3
     * grammar : 3
     * status : 1
     * type : 0
     * create_time : 1470222232
     * update_time : 1470222232
     * course_id : 9
     * order_id : 7
     */

    public int id; //评号
    public int uid;
    public int fid;
    public String performance; //上课表现
    public String pronunciation; //发音
    public String vocabulary; //词汇
    public String grammar; //语法语感
    public int status;
    public int type;
    /**
     * Kept as a String rather than a long, so any conversion to a time is left to the code that
     * reads it; update_time works the same way.
     */
    public String create_time;
    public String update_time;
    public int course_id; //课程id
    public int order_id; //订单id
    /**
     * is_view has no entry in the sample above; it is parceled last, after order_id.
     */
    public int is_view;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.uid);
        dest.writeInt(this.fid);
        dest.writeString(this.performance);
        dest.writeString(this.pronunciation);
        dest.writeString(this.vocabulary);
        dest.writeString(this.grammar);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeInt(this.course_id);
        dest.writeInt(this.order_id);
        dest.writeInt(this.is_view);
    }

    public ReviewInfo() {
    }

    /**
     * Each read mirrors the write at the same position, so inserting a field in only one of the
     * two methods would shift every later value.
     */
    protected ReviewInfo(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.fid = in.readInt();
        this.performance = in.readString();
        this.pronunciation = in.readString();
        this.vocabulary = in.readString();
        this.grammar = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.course_id = in.readInt();
        this.order_id = in.readInt();
        this.is_view = in.readInt();
    }

    public static final Creator<ReviewInfo> CREATOR = new Creator<ReviewInfo>() {
        @Override
        public ReviewInfo createFromParcel(Parcel source) {
            return new ReviewInfo(source);
        }

        @Override
        public ReviewInfo[] newArray(int size) {
            return new ReviewInfo[size];
        }
    };
}
