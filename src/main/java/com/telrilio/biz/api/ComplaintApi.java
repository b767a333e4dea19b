/*
 * Retrofit endpoints for complaints: saving one from a form field map, and listing them with a
 * query map, so callers choose every parameter name, paging keys included.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.ComplaintList;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * An empty map sends the request with no extra fields or query parameters.
 */
public interface ComplaintApi {

    /**
     * 申诉
     * @param columns
     * @return
     */
    @FormUrlEncoded
    @POST("/complaint/save")
    Call<ApiResult> saveComplaint(@FieldMap HashMap<String, String> columns);


    /**
     * 分页查询申诉列表
     * @param condition
     * @return
     */
    @GET("/complaint/lists")
    Call<ApiResult<ComplaintList>> listComplaints(@QueryMap HashMap<String, String> condition);

}
