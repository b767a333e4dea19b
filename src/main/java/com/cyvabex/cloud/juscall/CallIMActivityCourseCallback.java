/*
 * Handles the answer to a course request for CallIMActivity's slide pager. A course with pages
 * replaces the screen's page list, builds one PptPageFragment per page image and refreshes the
 * pager. It then returns to the first page and resets the page counter. A failure shows a generic
 * error toast, and an error shows the message it carries.
 */
package com.cyvabex.cloud.juscall;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.fragment.PptPageFragment;
import com.telrilio.biz.pojo.Course;
import com.telrilio.imchat.util.ToastUtil;
import com.cyvabex.cloud.R;

class CallIMActivityCourseCallback extends ApiCallback<Course> {
    CallIMActivityCourseCallback(CallIMActivity activity, Class responseClass) {
        super(responseClass);
        this.activity = activity;
    }
    final CallIMActivity activity;

    public void onSuccess(Course result) {
        if (result != null && result.ppt.size() > 0) {
            activity.mCurPics.clear();
            activity.mCurPics = result.ppt;
            activity.listFragments.clear();
            for (int i = 0; i < result
                    .ppt.size(); i++) {
                PptPageFragment fragment = PptPageFragment.newInstance(activity.mCurPics.get(i).pic.url);
                activity.listFragments.add(fragment);
            }
            activity.mPagerAdapter.notifyDataSetChanged();
            activity.mCurrentPage = 0;
            activity.viewPager.setCurrentItem(activity.mCurrentPage);
            activity.mTotalPage = activity.mCurPics.size();
            // The sum is evaluated before the string join, so page index 0 shows as "1", and 12
            // pages give the total "/12".
            activity.currentPageTv.setText(activity.mCurrentPage + 1 + "");
            activity.totalPageTv.setText("/" + activity.mTotalPage);
        }
    }

    public void onFailure(String message) {
        ToastUtil.show(activity.getBaseContext(), activity.getString(R.string.err_common));
    }

    public void onError(String message) {
        ToastUtil.show(activity.getBaseContext(), message);
    }
}
