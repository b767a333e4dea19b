package com.telrilio.videochat.fragment;

import android.view.View;

final class TeacherDetailFragment$$ViewInjector$1 implements View.OnClickListener {
    final TeacherDetailFragment fragment;

    TeacherDetailFragment$$ViewInjector$1(TeacherDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {

        fragment.onAvatar();
    }
}
