/*
 * Retrofit endpoints for teacher comments: saving one from a free-form field map, and reading
 * comments page by page. The same /comment/lists path can be reached two ways. One is a GET keyed
 * by course_id. The other is a form POST keyed by fid that adds an is_empty flag, and both pass a
 * fields string through to the server.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.CommentList;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 评价相关api接口
 */
public interface CommentApi {

    /**
     * Comment type value 1 for callers; no method here has its own type parameter, so any use goes
     * through a map or another call.
     */
    int COMMENT_TYPE_DEFAULT = 1;

    /**
     * 对老师评价
     * @param columns
     * @return
     */
    @FormUrlEncoded
    @POST("/comment/save")
    Call<ApiResult> saveComment(@FieldMap HashMap<String, String> columns);

    /**
     * 分页查询老师评价列表
     * @param courseId
     * @param page
     * @param size
     * @return
     */
    @GET("/comment/lists")
    Call<ApiResult<CommentList>> listComments(@Query("course_id") int courseId,
                                              @Query("page") int page,
                                              @Query("size") int size,
                                              @Query("fields") String fields);

    /**
     * 分页查询老师评价列表
     * @return
     */
    @FormUrlEncoded
    @POST("/comment/lists")
    Call<ApiResult<CommentList>> listCommentsByForm(@Field("fid") int fid,
                                              @Field("page") int page,
                                              @Field("size") int size,
                                              @Field("is_empty") int targetsZero,
                                              @Field("fields") String fields);
}
