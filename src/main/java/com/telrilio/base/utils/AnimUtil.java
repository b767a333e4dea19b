package com.telrilio.base.utils;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Ready-made view animations.
 */
public class AnimUtil {

    /**
     * Grows the view from nothing to full size around its centre in 300 ms.
     */
    public static Animation getDefaultScaleAnimation() {
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        return animation;
    }
}
