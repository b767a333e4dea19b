/*
 * Load-more states that also serve as the footer row's view type; the values sit near
 * Integer.MAX_VALUE, below the header type and away from item types.
 */
package com.dorlaria.adapter;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 当前Item类型
 */
@IntDef(value = {ViewType.DEFAULT, ViewType.NO_MORE, ViewType.LOAD_ERROR, ViewType.LOADING})
@Retention(value = RetentionPolicy.SOURCE)
public @interface ViewType {
    int DEFAULT = Integer.MAX_VALUE - 6;
    int NO_MORE = Integer.MAX_VALUE - 5;
    int LOAD_ERROR = Integer.MAX_VALUE - 4;
    int LOADING = Integer.MAX_VALUE - 3;
}
