package com.telrilio.videochat.fragment;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.biz.event.TeacherOnlineChangedEvent;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;

import de.greenrobot.event.EventBus;

class TeacherDetailFragmentClosure7 extends ApiCallback {
    final TeacherDetailFragment fragment;

    TeacherDetailFragmentClosure7(TeacherDetailFragment fragment, Class targetClass) {
        super(targetClass);
        this.fragment = fragment;
    }

    public void onFailure(String error) {
        this.fragment.dismissDialogLoading();
        this.fragment.showToast(R.string.err_common);
    }

    public void onError(String message) {
        this.fragment.dismissDialogLoading();
        this.fragment.showToast(message);
    }

    public void onSuccess(Object result) {
        User user = (User) result;
        updateTeacher(user);
    }

    public void updateTeacher(User user) {
        if (this.fragment.isActivityUnavaiable())
            return;
        this.fragment.dismissDialogLoading();
        if (user != null)
            this.fragment.teacher = user;
        TeacherDetailFragment.access$4900(this.fragment, this.fragment.teacher);
        EventBus eventBus = EventBus.getDefault();
        TeacherOnlineChangedEvent teacherOnlineChangedEvent = new TeacherOnlineChangedEvent(this.fragment.teacher.userInfo.uid, this.fragment.teacher.teacher.online);
        eventBus.post(teacherOnlineChangedEvent);
    }
}
