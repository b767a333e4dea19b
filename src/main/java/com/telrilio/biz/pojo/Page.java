/*
 * Parcelable wrapper around one slide page's picture, so a page can be put into a Parcel and
 * rebuilt from it. writeToParcel writes the single Image field, the protected Parcel constructor
 * reads it back, and CREATOR calls that constructor.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of a course's slides; pic is the page picture.
 */
public class Page implements Parcelable {

    public Image pic;

    public Page() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.pic, flags);
    }

    protected Page(Parcel in) {
        // Reads the one value written by writeToParcel, using Image's class loader; a null pic was
        // written as a null marker and comes back as null.
        this.pic = in.readParcelable(Image.class.getClassLoader());
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel source) {
            return new Page(source);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}
