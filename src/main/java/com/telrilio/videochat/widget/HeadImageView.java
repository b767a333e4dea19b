/*
 * Avatar image wrapped in a circular background view whose fill color shows a work state. initView
 * builds the oval once, cyan with a white stroke. setWorkState later recolors that same drawable,
 * and setAvatar loads the image through UserUtils.
 */
package com.telrilio.videochat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrilio.biz.pojo.Image;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.videochat.R;
import com.dorlaria.utils.ViewUtils;

public class HeadImageView extends FrameLayout {

    private ImageView avatarView;
    private View circleView;


    public HeadImageView(@NonNull Context context) {
        this(context, null);
    }

    public HeadImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_head_image, this);
        circleView = findViewById(R.id.iv_circle);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // The stroke width comes from ViewUtils.applyDimension applied to a value of 1.
        drawable.setStroke((int) ViewUtils.applyDimension(context,1,1.0F), Color.WHITE);
        drawable.setColor(Color.CYAN);
        ViewCompat.setBackground(circleView,drawable);
    }

    public void setAvatar(Image avatar){
        UserUtils.loadCircleAvatarImage(getContext(),avatarView,avatar);
    }

    /**
     * Recolors the existing oval in place with the color UserUtils.getStatusColor gives for the
     * state, keeping its shape and stroke. If the background has been replaced by something other
     * than a GradientDrawable, the call does nothing.
     */
    public void setWorkState(int state){
        Drawable drawable = circleView.getBackground();
        if (drawable != null && drawable instanceof GradientDrawable){
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(UserUtils.getStatusColor(getContext(), state));
            ViewCompat.setBackground(circleView,gradientDrawable);
        }
    }


}
