/*
 * Retrofit endpoints for lesson reviews: listing, creating, fetching, saving, deleting, and
 * counting the ones not yet studied. Both list methods hit /review/lists with the same parameters,
 * and listReviewsByStatus adds a status filter. createReview and saveReview both return a
 * ReviewBack; save sends the four score strings against an existing review_id. deleteReview is a
 * GET, so the id travels in the query.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.ReviewBack;
import com.telrilio.biz.pojo.ReviewList;
import com.telrilio.biz.pojo.ReviewObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReviewApi {

    /**
     * Status value 1 for the status filter of listReviewsByStatus.
     */
    int REVIEW_STATUS_ONE = 1;
    /**
     * Order value 1, for the order query, which is a String parameter.
     */
    int REVIEW_ORDER_ONE = 1;

    /**
     * Type values 0 to 2 for the type query of the list methods and for createReview's type field.
     */
    int REVIEW_TYPE_ZERO = 0;
    int REVIEW_TYPE_ONE = 1;
    int REVIEW_TYPE_TWO = 2;

    /**
     * Status value 0, the other status filter alongside REVIEW_STATUS_ONE.
     */
    int REVIEW_STATUS_ZERO = 0;


    /**
     * 我的复习列表
     * @param user_type
     * @return
     */
    @GET("/review/lists")
    Call<ApiResult<ReviewList>> listReviews(@Query("user_type") int user_type,
                                            @Query("page") int page,
                                            @Query("size") int size,
                                            @Query("fields") String fields,
                                            @Query("type") int type,
                                            @Query("order") String order);

    /**
     * 我的复习列表
     * @param user_type
     * @return
     */
    @GET("/review/lists")
    Call<ApiResult<ReviewList>> listReviewsByStatus(@Query("user_type") int user_type,
                                                    @Query("page") int page,
                                                    @Query("size") int size,
                                                    @Query("fields") String fields,
                                                    @Query("type") int type,
                                                    @Query("order") String order,
                                                    @Query("status") int status);

    /**
     * 创建复习数据
     * @param uid
     * @param type
     * @param call_id
     * @param course_id
     * @return
     */
    @FormUrlEncoded
    @POST("/review/create")
    Call<ApiResult<ReviewBack>> createReview(@Field("uid") int uid,
                                             @Field("type") int type,
                                             @Field("call_id") String call_id,
                                             @Field("course_id") int course_id);

    /**
     * 删除复习
     * @return
     */
    @GET("/review/delete")
    Call<ApiResult<Object>> deleteReview(@Query("review_id") int review_id);

    /**
     * Fetches one review by id; fields and user_type are passed through as in the list methods.
     */
    @GET("/review/get")
    Call<ApiResult<ReviewObject>> getReview(@Query("review_id") int review_id,
                                            @Query("fields") String fields,
                                            @Query("user_type") int user_type);

    /**
     * 复习保存
     * @return
     */
    @FormUrlEncoded
    @POST("/review/save")
    Call<ApiResult<ReviewBack>> saveReview(@Field("performance")String  performance,
                                           @Field("pronunciation") String pronunciation,
                                           @Field("vocabulary") String vocabulary,
                                           @Field("grammar") String grammar,
                                           @Field("review_id") int review_id,
                                           @Field("fid") int fid,
                                           @Field("uid") int uid);


    /**
     * 未学习复习课程数量
     * @return
     */
    @GET("/review/viewnumber")
    Call<ApiResult<String>>  getReviewViewNumber();

}
