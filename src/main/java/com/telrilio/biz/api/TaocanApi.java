/*
 * Retrofit endpoints for the user's course packages, micro-course data and plan history. Each
 * method only builds a Call, and nothing is sent until the caller executes or enqueues it. Results
 * come wrapped in ApiResult, which the Retrofit converter must be able to deserialize.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.CoursePackage;
import com.telrilio.biz.pojo.MicroCourseInfo;
import com.telrilio.biz.pojo.MyPackageInfoList;
import com.telrilio.biz.pojo.MyTaocanList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TaocanApi {
    @GET("/coursepackage/mypackagelist")
    Call<ApiResult<MyPackageInfoList>> listMyPackages();

    @FormUrlEncoded
    @POST("/micro/packageget")
    Call<ApiResult<MicroCourseInfo>> getMicroPackage(@Field("unit_id") int unit_id);

    /**
     * The code travels as a form field, and the server's answer comes back as a CoursePackage.
     */
    @FormUrlEncoded
    @POST("/coursepackage/generate")
    Call<ApiResult<CoursePackage>> generatePackage(@Field("code") String code);

    /**
     * The payload type is Object, so callers must inspect or cast the converted result themselves.
     */
    @GET("/micro/mymicrocount")
    Call<ApiResult<Object>> getMyMicroCount();

    /**
     * The user's plans (old package history); type lists the plan types wanted, e.g. "1,2".
     */
    @GET("/taocan/mylists")
    Call<ApiResult<MyTaocanList>> getMyTaocanList(@Query("page") int page, @Query("type") String type);
}
