/*
 * Retrofit endpoint that submits feedback text with a numeric type as a form-encoded POST.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 问题反馈相关api接口
 */
public interface FeedbackApi {

    /**
     * Type values for saveFeedback's type field.
     */
    int FEEDBACK_TYPE_ONE = 1;
    int FEEDBACK_TYPE_TWO = 2;

    /**
     * 保存问题反馈
     * @param content
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/feedback/save")
    Call<ApiResult> saveFeedback(@Field("content") String content, @Field("type") int type);

}
