/*
 * Holds the four optional filter selections of the filter screen and turns them into request
 * parameters. FilterView fills the package-private fields directly when the user confirms and
 * reads them back to restore the selection. A null field means no choice in that group and is
 * omitted from the parameter map. The object can be copied shallowly, compared, and passed through
 * a Parcel.
 */
package com.telrilio.videochat.module.teacher.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.telrilio.base.utils.LogUtil;

import java.util.HashMap;

public class FilterParam implements Parcelable, Cloneable {
    /**
     * Each field is null when nothing is chosen; the values come from FilterEntity instances built
     * in FilterView.
     */
    Filter followState;
    Filter filterType;
    Filter onlineState;
    Filter gender;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Shallow copy: the clone shares the same four Filter references as the original.
     */
    public FilterParam copy() {
        FilterParam cloned = null;
        try {
            cloned = (FilterParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloned;
    }

    /**
     * user_type, evaluate and is_index are always set to 1, while the other keys appear only for
     * non-null selections; for example gender value 1 and filterType value 3 yield sex=1 and
     * rank_attention=1 plus the three fixed keys.
     */
    public HashMap<String, String> toParamMap() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_type", Integer.toString(1));
        if (gender != null) {
            params.put("sex", Integer.toString(gender.getValue()));
        }
        if (onlineState != null) {
            params.put("online", Integer.toString(onlineState.getValue()));
        }
        if (followState != null) {
            params.put("attention", String.valueOf(followState.getValue()));
        }
        params.put("evaluate", String.valueOf(1));
        params.put("is_index", String.valueOf(1));
        if (filterType != null) {
            // fromValue maps any unknown value to ALL, which reaches the default branch and adds
            // no rank key, so at most one rank key is ever added.
            switch (FilterType.fromValue(filterType.getValue())) {
                case GOOD:
                    params.put("rank_star", "1");
                    break;
                case EXPERIENCED:
                    params.put("rank_time", "1");
                    break;
                case POPULAR:
                    params.put("rank_attention", "1");
                    break;
                default:
                    break;
            }
        }
        // Logs the whole map as JSON on every call.
        LogUtil.e("toParam-->>\n" + new Gson().toJson(params));
        return params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FilterParam that = (FilterParam) o;

        // Each field is compared with Filter.equals, treating two nulls as equal.
        if (followState != null ? !followState.equals(that.followState) : that.followState != null)
            return false;
        if (filterType != null ? !filterType.equals(that.filterType) : that.filterType != null)
            return false;
        if (onlineState != null ? !onlineState.equals(that.onlineState) : that.onlineState != null)
            return false;
        return gender != null ? gender.equals(that.gender) : that.gender == null;

    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with the usual multiply-by-31 scheme, using 0 for nulls,
        // consistent with equals.
        int result = followState != null ? followState.hashCode() : 0;
        result = 31 * result + (filterType != null ? filterType.hashCode() : 0);
        result = 31 * result + (onlineState != null ? onlineState.hashCode() : 0);
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FilterParam{" +
                "followState=" + followState +
                ", filterType=" + filterType +
                ", onlineState=" + onlineState +
                ", gender=" + gender +
                '}';
    }

    public FilterParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records each object's concrete class, so a FilterEntity is rebuilt on read;
     * null fields are written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.followState, flags);
        dest.writeParcelable(this.filterType, flags);
        dest.writeParcelable(this.onlineState, flags);
        dest.writeParcelable(this.gender, flags);
    }

    /**
     * Fields must be read in the same order they are written; the Filter class loader is used to
     * load the concrete parcelable class.
     */
    protected FilterParam(Parcel in) {
        this.followState = in.readParcelable(Filter.class.getClassLoader());
        this.filterType = in.readParcelable(Filter.class.getClassLoader());
        this.onlineState = in.readParcelable(Filter.class.getClassLoader());
        this.gender = in.readParcelable(Filter.class.getClassLoader());
    }

    public static final Creator<FilterParam> CREATOR = new Creator<FilterParam>() {
        @Override
        public FilterParam createFromParcel(Parcel source) {
            return new FilterParam(source);
        }

        @Override
        public FilterParam[] newArray(int size) {
            return new FilterParam[size];
        }
    };
}
