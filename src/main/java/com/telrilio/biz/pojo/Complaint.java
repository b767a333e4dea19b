/*
 * Holds one node of a tree of complaint entries, whose list field holds child Complaint nodes, and
 * passes the whole tree through an Android Parcel.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Complaint implements Parcelable {


    public int id;

    public int level;
    public String title;
    public int status;
    public int pid;
    public int sort;

    public ArrayList<Complaint> list;

    /**
     * Only parcel construction is offered. Children are rebuilt recursively through CREATOR, which
     * is declared below but, being static, is initialized before any instance exists.
     */
    protected Complaint(Parcel in) {
        id = in.readInt();
        level = in.readInt();
        title = in.readString();
        status = in.readInt();
        pid = in.readInt();
        sort = in.readInt();
        list = in.createTypedArrayList(Complaint.CREATOR);
    }

    public static final Creator<Complaint> CREATOR = new Creator<Complaint>() {
        @Override
        public Complaint createFromParcel(Parcel in) {
            return new Complaint(in);
        }

        @Override
        public Complaint[] newArray(int size) {
            return new Complaint[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes children last with writeTypedList, which also handles a null list, to match
     * createTypedArrayList in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(level);
        dest.writeString(title);
        dest.writeInt(status);
        dest.writeInt(pid);
        dest.writeInt(sort);
        dest.writeTypedList(list);
    }
}
