/*
 * Gson-mapped response envelope holding an error code, a message and a typed payload under the
 * keys error_no, error_msg and result; code 0 means success.
 */
package com.dorlaria.http;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops code shrinking from removing the fields that Gson fills by reflection.
 */
@Keep
public class HttpResult<T> {

    public final static String CODE = "error_no";

    public final static String MESSAGE = "error_msg";

    public static final String RESULT = "result";

    public static final int SUCCESS = 0;
    public static final int CODE_TOKEN = 102;

    @SerializedName(value = HttpResult.CODE)
    private int code;
    @SerializedName(value = HttpResult.MESSAGE)
    private String message = "";
    @SerializedName(value = HttpResult.RESULT)
    private T result;


    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "HttpResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
