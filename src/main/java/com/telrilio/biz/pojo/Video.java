/*
 * Parcelable pair of strings for a video: its url and a thumbnail. writeToParcel writes url then
 * thumbnail, the Parcel constructor reads them back in that order, and CREATOR rebuilds a Video
 * from a Parcel.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A teacher's intro video; thumbnail is set by the app from the avatar before showing it.
 */
public class Video implements Parcelable {

    public String url;
    public String thumbnail;

    public Video() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either string may be null; writeString and readString keep a null as null.
        dest.writeString(this.url);
        dest.writeString(this.thumbnail);
    }

    protected Video(Parcel in) {
        this.url = in.readString();
        this.thumbnail = in.readString();
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
