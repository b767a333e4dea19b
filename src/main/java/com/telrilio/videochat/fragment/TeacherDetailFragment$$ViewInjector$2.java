package com.telrilio.videochat.fragment;

import android.view.View;

final class TeacherDetailFragment$$ViewInjector$2 implements View.OnClickListener {
    final TeacherDetailFragment fragment;

    TeacherDetailFragment$$ViewInjector$2(TeacherDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {

        fragment.onStartStudy(view);
    }
}
