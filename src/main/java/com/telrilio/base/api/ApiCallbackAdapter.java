/*
 * Narrows ApiCallback so subclasses only have to implement onSuccess. onError is ignored by
 * default, and onFailure(String) drops the message and forwards to a no-argument onFailure that
 * subclasses may override.
 */
package com.telrilio.base.api;

import java.lang.reflect.Type;

/**
 * CallBack The adapter support onFailure without args
 */
public abstract class ApiCallbackAdapter<T> extends ApiCallback<T> {

    public ApiCallbackAdapter() {
        super();
    }

    public ApiCallbackAdapter(Class<T> clazz) {
        super(clazz);
    }

    public ApiCallbackAdapter(Type type) {
        super(type);
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFailure(String errorMsg) {
        onFailure();
    }

    public void onFailure() {

    }
}
