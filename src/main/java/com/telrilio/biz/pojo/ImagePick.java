/*
 * Pairs an Image with a selected flag and passes both through an Android Parcel.
 */
package com.telrilio.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagePick implements Parcelable {

    public static final Creator<ImagePick> CREATOR = new Creator<ImagePick>() {
        @Override
        public ImagePick createFromParcel(Parcel in) {
            return new ImagePick(in);
        }

        @Override
        public ImagePick[] newArray(int size) {
            return new ImagePick[size];
        }
    };
    public Image image;
    public boolean isSelected;

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the boolean as a byte, 1 for true and 0 for false. The constructor treats only 1
        // as true.
        dest.writeParcelable(this.image, 0);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    public ImagePick() {
    }

    /**
     * Starts unselected; the two-argument constructor sets the flag explicitly.
     */
    public ImagePick(Image image) {
        this.image = image;
        this.isSelected = false;
    }

    public ImagePick(Image image, boolean isSelected) {
        this.image = image;
        this.isSelected = isSelected;
    }

    protected ImagePick(Parcel in) {
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.isSelected = in.readByte() == 1;
    }
}
