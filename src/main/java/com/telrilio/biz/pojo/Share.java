/*
 * Parcelable carrier for the four strings a web page shares. Callers build it with the public
 * constructor. writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor,
 * which reads the fields in the same order they were written.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a web page shares: title, text, picture and link; passed to the web screens as an extra.
 */
public class Share implements Parcelable {

    public String title;
    public String pic;
    public String desc;
    public String url;

    /**
     * Takes the values as given with no checks; any of them may be null, and writeString and
     * readString carry a null through unchanged.
     */
    public Share(String title, String pic, String desc, String url) {
        this.title = title;
        this.pic = pic;
        this.desc = desc;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title, pic, desc, url in this order. The Parcel constructor reads them back by
        // position only, so reordering either side would put one string into another field.
        dest.writeString(this.title);
        dest.writeString(this.pic);
        dest.writeString(this.desc);
        dest.writeString(this.url);
    }

    protected Share(Parcel in) {
        this.title = in.readString();
        this.pic = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
    }

    public static final Creator<Share> CREATOR = new Creator<Share>() {
        @Override
        public Share createFromParcel(Parcel source) {
            return new Share(source);
        }

        @Override
        public Share[] newArray(int size) {
            return new Share[size];
        }
    };
}
