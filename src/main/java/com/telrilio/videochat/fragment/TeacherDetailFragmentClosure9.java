package com.telrilio.videochat.fragment;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.TeacherDetailActivity;

class TeacherDetailFragmentClosure9 extends ApiCallback {
    final TeacherDetailFragment fragment;
    final boolean openAlert;

    TeacherDetailFragmentClosure9(TeacherDetailFragment fragment, boolean openAlert) {
        this.fragment = fragment;
        this.openAlert = openAlert;
    }


    public void onFailure(String error) {
        this.fragment.showToast(R.string.err_common);
        this.fragment.switchButton.setOnSwitchStateChangeListener(null);
        this.fragment.switchButton.setOn(!this.openAlert);
        this.fragment.switchButton.setOnSwitchStateChangeListener(this.fragment);
    }

    public void onError(String message) {
        this.fragment.showToast(message);
        this.fragment.switchButton.setOnSwitchStateChangeListener(null);
        this.fragment.switchButton.setOn(!this.openAlert);
        this.fragment.switchButton.setOnSwitchStateChangeListener(this.fragment);
    }

    public void onSuccess(Object result) {
        if ((this.fragment.isActivityUnavaiable()) || (!this.fragment.isAdded()))
            return;
        if (this.openAlert) {
            this.fragment.showToast(R.string.teacher_detail_online_open);
            this.fragment.teacher.dynamic.online_alert = 1;
            if (this.fragment.teacher.dynamic.attension == 0) {
                this.fragment.teacher.dynamic.attension = 1;
                TeacherDetailActivity activity = (TeacherDetailActivity) this.fragment.getActivity();
                User user = this.fragment.teacher;
                activity.onAttentionChanged(user);
            }
            return;
        }

        this.fragment.showToast(R.string.teacher_detail_online_close);
        this.fragment.teacher.dynamic.online_alert = 0;
    }
}
