/*
 * A parcelable filter option that exposes a display label and an integer value.
 */
package com.telrilio.videochat.module.teacher.filter;

import android.os.Parcelable;

public interface Filter extends Parcelable{
    String getDisplayName();
    int getValue();
}
