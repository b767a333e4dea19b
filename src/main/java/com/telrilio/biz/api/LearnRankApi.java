/*
 * Retrofit endpoint for the paged learning leaderboard, filtered by a type and by an is_teacher
 * flag sent as an int; the caller executes the returned Call and reads the page from ApiResult.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.MyLearnRankInfoList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LearnRankApi {

    /**
     * 学习榜分页数据接口
     * @param type
     * @param is_teacher
     * @param size
     * @param page
     * @return
     */
    @GET("/learnrank/lists")
    Call<ApiResult<MyLearnRankInfoList>> listLearnRanks(@Query("type") int type,
                                                        @Query("is_teacher") int is_teacher,
                                                        @Query("size") int size,
                                                        @Query("page") int page);

}
