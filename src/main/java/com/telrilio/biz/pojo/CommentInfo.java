/*
 * Holds one comment record with ids, text, ratings, status and a timestamp, and passes it through
 * an Android Parcel. writeToParcel and the Parcel constructor, reached via CREATOR, handle all
 * sixteen fields in the same order, each with a matching typed write and read.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentInfo implements Parcelable {
    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
    public int id;
    public int type;
    public int uid;
    public int fid;
    public String order_id;
    public String content;
    /**
     * Stored as a float, while the three numbered star_level fields below are ints; the parcel
     * uses writeFloat and readFloat for this field.
     */
    public float star_level;
    public int star_level1;
    public int star_level2;
    public int star_level3;
    public int status;
    /**
     * Written and read as a long, so both parcel methods must use the long calls here to keep
     * later fields aligned.
     */
    public long create_time;
    public String teacher_name;
    public int course_id;
    public String translation;
    public String call_id;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in declaration order. The Parcel constructor must read the same types in the
     * same sequence, for example four ints first and then order_id as a string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.uid);
        dest.writeInt(this.fid);
        dest.writeString(this.order_id);
        dest.writeString(this.content);
        dest.writeFloat(this.star_level);
        dest.writeInt(this.star_level1);
        dest.writeInt(this.star_level2);
        dest.writeInt(this.star_level3);
        dest.writeInt(this.status);
        dest.writeLong(this.create_time);
        dest.writeString(this.teacher_name);
        dest.writeInt(this.course_id);
        dest.writeString(this.translation);
        dest.writeString(this.call_id);
    }

    public CommentInfo() {
    }

    protected CommentInfo(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.uid = in.readInt();
        this.fid = in.readInt();
        this.order_id = in.readString();
        this.content = in.readString();
        this.star_level = in.readFloat();
        this.star_level1 = in.readInt();
        this.star_level2 = in.readInt();
        this.star_level3 = in.readInt();
        this.status = in.readInt();
        this.create_time = in.readLong();
        this.teacher_name = in.readString();
        this.course_id = in.readInt();
        this.translation = in.readString();
        this.call_id = in.readString();
    }
}
