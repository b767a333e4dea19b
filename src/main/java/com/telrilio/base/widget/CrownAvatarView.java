/*
 * Stacks a crown image over an AvatarView inside a FrameLayout: the avatar fills the frame and the
 * crown sits at its top end corner, hidden until setCrown(true). setImage loads a URL into the
 * avatar through GlideUtils together with a round default avatar resource. The two setters act on
 * separate child views, so they can be called in either order.
 */
package com.telrilio.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrilio.base.R;
import com.telrilio.base.utils.GlideUtils;

/**
 * A teacher's avatar with a crown at its top right for crowned teachers.
 */
public class CrownAvatarView extends FrameLayout {

    private final AvatarView avatarView;
    private final ImageView crownView;

    public CrownAvatarView(Context context) {
        this(context, null);
    }

    public CrownAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new AvatarView(context);
        // CENTER_CROP fills the circular clip without empty bands.
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        crownView = new ImageView(context);
        crownView.setImageResource(R.drawable.ic_crown);
        crownView.setVisibility(View.GONE);
        addView(crownView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public void setImage(String url) {
        GlideUtils.loadPicNormal(getContext(), avatarView, url, R.drawable.ic_default_avatar_round);
    }

    public void setCrown(boolean crown) {
        crownView.setVisibility(crown ? View.VISIBLE : View.GONE);
    }
}
