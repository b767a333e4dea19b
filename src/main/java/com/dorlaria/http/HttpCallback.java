/*
 * Adapts Retrofit callbacks for HttpResult envelopes: a successful envelope goes to onSuccess with
 * its payload, while server error codes, HTTP errors, empty bodies and network failures all end in
 * onFailure. onFailure logs, maps APiException to onError and known network exceptions to toasts,
 * then calls onFinish, so onFinish follows every outcome that reaches it.
 */
package com.dorlaria.http;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.telrilio.base.utils.LogUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HttpCallback<T> implements Callback<HttpResult<T>> {
    protected abstract void onSuccess(Call<HttpResult<T>> call, T result);

    @Override
    public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
        if (response.isSuccessful()) {
            HttpResult<T> result = response.body();
            if (result == null) {
                // An empty body is reported as a failure with a generic message.
                onFailure(call, new Exception("服务器异常"));
            } else if (result.isSuccess()) {
                onSuccess(call, result.getResult());
                onFinish();
            } else {
                onFailure(call, new APiException(result));
            }
        } else {
            String errMsg = "";
            try {
                // The error body text becomes the message; if reading it fails the message stays
                // empty.
                errMsg = response.errorBody().string();
            } catch (IOException ignored) {
            }
            onFailure(call, new Exception(errMsg));
        }
        // onFailure calls onFinish for the failed responses.
    }

    protected void onFinish() {
    }

    @Override
    public void onFailure(Call<HttpResult<T>> call, Throwable t) {
        LogUtil.e("onFailure:" + t.getClass().getName() + "-->>" + t.getMessage());
        // Exceptions not matched below, such as a plain Exception, get no toast, only the log
        // line.
        if (t instanceof APiException) {
            APiException apiException = (APiException) t;
            onError(apiException.getCode(), apiException.getMessage());
        } else if (t instanceof ConnectException) {
            ToastUtils.showShort("请检查网络连接");
        } else if (t instanceof SocketTimeoutException) {
            ToastUtils.showShort("连接超时");
        } else if (t instanceof JsonParseException) {
            ToastUtils.showShort("数据异常");
        } else if (t instanceof UnknownHostException) {
            // eg: java.net.UnknownHostException: Unable to resolve host "fesf"
            ToastUtils.showShort("连接超时");
        }
        onFinish();
    }


    /**
     * The default shows the server message as a toast; override it to handle codes differently.
     */
    protected void onError(int code, String msg) {
        ToastUtils.showShort(msg);
    }
}
