/*
 * Holds one banner's string fields and an int type, and moves them through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner implements Parcelable {
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
    public String id;
    public String image_url;
    public String link;
    public String vice_title;
    public String title;
    public String module;
    public String position;
    public String share_url;
    public int type;

    public Banner() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order puts title before vice_title and share_url before module, which differs from the
     * field declaration order. It must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image_url);
        dest.writeString(this.link);
        dest.writeString(this.title);
        dest.writeString(this.vice_title);
        dest.writeString(this.share_url);
        dest.writeString(this.module);
        dest.writeString(this.position);
        dest.writeInt(this.type);
    }

    /**
     * Reads nine values in the write order; reordering either side shifts every later string into
     * the wrong field.
     */
    protected Banner(Parcel in) {
        this.id = in.readString();
        this.image_url = in.readString();
        this.link = in.readString();
        this.title = in.readString();
        this.vice_title = in.readString();
        this.share_url = in.readString();
        this.module = in.readString();
        this.position = in.readString();
        this.type = in.readInt();
    }
}
