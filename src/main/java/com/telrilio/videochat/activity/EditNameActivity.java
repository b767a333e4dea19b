/*
 * Edits the current user's nickname, with the header's right text acting as a save button. Tapping
 * it sends the name from the embedded fragment to the user-save endpoint while a loading dialog
 * shows. On success, the server's user is merged into the cached user and saved. The change is
 * then posted on EventBus as a username update and sent to JMApiUtil as the new nickname, and the
 * screen closes. On failure a toast appears and the screen stays open.
 */
package com.telrilio.videochat.activity;

import android.view.View;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.UpdateUserInfoEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.UpdateUserInfo;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.imchat.jm.JMApiUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.fragment.EditNameFragment;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class EditNameActivity extends BaseActivity {

    User user;
    EditNameFragment fragment;

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        // Holds the UserManager user object itself, which the success path merges into and saves
        // back.
        user = UserManager.getInstance().getUser();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_name);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initHeader(View header) {
        super.initHeader(header);
        rightTextView.setText(R.string.str_save);
    }

    @Override
    protected void initBody() {
        super.initBody();
        // The fragment comes from the layout, so getBodyLayout must include an EditNameFragment
        // with id fragment.
        fragment = (EditNameFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        ensureLoggedIn();
    }

    private void ensureLoggedIn() {
        String name = fragment.getNickname();
        showDialogLoading();
        // Capacity 2 fits the two entries put below.
        Map<String, String> query = new HashMap<>(2);
        query.put("uid", String.valueOf(user.userInfo.uid));
        query.put("user_name", name);
        // Requests the userInfo part back, which the merge below folds into the cached user.
        ApiFactory.getInstance().getApi(UserApi.class).saveUser(query,"userInfo").enqueue(new ApiCallback(User.class) {

            @Override
            public void onSuccess(Object res) {
                handleUser((User) res);
            }

            public void handleUser(User user) {
                // The inner parameter shadows the field, so the outer class name is used to reach
                // the cached user.
                UserUtils.mergeUser(EditNameActivity.this.user, user);
                UserManager.getInstance().saveUser(EditNameActivity.this.user);
                UpdateUserInfo info = new UpdateUserInfo();
                info.newUser = EditNameActivity.this.user;
                info.t = UpdateUserInfo.InfoType.USERNAME;
                UpdateUserInfoEvent event = new UpdateUserInfoEvent(info);
                EventBus.getDefault().post(event);
                // Reads the name from the merged cached user, so the server's value wins over the
                // typed one.
                JMApiUtil.updateNickname(EditNameActivity.this.user.userInfo.user_name);
                finish();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }

            @Override
            public boolean isActivityAlive() {
                // Reports the activity as alive until it starts finishing.
                return !isActivityFinished();
            }

            @Override
            public boolean onResponseEnd() {
                // The loading dialog shown before the request is dismissed here.
                dismissDialogLoading();
                return true;
            }
        });
    }
}
