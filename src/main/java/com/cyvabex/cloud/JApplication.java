package com.cyvabex.cloud;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.telrilio.biz.BizContext;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.api.ApiResult;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.TokenUtil;
import com.cyvabex.cloud.juslogin.LoginDelegate;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application base of the app: starts the API factory with the token interceptor and the call
 * engine, and keeps the app-wide settings its subclass gives (student or teacher, the teacher detail
 * and chat screens). A request answered with a token error (HTTP 401, or error_no 401/403/404) while
 * a token is held leads to doReLogin; the call engine signing the user out leads to
 * doReLoginNoCyvabex.
 */
public abstract class JApplication extends BizContext {

    private static final String CYVABEX_APP_KEY = "YOUR_CYVABEX_APP_KEY";

    private Class<?> teacherDetailclazz;
    private Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
        ApiFactory.getInstance().build(this, tokenInterceptor);
        LoginDelegate.init(this, CYVABEX_APP_KEY);
        LoginDelegate.setLogoutedCallback(new LoginDelegate.LogoutedCallback() {
            @Override
            public void mtcLogouted() {
                doReLoginNoCyvabex();
            }
        });
    }

    public void setIsStudent(boolean isStudent) {
        this.isStudent = isStudent;
    }

    public void setTeacherDetailclazz(Class<?> clazz) {
        teacherDetailclazz = clazz;
    }

    @Override
    public Class<?> getTeacherDetailclazz() {
        return teacherDetailclazz;
    }

    /**
     * The chat screen of this app.
     */
    public abstract Class<?> getChatActivity();

    /**
     * The server no longer takes the token: sign out everywhere and log in again.
     */
    protected abstract void doReLogin();

    /**
     * The call engine has signed the user out already; subclasses sign out of the rest.
     */
    protected void doReLoginNoCyvabex() {
        LogUtil.d("cyvabex", "signed out by the call engine");
    }

    /**
     * Adds the held token to every request as the "token" query parameter and watches the answers
     * for token errors.
     */
    private final Interceptor tokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = TokenUtil.getToken() != null ? TokenUtil.getToken().token : null;
            if (token != null && token.length() > 0) {
                request = request.newBuilder()
                        .url(request.url().newBuilder().addQueryParameter("token", token).build())
                        .build();
            }
            Response response = chain.proceed(request);
            if (token != null && token.length() > 0 && isTokenError(response)) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Several answers may fail together; only the first one still finds a token.
                        if (TokenUtil.hasToken()) {
                            doReLogin();
                        }
                    }
                });
            }
            return response;
        }
    };

    private static boolean isTokenError(Response response) throws IOException {
        if (response.code() == ApiResult.ERROR_TOKEN1) {
            return true;
        }
        ApiResult result;
        try {
            result = new Gson().fromJson(response.peekBody(64 * 1024).string(), ApiResult.class);
        } catch (RuntimeException e) {
            return false;
        }
        return result != null && (result.error_no == ApiResult.ERROR_TOKEN1
                || result.error_no == ApiResult.ERROR_TOKEN2
                || result.error_no == ApiResult.ERROR_TOKEN3);
    }
}
