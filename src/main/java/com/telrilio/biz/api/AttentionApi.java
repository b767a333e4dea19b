/*
 * Retrofit endpoints for the follow relationship: a paged fans list, the user's new-fans alert
 * state, a per-user online-alert switch, and adding or removing a follow. The writes are
 * form-encoded POSTs keyed by fid and return ApiResult<Object>, so they carry no typed payload.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.FansList;
import com.telrilio.biz.pojo.NewFansAlert;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method only builds a Call; nothing is sent until the caller executes or enqueues it, and
 * page and size go straight into the query.
 */
public interface AttentionApi {
    /**
     * 分页获取粉丝（关注）列表
     * @return
     */
    @GET("/attention/fans/lists")
    Call<ApiResult<FansList>> listFans(@Query("fid") int fans, @Query("size") int size, @Query("page") int page);

    /**
     * 获取用户关注提醒状态
     * @return
     */
    @GET("/attention/fans/state")
    Call<ApiResult<NewFansAlert>> getNewFansAlert();

    /**
     * 通知开关
     * @return
     */
    @FormUrlEncoded
    @POST("/attention/online/alert")
    Call<ApiResult<Object>> saveOnlineAlert(@Field("fid") int fid, @Field("flag") int flag);

    /**
     * 新增关注标签
     * @param fid
     * @return
     */
    @FormUrlEncoded
    @POST("/attention/save")
    Call<ApiResult<Object>> saveAttention(@Field("fid") int fid);

    /**
     * 删除关注标签
     * @param fid
     * @return
     */
    @FormUrlEncoded
    @POST("/attention/delete")
    Call<ApiResult<Object>> deleteAttention(@Field("fid") int fid);
}
