package com.telrilio.biz;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telrilio.base.AppContext;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Token;

/**
 * Keeps the access token of the signed-in user: held in memory and saved as JSON in the "token"
 * preferences, so it outlives the process. setToken(null) removes it (logout).
 */
public class TokenUtil {

    private static final String PREF_NAME = "token";
    private static final String KEY_TOKEN = "token";

    private static Token token;
    private static boolean loaded;

    private static SharedPreferences getPreferences() {
        return AppContext.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The held token, read from the preferences on first use; null when signed out.
     */
    public static synchronized Token getToken() {
        if (!loaded) {
            String json = getPreferences().getString(KEY_TOKEN, null);
            token = json == null ? null : new Gson().fromJson(json, Token.class);
            loaded = true;
        }
        return token;
    }

    public static Token getTokenInfo() {
        return getToken();
    }

    public static synchronized void setToken(Token newToken) {
        token = newToken;
        loaded = true;
        SharedPreferences.Editor editor = getPreferences().edit();
        if (newToken == null) {
            editor.remove(KEY_TOKEN);
        } else {
            editor.putString(KEY_TOKEN, new Gson().toJson(newToken));
        }
        editor.apply();
    }

    public static boolean hasToken() {
        Token t = getToken();
        return t != null && !TextUtils.isEmpty(t.token);
    }

    /**
     * A token is held and its end time, when the server gave one, has not passed.
     */
    public static boolean isTokenValid() {
        if (!hasToken()) {
            return false;
        }
        long expireTime = getToken().expire_time;
        return expireTime == 0 || expireTime * 1000 > System.currentTimeMillis();
    }

    /**
     * Signed in: a token and a stored user are both present.
     */
    public static boolean isLoggedIn() {
        return hasToken() && UserManager.getInstance().getUser() != null;
    }

    /**
     * Asks the server for a new token with the refresh token and keeps it; on failure the old
     * token stays.
     */
    public static void refreshToken() {
        Token old = getToken();
        if (old == null || TextUtils.isEmpty(old.refresh_token)) {
            return;
        }
        String loginName = PreferencesUtils.getString(AppContext.getAppContext(), "login_user", "");
        ApiFactory.getInstance().getApi(UserApi.class)
                .refreshToken(loginName, old.refresh_token)
                .enqueue(new ApiCallback<Token>(Token.class) {
                    @Override
                    protected void onSuccess(Token newToken) {
                        if (newToken != null && !TextUtils.isEmpty(newToken.token)) {
                            setToken(newToken);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        LogUtil.d("TokenUtil", "refresh failed: " + errorMsg);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtil.d("TokenUtil", "refresh error: " + errorMsg);
                    }
                });
    }
}
