package com.telrilio.biz.api;

import com.telrilio.biz.pojo.BannerList;
import com.dorlaria.http.HttpResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * banner接口
 */
public interface BannerApi {

    /**
     * 获取banner列表
     * @return
     */
    @GET("/banner/lists")
    Call<HttpResult<BannerList>> listBanners(@Query("module") int module,
                                             @Query("page") int page,
                                             @Query("size") int size,
                                             @Query("position") int position,
                                             @Query("type") int type);

    /**
     * banner点击日志存储请求
     * @param uid
     * @param module_id
     * @param position_id
     * @param ad_id
     * @param step_number
     * @return
     */
    @GET("/banner/checklog")
    Call<HttpResult<Object>> logBannerCheck(@Query("uid") int uid,
                                            @Query("module_id") String module_id,
                                            @Query("position_id") String position_id,
                                            @Query("ad_id") String ad_id,
                                            @Query("step_number") int step_number);

}
