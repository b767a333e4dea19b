package com.telrilio.videochat.fragment;

import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

class TeacherDetailFragmentClosure5 implements ValueAnimator.AnimatorUpdateListener {
    final TeacherDetailFragment fragment;

    TeacherDetailFragmentClosure5(TeacherDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup.LayoutParams layoutParams = this.fragment.teacherContent.getLayoutParams();
        layoutParams.height = ((Integer) animator.getAnimatedValue()).intValue();
        this.fragment.teacherContent.setLayoutParams(layoutParams);
    }
}
