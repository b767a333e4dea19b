/*
 * Turns RoundImageView's clip into a circle by making the corner radius half the shorter side.
 */
package com.telrilio.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A user's picture, drawn as a circle.
 */
public class AvatarView extends RoundImageView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getCornerRadius() {
        // 80x80 gives radius 40, a circle; 100x60 gives 30, a pill shape.
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
