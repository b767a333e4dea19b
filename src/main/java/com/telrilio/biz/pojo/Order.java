/*
 * Pairs an order record with a user and sends both between screens as a Parcelable, nesting each
 * one's own parcel form.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A call record: the order itself and the other party of the call.
 */
public class Order implements Parcelable {

    public OrderInfo orderInfo;
    public User user;

    public Order() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order info is written before the user, and the constructor reads them in that order;
        // either one may be null.
        dest.writeParcelable(this.orderInfo, flags);
        dest.writeParcelable(this.user, flags);
    }

    protected Order(Parcel in) {
        // Each nested type is read with its own class loader so the Parcel can recreate it.
        this.orderInfo = in.readParcelable(OrderInfo.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
