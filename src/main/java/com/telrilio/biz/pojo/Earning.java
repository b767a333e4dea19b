/*
 * Pairs a User with a boxed Float peso amount and passes both through an Android Parcel.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Earning implements Parcelable {
    public User user;
    /**
     * Must be non-null before parceling, since writeFloat takes a primitive float.
     */
    public Float peso;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes peso before user, and the constructor reads them in that order; user is written
        // with flags 0.
        dest.writeFloat(this.peso);
        dest.writeParcelable(this.user, 0);
    }

    public Earning() {
    }

    protected Earning(Parcel in) {
        this.peso = in.readFloat();
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<Earning> CREATOR = new Parcelable.Creator<Earning>() {
        @Override
        public Earning createFromParcel(Parcel source) {
            return new Earning(source);
        }

        @Override
        public Earning[] newArray(int size) {
            return new Earning[size];
        }
    };
}
