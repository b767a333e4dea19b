package com.telrilio.videochat.fragment;

class TeacherDetailFragmentClosure6 implements Runnable {
    final TeacherDetailFragment fragment;

    TeacherDetailFragmentClosure6(TeacherDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.switchButton.setOnSwitchStateChangeListener(null);
        this.fragment.switchButton.setOn(1 == this.fragment.teacher.dynamic.online_alert);
        this.fragment.switchButton.setOnSwitchStateChangeListener(this.fragment);
    }
}
