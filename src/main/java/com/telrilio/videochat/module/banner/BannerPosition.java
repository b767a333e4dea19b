/*
 * Source-retained int constants for banner positions one to five; the annotation exists only at
 * compile time, so the values are plain ints.
 */
package com.telrilio.videochat.module.banner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BannerPosition {
    int POSITION_FIRST = 1;
    int POSITION_SECOND = 2;
    int POSITION_THIRD = 3;
    int POSITION_FOURTH = 4;
    int POSITION_FIFTH = 5;
}
