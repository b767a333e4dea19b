/*
 * Retrofit declaration of a single GET call that fetches end-of-call share data for a call id and
 * type.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.EndCallShare;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShareApi {

    @GET("/share/endcall")
    Call<ApiResult<EndCallShare>> endCall(@Query("type") int type,
                                    @Query("callid") String callid);
}
