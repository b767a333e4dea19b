package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A per-call billing order: talk_time is the number of seconds the balance pays for. Passed to the
 * comment screen as an extra.
 */
public class BillingOrder implements Parcelable {

    public int order_id;
    public int talk_time;

    public BillingOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order_id);
        dest.writeInt(this.talk_time);
    }

    protected BillingOrder(Parcel in) {
        this.order_id = in.readInt();
        this.talk_time = in.readInt();
    }

    public static final Creator<BillingOrder> CREATOR = new Creator<BillingOrder>() {
        @Override
        public BillingOrder createFromParcel(Parcel source) {
            return new BillingOrder(source);
        }

        @Override
        public BillingOrder[] newArray(int size) {
            return new BillingOrder[size];
        }
    };
}
