/*
 * Turns a Retrofit response wrapped in ApiResult into one of three callbacks. onSuccess receives
 * the parsed payload, onError covers server-level and parse errors, and onFailure covers HTTP and
 * transport failures. onResponse first checks isActivityAlive and then checks in turn for a
 * missing response, a missing body and a non-zero error_no. The payload is parsed with the Class
 * or Type given to the constructor. onResponseEnd then runs after either Retrofit callback.
 */
package com.telrilio.base.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telrilio.base.AppContext;
import com.telrilio.base.R;
import com.telrilio.base.utils.LogUtil;
import com.tools.util.NetUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<ApiResult<T>> {
    private static final String TAG = "ApiCallback";

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(String errorMsg);

    protected abstract void onError(String errorMsg);

    /**
     * At most one of clazz and type is set by the constructors; with neither, a successful result
     * calls onSuccess(null) without parsing.
     */
    private Class<T> clazz;
    private Type type;
    private Gson gson = new Gson();

    public ApiCallback() {

    }

    public ApiCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public ApiCallback(Type type) {
        this.type = type;
    }

    @Override
    public void onResponse(Call<ApiResult<T>> call, Response<ApiResult<T>> response) {
        LogUtil.d("onResponse");
        // If the subclass reports its screen gone, the whole response is dropped, and
        // onResponseEnd is not called either.
        if (!isActivityAlive()) {
            return;
        }
        if (response == null) {
            onError("response is null");

        } else if (response.isSuccessful()) {
            ApiResult<T> result = response.body();
            T data;
            if (result == null) {
                onError("response is null");
            } else if (result.error_no == 0) {
                if (clazz == null && type == null) {
                    onSuccess(null);
                } else if (clazz != null) {
                    data = result.getResult(gson, clazz);
                    if (data == null) {
                        onError("data error");
                    } else {
                        onSuccess(data);
                    }
                } else if (type != null) {
                    data = result.getResult(gson, type);
                    if (data == null) {
                        onError("data error");
                    } else {
                        onSuccess(data);
                    }
                }

            } else if (result.error_no >= 808) {
                onError(TextUtils.isEmpty(result.error_msg) ? "" + result.error_no : result.error_msg);
            } else {
                onError(TextUtils.isEmpty(result.error_msg) ? "" + result.error_no : result.error_msg);
            }
        } else {
            try {
                // Non-2xx HTTP status; the message has the form "fail 500:<error body>". If
                // reading the body throws IOException, onFailure gets the code alone, and
                // onResponseEnd still runs.
                onFailure("fail " + response.code() + ":" + response.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
                onFailure("fail " + response.code());
            }
        }
        // Runs after every outcome of a delivered response, including errors, so subclasses can
        // clear loading state here.
        onResponseEnd();
    }

    /**
     * when the api has responsed, do something in this function.
     */
    protected boolean onResponseEnd() {
        return true;
    }

    protected boolean isActivityAlive() {
        return true;
    }

    @Override
    public void onFailure(Call<ApiResult<T>> call, Throwable t) {
        LogUtil.d(this, "onFailure" + t.getMessage());
        // With a network connection the message is "fail " plus the exception message; without
        // one, the localized err_network string is used instead.
        onFailure(NetUtil.isNetworkAvailable(AppContext.getAppContext()) ? ("fail " + t.getMessage()) : AppContext
                .getAppContext().getString(R.string.err_network));
        onResponseEnd();
    }

}
