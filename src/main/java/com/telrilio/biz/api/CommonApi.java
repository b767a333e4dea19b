/*
 * Retrofit endpoints for app-wide services: version lookup by app and device type, upload-token
 * requests, user reports, and sending or checking verification codes. The int constants name the
 * numeric values passed in these requests. Both token methods hit the same path; the second drops
 * the is_head flag and sends fid and call_id instead. Each call returns an unexecuted Call wrapped
 * around ApiResult.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.UploadToken;
import com.telrilio.biz.pojo.VersionInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 系统相关api接口
 */
public interface CommonApi {

    /**
     * Numeric type codes for the type and app_type values below; the names carry only the number,
     * so the caller decides which endpoint each one is used with.
     */
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_SEVENTY = 70;
    int TYPE_SEVENTY_ONE = 71;
    int TYPE_SEVENTY_SIX = 76;
    int TYPE_ONE_HUNDRED_ONE = 101;

    /**
     * Device type values for getVersionInfo's device_type query.
     */
    int DEVICE_TYPE_ANDROID = 1;
    int DEVICE_TYPE_NONE = 0;

    /**
     * Two upload type values, 1 and 2, for callers of the token requests below.
     */
    int UPLOAD_TYPE_HEAD = 1;
    int UPLOAD_TYPE_OTHER = 2;

    /**
     * 更新通知
     * @return
     */
    @GET("/version/get")
    Call<ApiResult<VersionInfo>> getVersionInfo(@Query("app_type") int type, @Query("device_type") int deviceType);

    /**
     * 获取七牛TOken
     * @return
     */
    @GET("/qiniufile/uploadtoken/get")
    Call<ApiResult<UploadToken>> getUploadToken(@Query("type") int type, @Query("is_head") int isHead, @Query("key") String key);

    /**
     * 获取七牛TOken
     * @return
     */
    @GET("/qiniufile/uploadtoken/get")
    Call<ApiResult<UploadToken>> getUploadTokenForCall(@Query("type") int type, @Query("key") String key, @Query("fid") int fid, @Query("call_id") String callId);

    /**
     * 投诉
     * @param uid
     * @param fid
     * @param title
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/report/user")
    Call<ApiResult> reportUser(@Field("uid") int uid, @Field("fid") int fid, @Field("title") String title, @Field("content") String content);


    /**
     * 发送邮箱验证码
     * @return
     */
    @FormUrlEncoded
    @POST("/mail/code/send")
    Call<ApiResult> sendMailCode(@Field("type") int type, @Field("email") String email);

    /**
     * 验证手机验证码
     * @return
     */
    @FormUrlEncoded
    @POST("/ewme/mewiriso/fishget")
    Call<ApiResult<String>> verifyMobileCode(@Field("type") int type, @Field("mobile") String mobile, @Field("code") String code);

}
