/*
 * Turns Retrofit replies carrying IcibaTrans into three hooks that subclasses implement. A parsed
 * body goes to onSuccess, an HTTP error body or a network failure message goes to onError, and a
 * missing body or response goes to onResponseError. Subclasses may override shouldHandle to drop
 * replies and shouldFinish as an end hook.
 */
package com.telrilio.biz.manager;

import com.google.gson.Gson;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.pojo.IcibaTrans;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class IcibaCallback implements Callback<IcibaTrans> {
    private Gson gson;

    public IcibaCallback() {
        this.gson = new Gson();
    }

    @Override
    public void onResponse(Call<IcibaTrans> call, Response<IcibaTrans> response) {
        LogUtil.d("onResponse");
        // When shouldHandle returns false, the reply is ignored: no hook runs and neither does
        // shouldFinish.
        if (shouldHandle()) {
            if (response != null) {
                if (response.isSuccessful()) {
                    IcibaTrans icibaTrans = response.body();
                    if (icibaTrans != null) {
                        onSuccess(icibaTrans);
                    } else {
                        onResponseError("response is null");
                    }
                } else {
                    try {
                        // Reading the error body can throw; the exception message is then reported
                        // instead.
                        onError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        onError(e.getMessage());
                    }
                }
                // Reached only for a non-null response; the null-response branch and onFailure do
                // not call it.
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
    public void onFailure(Call<IcibaTrans> call, Throwable t) {
        LogUtil.d(this, "onFailure " + t.getMessage());
        onError(t.getMessage());
    }

    protected abstract void onSuccess(IcibaTrans trans);

    protected abstract void onError(String error);

    protected abstract void onResponseError(String error);
}
