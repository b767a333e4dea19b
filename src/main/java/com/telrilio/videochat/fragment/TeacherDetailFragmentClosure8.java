package com.telrilio.videochat.fragment;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.biz.pojo.CommentList;

class TeacherDetailFragmentClosure8 extends ApiCallback {
    final TeacherDetailFragment fragment;

    TeacherDetailFragmentClosure8(TeacherDetailFragment fragment, Class targetClass) {
        super(targetClass);
        this.fragment = fragment;
    }

    public void onFailure(String error) {
        this.fragment.listView.onRefreshComplete();
        if (this.fragment.page > 1)
            this.fragment.page--;
    }

    public void onError(String message) {
        this.fragment.listView.onRefreshComplete();
        if (this.fragment.page > 1)
            this.fragment.page--;
    }

    public void onSuccess(Object result) {
        CommentList commentList = (CommentList) result;
        handleComments(commentList);
    }

    public void handleComments(CommentList commentList) {
        TeacherDetailFragment.access$4600(this.fragment, commentList.lists);
        this.fragment.listView.onRefreshComplete();
    }
}
