/*
 * Retrofit declarations for user accounts, profiles, photos, online status and user lists. Most
 * calls return an ApiResult envelope, while listHttpUsers, getAceTeachers and getGuessLikeUsers
 * return HttpResult, so the converter must handle both shapes. Several methods share the
 * /user/save and /user/lists paths and differ only in the parameters they send. No request is made
 * until the caller executes or enqueues the returned Call.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.Album;
import com.telrilio.biz.pojo.JuSig;
import com.telrilio.biz.pojo.Token;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserJudge;
import com.telrilio.biz.pojo.UserList;
import com.dorlaria.http.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {

    @GET("/photo/lists")
    public Call<ApiResult<Album>> listPhotos(@Query("uid") int uid,
                                             @Query("type") int type,
                                             @Query("size") int size);

    /**
     * The Cache-Control request header accepts a response up to three seconds old. Each entry in
     * params becomes an extra query parameter next to page, size and fields.
     */
    @Headers("Cache-Control: max-age=3")
    @GET("/user/lists")
    public Call<ApiResult<UserList>> listUsers(@Query("page") int page,
                                               @Query("size") int size,
                                               @QueryMap Map<String, String> params,
                                               @Query("fields") String fields);

    @GET("/user/get")
    public Call<ApiResult<User>> getUser(@Query("uid") int uid,
                                         @Query("fields") String fields);

    /**
     * Each entry of remarks becomes its own form field beside uid. Retrofit rejects a null map, or
     * a null key or value, when it builds the request.
     */
    @FormUrlEncoded
    @POST("/user/update_remark")
    public Call<ApiResult> updateRemark(@Field("uid") int uid,
                                        @FieldMap Map<String, String> remarks);

    @FormUrlEncoded
    @POST("/user/logout")
    public Call<ApiResult<String>> logout(@Field("blankField") String blankField);


    @FormUrlEncoded
    @POST("/user/token/refresh")
    public Call<ApiResult<Token>> refreshToken(@Field("loginname") String loginname,
                                               @Field("refresh_token") String refresh_token);

    @FormUrlEncoded
    @POST("/user/password/forget")
    public Call<ApiResult<String>> forgetPassword(@Field("loginname") String loginname,
                                          @Field("password") String password,
                                          @Field("code") String code);

    @FormUrlEncoded
    @POST("/user/login")
    public Call<ApiResult<User>> login(@Field("loginname") String loginname,
                                       @Field("password") String password,
                                       @FieldMap Map<String, String> params,
                                       @Field("fields") String fields);

    @FormUrlEncoded
    @POST("/user/judge")
    public Call<ApiResult<UserJudge>> judgeUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/user/save")
    public Call<ApiResult<User>> saveUser(@FieldMap Map<String, String> params,
                                          @Field("fields") String fields);

    /**
     * Same endpoint as saveUser, but both maps are written into one form body, together with
     * fields.
     */
    @FormUrlEncoded
    @POST("/user/save")
    public Call<ApiResult<User>> saveUserFields(@FieldMap Map<String, String> params,
                                                @FieldMap Map<String, String> userParams,
                                                @Field("fields") String fields);

    /**
     * Same GET as listUsers but without the cache header, and the body is read as HttpResult
     * instead of ApiResult.
     */
    @GET("/user/lists")
    public Call<HttpResult<UserList>> listHttpUsers(@Query("page") int page,
                                                    @Query("size") int size,
                                                    @QueryMap Map<String, String> params,
                                                    @Query("fields") String fields);


    /**
     * Posts to the general /user/save endpoint with only uid and device_token.
     */
    @FormUrlEncoded
    @POST("/user/save")
    public Call<ApiResult<User>> bindDeviceToken(@Field("uid") int uid,
                                                 @Field("device_token") String device_token);

    @FormUrlEncoded
    @POST("/photo/delete")
    public Call<ApiResult> deletePhoto(@Field("file_id") String file_id);


    @FormUrlEncoded
    @POST("/user/password/reset")
    public Call<ApiResult> resetPassword(@Field("old_password") String old_password,
                                         @Field("new_password") String new_password);

    @FormUrlEncoded
    @POST("/user/online/update")
    public Call<ApiResult<String>> updateOnlineStatus(@Field("fid") int fid,
                                                     @Field("code") String code);

    @FormUrlEncoded
    @POST("/photo/head/set")
    Call<ApiResult> setHeadPhoto(@Field("file_id") String file_id);

    @FormUrlEncoded
    @POST("/user/jusig/get")
    Call<ApiResult<JuSig>> getJuSig(@Field("cloud_id") String cloud_id,
                                    @Field("nonce") String nonce);

    /**
     * With no leading slash, this path resolves relative to the base URL's own path, while the
     * slash-prefixed paths above resolve from the host root. The fields filter goes as a query
     * string on a POST.
     */
    @POST("user/ace_teacher")
    Call<HttpResult<List<User>>> getAceTeachers(@Query("fields") String fields);

    /**
     * A cached response may be reused for up to 120 seconds, far longer than the three seconds
     * allowed on listUsers.
     */
    @Headers("Cache-Control: max-age=120")
    @GET("user/guess_like")
    Call<HttpResult<List<User>>> getGuessLikeUsers(@Query("fields") String fields);

}
