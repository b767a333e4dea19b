/*
 * Retrofit declarations for three translation lookups: one form-encoded POST and two GET queries.
 * Unlike the other APIs here, these responses are not wrapped in ApiResult and are converted
 * straight into a translation type. The base URL of the Retrofit instance that creates this
 * interface decides which host each path reaches.
 */
package com.telrilio.biz.api;

import com.telrilio.biz.pojo.IcibaTrans;
import com.telrilio.biz.pojo.YoudaoTrans;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TranslateApi {

    @FormUrlEncoded
    @POST("/translate/get")
    public Call<YoudaoTrans> translate(@Field("q") String q);

    /**
     * The lookup word goes out under the query name w, although the Java parameter is named q.
     */
    @GET("/api/dictionary.php")
    public Call<IcibaTrans> lookupDictionary(@Query("w") String q,
                                             @Query("key") String key,
                                             @Query("type") String type);

    /**
     * All six values become query parameters, and Retrofit leaves out any whose value is null.
     */
    @GET("/openapi.do")
    public Call<YoudaoTrans> youdaoOpenTranslate(@Query("keyfrom") String keyfrom,
                                                 @Query("key") String key,
                                                 @Query("type") String type,
                                                 @Query("doctype") String doctype,
                                                 @Query("version") String version,
                                                 @Query("q") String q);
}
