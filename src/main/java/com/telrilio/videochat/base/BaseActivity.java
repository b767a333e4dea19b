/*
 * Base activity for screens that need a signed-in user: before the parent setup runs, it checks
 * the stored user and, if there is none or it has no profile, shows a notice, logs out and
 * finishes.
 */
package com.telrilio.videochat.base;

import android.os.Bundle;

import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.imchat.util.ToastUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.util.IshowUtil;

public class BaseActivity extends BaseNoUserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // finish() only schedules closing, so super.onCreate still runs after a failed check.
        ensureLoggedIn();
        super.onCreate(savedInstanceState);
    }

    private void ensureLoggedIn() {
        User user = UserManager.getInstance().getUser();
        if (user == null || user.userInfo == null) {
            ToastUtil.showToast(this, getString(R.string.str_login_no_token));
            IshowUtil.logout(this);
            finish();
        }
    }


}
