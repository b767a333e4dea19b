/*
 * Fetches user data from the server, folds it into the stored user held by UserManager, and
 * announces the change on the default EventBus. refreshUser merges the full profile and posts
 * RefreshUserEvent. The two teacher refreshes copy only the teacher part and post UserEvent or
 * MemosUpdateEvent, and refreshReviewNum posts the review count text. A static refreshing flag
 * allows only one full refresh in flight at a time. Results arrive later in the callbacks and may
 * find no stored user.
 */
package com.telrilio.biz.util;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiCallbackAdapter;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.api.ReviewApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.MemosUpdateEvent;
import com.telrilio.biz.event.RefreshUserEvent;
import com.telrilio.biz.event.ReviewNumEvent;
import com.telrilio.biz.event.UserEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;

import de.greenrobot.event.EventBus;

public class RefreshUtils {


    /**
     * Set before the request and cleared in each of its three callbacks; while it is set, further
     * refreshUser calls return at once and are not queued.
     */
    private static boolean refreshing = false;

    public static void refreshUser(int userId) {
        if (refreshing) return;

        refreshing = true;
        // The second argument lists the parts of the user to fetch; the teacher refreshes ask only
        // for "teacher".
        ApiFactory.getInstance().getApi(UserApi.class)
                .getUser(userId, "userInfo,teacher,avatar,credits,video,photo,packcourse,dynamic")
                .enqueue(new ApiCallbackAdapter<User>(User.class) {

                    @Override
                    public void onSuccess(User user) {
                        applyUser(user);
                    }

                    public void applyUser(User user) {
                        // Cleared first, so a later refresh can start even if the merge below
                        // throws.
                        refreshing = false;

                        User oldUser = UserManager.getInstance().getUser();
                        // With no stored user nothing is merged, stored or posted, though the flag
                        // is already cleared.
                        if (oldUser != null) {
                            LogUtil.d("JDX slientRefreshUser result = " + user.userInfo.user_name);
                            // oldUser, not the response, is what gets stored back after the merge,
                            // while the event carries the fetched user.
                            UserUtils.mergeUser(oldUser, user);

                            UserManager.getInstance().setUser(oldUser);
                            EventBus.getDefault().post(new RefreshUserEvent(user));
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        refreshing = false;
                    }

                    @Override
                    public void onError(String errMsg) {
                        refreshing = false;
                    }
                });
    }


    public static void refreshTeacher(int userId) {

        // No refreshing guard here, so overlapping calls each apply their result and the last to
        // arrive wins.
        ApiFactory.getInstance().getApi(UserApi.class)
                .getUser(userId, "teacher")
                .enqueue(new ApiCallbackAdapter<User>(User.class) {

                    @Override
                    public void onSuccess(User user) {
                        applyTeacher(user);
                    }

                    public void applyTeacher(User user) {
                        User oldUser = UserManager.getInstance().getUser();
                        // With no stored user the fetched data is discarded, as in refreshUser.
                        if (oldUser == null) return;
                        // Only teacher is replaced; every other stored field keeps its value.
                        oldUser.teacher = user.teacher;
                        UserManager.getInstance().setUser(oldUser);
                        // The event carries the fetched response, not the updated stored user.
                        EventBus.getDefault().post(new UserEvent(0, user));
                    }
                });
    }

    public static void refreshTeacherForMemos(int userId) {

        ApiFactory.getInstance().getApi(UserApi.class)
                .getUser(userId, "teacher")
                .enqueue(new ApiCallbackAdapter<User>(User.class) {

                    @Override
                    public void onSuccess(User user) {
                        applyTeacherForMemos(user);
                    }

                    public void applyTeacherForMemos(User user) {
                        User oldUser = UserManager.getInstance().getUser();
                        // With no stored user the fetched data is discarded.
                        if (oldUser == null) return;
                        oldUser.teacher = user.teacher;
                        UserManager.getInstance().setUser(oldUser);
                        // Unlike refreshTeacher, this event carries the updated stored user.
                        EventBus.getDefault().post(new MemosUpdateEvent(oldUser));
                    }
                });
    }

    public static void refreshReviewNum() {

        ApiFactory.getInstance().getApi(ReviewApi.class)
                .getReviewViewNumber()
                .enqueue(new ApiCallback<String>(String.class) {

                    @Override
                    public void onSuccess(String response) {
                        applyReviewNum(response);
                    }
                    public void applyReviewNum(String response) {
                        //noinspection ConstantConditions
                        if (response != null) {
                            EventBus.getDefault().post(new ReviewNumEvent(response));
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // Failures only log, so subscribers get no event and keep their last
                        // count.
                        LogUtil.d(this, "onFailure");
                    }

                    @Override
                    public void onError(String errMsg) {
                        LogUtil.d(this, "errMsg");
                    }
                });
    }

}
