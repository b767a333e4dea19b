/*
 * Turns Retrofit replies carrying YoudaoTrans into three subclass hooks. An HTTP success counts
 * only when the body's errorCode is 0. A non-zero code is turned into a message through
 * TransUtil's error map and sent to onResponseError; HTTP error bodies and network failures go to
 * onError. shouldHandle gates every response, and shouldFinish runs after any non-null response
 * and after a failure.
 */
package com.telrilio.biz.manager;

import com.google.gson.Gson;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.TransUtil;
import com.telrilio.biz.pojo.YoudaoTrans;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class YoudaoCallback implements Callback<YoudaoTrans> {
    private static final String TAG = "YoudaoCallback";
    private Gson gson;

    public YoudaoCallback() {
        this.gson = new Gson();
    }

    @Override
    public void onResponse(Call<YoudaoTrans> call, Response<YoudaoTrans> response) {
        LogUtil.d("onResponse");
        if (shouldHandle()) {
            if (response != null) {
                if (response.isSuccessful()) {
                    YoudaoTrans youdaoTrans = response.body();
                    if (youdaoTrans != null) {
                        // e.g. errorCode 0 calls onSuccess; any other code is looked up in the
                        // error map, and the looked-up text is passed on as is.
                        if (youdaoTrans.errorCode == 0) {
                            onSuccess(youdaoTrans);
                        } else {
                            String errorMsg = TransUtil.getErrorMap().get(youdaoTrans.errorCode);
                            onResponseError(errorMsg);
                        }
                    } else {
                        onResponseError("response is null");
                    }
                } else {
                    try {
                        // Reading the error body may throw IOException; the exception message is
                        // then used.
                        onError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        onError(e.getMessage());
                    }
                }
                shouldFinish();
            } else {
                onResponseError("response is null");
            }
        }
    }

    protected boolean shouldHandle() {
        return true;
    }


    protected boolean shouldFinish() {
        return true;
    }

    @Override
    public void onFailure(Call<YoudaoTrans> call, Throwable t) {
        // Throwable.getMessage can return null, in which case onError receives null.
        LogUtil.d(TAG, "onFailure " + t.getMessage());
        onError(t.getMessage());
        shouldFinish();
    }

    protected abstract void onSuccess(YoudaoTrans trans);

    protected abstract void onError(String error);

    protected abstract void onResponseError(String error);
}
