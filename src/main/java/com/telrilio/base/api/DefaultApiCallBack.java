/*
 * A callback that ignores every outcome, for calls whose result the caller does not need; with no
 * parse type it receives onSuccess(null) on success.
 */
package com.telrilio.base.api;

public class DefaultApiCallBack extends ApiCallback<Object> {


    @Override
    protected void onSuccess(Object s) {

    }

    @Override
    protected void onFailure(String str) {

    }

    @Override
    protected void onError(String str) {

    }
}
