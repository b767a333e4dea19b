/*
 * Carries a server-reported error code and message; the HttpResult constructor copies both, and
 * getMessage returns the stored text because none is passed to Exception.
 */
package com.dorlaria.http;

public class APiException extends Exception {
    private int code;
    private String message;

    public APiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public APiException(HttpResult result) {
        this(result.getCode(), result.getMessage());
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "APiException{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
