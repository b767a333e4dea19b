package com.dorlaria.utils;

import android.graphics.Color;

import com.telrilio.biz.pull.BaseItemDecoration;

/**
 * An empty gap of the given size between the items of a linear or grid list, none at its ends.
 */
public class SimpleDivider extends BaseItemDecoration {

    public SimpleDivider(int space) {
        super(space, Color.TRANSPARENT);
    }
}
