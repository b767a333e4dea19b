/*
 * Holds seven payment request parameters as Strings and makes them Parcelable, writing and reading
 * them in declaration order.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class WXPayParam implements Parcelable {


    /**
     * appid : YOUR_WX_APP_ID
     * partnerid : YOUR_WX_PARTNER_ID
     * noncestr : 9d9edbdb327926df6d5ed12d0b498b63
     * sign : 8DCE64DCF471F2745C3BD615CADAA034
     * prepayid : wx20160530163453a9c49fb8710346447608
     * trade_type : APP
     * timestamp : 1464597293
     */

    public String appid;
    public String partnerid;
    public String noncestr;
    public String sign;
    public String prepayid;
    public String trade_type;
    /**
     * Kept as a String like every other field here, so it is passed on as received, with no
     * numeric conversion.
     */
    public String timestamp;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All seven fields are Strings, so a reordered write still parses but hands each value to the
     * wrong field on the other side; keep this order identical to the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appid);
        dest.writeString(this.partnerid);
        dest.writeString(this.noncestr);
        dest.writeString(this.sign);
        dest.writeString(this.prepayid);
        dest.writeString(this.trade_type);
        dest.writeString(this.timestamp);
    }

    public WXPayParam() {
    }

    /**
     * A null field written above reads back as null here.
     */
    protected WXPayParam(Parcel in) {
        this.appid = in.readString();
        this.partnerid = in.readString();
        this.noncestr = in.readString();
        this.sign = in.readString();
        this.prepayid = in.readString();
        this.trade_type = in.readString();
        this.timestamp = in.readString();
    }

    public static final Creator<WXPayParam> CREATOR = new Creator<WXPayParam>() {
        @Override
        public WXPayParam createFromParcel(Parcel source) {
            return new WXPayParam(source);
        }

        @Override
        public WXPayParam[] newArray(int size) {
            return new WXPayParam[size];
        }
    };
}
