/*
 * Cancels a Retrofit call unless it is null or already canceled.
 */
package com.dorlaria.http;

import retrofit2.Call;

public class HttpManager {
    public static void cancelCall(Call call) {
        if (call != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }
}
