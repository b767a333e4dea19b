package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Access token of the signed-in user, given at login (user.token) and by /user/token/refresh.
 * expire_time is in seconds since 1970; 0 means the server gave no end.
 */
public class Token implements Parcelable {

    public String token;
    public String refresh_token;
    public long expire_time;

    public Token() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.refresh_token);
        dest.writeLong(this.expire_time);
    }

    protected Token(Parcel in) {
        this.token = in.readString();
        this.refresh_token = in.readString();
        this.expire_time = in.readLong();
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel source) {
            return new Token(source);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
