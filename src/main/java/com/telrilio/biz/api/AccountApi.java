/*
 * Retrofit endpoints for the user's receiving accounts: listing them, saving one by pay_type and
 * account string, and a check call on an account; each returns a Call that the caller must execute
 * or enqueue.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.AccountList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户账户相关api接口
 */
public interface AccountApi {

    /**
     * Named type value 1 for callers; saveAccount's pay_type is the only int parameter here.
     */
    int ACCOUNT_TYPE_DEFAULT = 1;

    /**
     * 查询收款账号列表
     * @return
     */
    @GET("/account/lists")
    Call<ApiResult<AccountList>> listAccounts(@Query("blankField") String blankField);

    /**
     * 保存收款账号信息
     * @param type
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("/account/save")
    Call<ApiResult> saveAccount(@Field("pay_type") int type, @Field("account") String account);

    /**
     * 一致性检测账号列表
     * @return
     */
    @FormUrlEncoded
    @POST("/account/check/paypal")
    Call<ApiResult<AccountList>> checkPaypalAccount(@Field("account") String type);
}
