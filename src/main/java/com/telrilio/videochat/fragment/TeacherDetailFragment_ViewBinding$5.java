package com.telrilio.videochat.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TeacherDetailFragment_ViewBinding$5 extends DebouncingOnClickListener {
    final TeacherDetailFragment fragment;

    TeacherDetailFragment_ViewBinding$5(TeacherDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {

        fragment.onStartChat(view);
    }
}
