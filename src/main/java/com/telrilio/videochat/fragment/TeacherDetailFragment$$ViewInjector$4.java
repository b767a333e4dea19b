package com.telrilio.videochat.fragment;

import android.view.View;

final class TeacherDetailFragment$$ViewInjector$4 implements View.OnClickListener {
    final TeacherDetailFragment fragment;

    TeacherDetailFragment$$ViewInjector$4(TeacherDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {

        fragment.onToggleTeacherInfo();
    }
}
