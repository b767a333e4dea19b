/*
 * Stand-in for the in-house com.tools library (not served by any registry): the platform
 * VideoView, used as it is (inflated from layouts).
 */
package com.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class IVideoView extends VideoView {

    public IVideoView(Context context) {
        super(context);
    }

    public IVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
