/*
 * An immutable filter option holding a label and an integer value, used as the list items and
 * selections of the filter screen. Equality depends on both fields, so a copy or a parcelled
 * instance matches the original item. Instances are cloned field by field and written to and read
 * from a Parcel in a fixed order.
 */
package com.telrilio.videochat.module.teacher.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterEntity implements Parcelable, Filter, Cloneable{
    private String displayName;
    private int value;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy(), so the CloneNotSupportedException declared here is never thrown
        // from this class.
        return copy();
    }

    public FilterEntity(String displayName, int value) {
        this.displayName = displayName;
        this.value = value;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Two entities are equal only when both value and label match; for example ("A",1) and ("A",2)
     * differ, and two null labels count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FilterEntity that = (FilterEntity) o;

        if (value != that.value) return false;
        return displayName != null ? displayName.equals(that.displayName) : that.displayName == null;

    }

    @Override
    public int hashCode() {
        // A null label contributes 0, so a null label with value 3 hashes to 3.
        int result = displayName != null ? displayName.hashCode() : 0;
        result = 31 * result + value;
        return result;
    }

    @Override
    public String toString() {
        return "FilterEntity{" +
                "displayName='" + displayName + '\'' +
                ", value=" + value +
                '}';
    }

    /**
     * Because the class implements Cloneable, Object.clone makes a shallow field-by-field copy;
     * the label string is shared, not duplicated, and the catch branch would leave the result
     * null.
     */
    public FilterEntity copy() {
        FilterEntity cloned = null;
        try {
            cloned = (FilterEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The label is written before the value, and the Parcel constructor below must read them in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeInt(this.value);
    }

    protected FilterEntity(Parcel in) {
        this.displayName = in.readString();
        this.value = in.readInt();
    }

    public static final Creator<FilterEntity> CREATOR = new Creator<FilterEntity>() {
        @Override
        public FilterEntity createFromParcel(Parcel source) {
            return new FilterEntity(source);
        }

        @Override
        public FilterEntity[] newArray(int size) {
            return new FilterEntity[size];
        }
    };
}
