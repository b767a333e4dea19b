/*
 * Holds a list of Earning entries and passes it through an Android Parcel as a typed list.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EarningList implements Parcelable {
    public ArrayList<Earning> lists;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes each Earning through its writeToParcel. The constructor rebuilds them
     * with Earning.CREATOR, and a null list comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.lists);
    }

    public EarningList() {
    }

    protected EarningList(Parcel in) {
        this.lists = in.createTypedArrayList(Earning.CREATOR);
    }

    public static final Parcelable.Creator<EarningList> CREATOR = new Parcelable.Creator<EarningList>() {
        @Override
        public EarningList createFromParcel(Parcel source) {
            return new EarningList(source);
        }

        @Override
        public EarningList[] newArray(int size) {
            return new EarningList[size];
        }
    };
}
