/*
 * Holds the three addresses of an uploaded picture and passes them between screens as a
 * Parcelable.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An uploaded picture: url is the full size, s_url the small one and s_url2 a second small size.
 */
public class Image implements Parcelable {

    public String url;
    public String s_url;
    public String s_url2;

    public Image() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three addresses are written and read in the same order, url then s_url then s_url2,
        // and any of them may be null.
        dest.writeString(this.url);
        dest.writeString(this.s_url);
        dest.writeString(this.s_url2);
    }

    protected Image(Parcel in) {
        this.url = in.readString();
        this.s_url = in.readString();
        this.s_url2 = in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
