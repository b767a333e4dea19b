package com.telrilio.videochat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TeacherDetailFragment_ViewBinding$1 extends DebouncingOnClickListener {
    final TeacherDetailFragment fragment;

    TeacherDetailFragment_ViewBinding$1(TeacherDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {

        fragment.onAvatar();
    }
}
