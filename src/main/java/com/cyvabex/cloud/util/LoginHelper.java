/*
 * Runs as a chain of callbacks, each step starting the next from its result callback. The
 * LoginCallBack hears of each stage or of an error. A server failure ends the chain. Any IM result
 * moves on to the engine login, whose outcome arrives through LoginDelegate's callback.
 */
package com.cyvabex.cloud.util;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.telrilio.base.Env;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.imchat.jm.TargetUtil;
import com.cyvabex.cloud.R;
import com.cyvabex.cloud.juslogin.LoginDelegate;
import com.cyvabex.cloud.lemon.MtcCli;
import com.cyvabex.cloud.lemon.MtcProvDb;

import java.util.HashMap;

/**
 * Logs a user in with phone and password: the app server first (user and token are stored and the
 * phone is kept under "login_user"), then the IM service (the IM account is registered when it does
 * not exist yet), then the call engine through LoginDelegate, whose result comes to
 * mtcLoginOk/mtcLoginDidFail. An IM failure does not stop the login; the tab screen logs in to IM
 * again.
 */
public class LoginHelper {

    /**
     * Stage notifications of a login; the boolean each returns is not read here.
     */
    public interface LoginCallBack extends LoginDelegate.LoginCallback {
        boolean onStart();

        boolean onUserOk();

        boolean onIMOk();

        boolean onCyvabexOk();

        boolean onError(String msg);
    }

    /**
     * JMessage answer for an account that does not exist.
     */
    private static final int IM_NO_ACCOUNT = 801003;

    private static LoginHelper instance;

    public static LoginHelper getInstance() {
        if (instance == null) {
            instance = new LoginHelper();
        }
        return instance;
    }

    public void login(final Context context, final String username, String password, final LoginCallBack callBack) {
        callBack.onStart();
        ApiFactory.getInstance().getApi(UserApi.class)
                .login(username, password, new HashMap<String, String>(), "userInfo,token,avatar,credits,dynamic,levelpackageInfo")
                .enqueue(new ApiCallback<User>(User.class) {
                    @Override
                    public void onSuccess(User user) {
                        // Token and user are stored before onUserOk, so code run from that
                        // callback and the later steps already see the logged-in user.
                        TokenUtil.setToken(user.token);
                        UserManager.getInstance().setUser(user);
                        PreferencesUtils.putString(context, "login_user", username);
                        callBack.onUserOk();
                        loginIM(context, user, callBack);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure and an error both end the login with onError; neither IM nor
                        // the engine is tried.
                        callBack.onError(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    private void loginIM(final Context context, final User user, final LoginCallBack callBack) {
        final String target = TargetUtil.getTargetId(user.userInfo.uid);
        JMessageClient.login(target, "IM_PASSWORD_PLACEHOLDER", new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                LogUtil.d("login", "IM login " + responseCode + " " + responseMessage);
                // Only the no-account answer leads to registering and a second login; any other
                // code, success or failure, goes straight to onIMResult.
                if (responseCode == IM_NO_ACCOUNT) {
                    JMessageClient.register(target, "IM_PASSWORD_PLACEHOLDER", new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            // After a successful register the login is retried and its code
                            // decides; a failed register passes its own code on.
                            if (responseCode == 0) {
                                JMessageClient.login(target, "IM_PASSWORD_PLACEHOLDER", new BasicCallback() {
                                    @Override
                                    public void gotResult(int responseCode, String responseMessage) {
                                        onIMResult(context, responseCode, user, callBack);
                                    }
                                });
                            } else {
                                onIMResult(context, responseCode, user, callBack);
                            }
                        }
                    });
                } else {
                    onIMResult(context, responseCode, user, callBack);
                }
            }
        });
    }

    private void onIMResult(Context context, int responseCode, User user, LoginCallBack callBack) {
        // Only code 0 counts as IM success; for any code the engine login still follows, so an IM
        // failure only skips onIMOk.
        if (responseCode == 0) {
            callBack.onIMOk();
        }
        loginCyvabex(context, user, callBack);
    }

    private void loginCyvabex(Context context, User user, LoginCallBack callBack) {
        // The user key is the engine account, passed twice to LoginDelegate.login along with Env's
        // SERVER_CYVABEX.
        String account = UserUtils.getUserKey(user);
        // State 2: the engine is logged in already, with this account or, then logged out, another.
        if (MtcCli.Mtc_CliGetState() == 2) {
            // If the same account is already logged in, success is reported at once without a new
            // login; a different account is logged out first.
            if (account.equals(MtcProvDb.Mtc_ProvDbGetCurProfUser())) {
                callBack.onCyvabexOk();
                return;
            }
            LoginDelegate.logout();
        }
        // The callback is set before login, so the engine's result reaches mtcLoginOk or
        // mtcLoginDidFail on this caller.
        LoginDelegate.setLoginCallback(callBack);
        // A false return means the login could not be started; it is reported as onError with the
        // login-failed text.
        if (!LoginDelegate.login(account, account, Env.getEnv().SERVER_CYVABEX)) {
            callBack.onError(context.getString(R.string.btg_login_failed));
        }
    }
}
