/*
 * Retrofit endpoints for payment: the paged list of recharge packages, and a unified order at
 * /wechat/unifiedorder that returns a WXPayParam. The order call sends the same course_id, money,
 * taocan_id and type fields as OrderApi's createRechargeOrder.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.PayItemList;
import com.telrilio.biz.pojo.WXPayParam;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayApi {
    /**
     * 充值项【套餐】信息
     * @return
     */
    @GET("/pay/item/lists")
    Call<ApiResult<PayItemList>> listPayItems(@Query("page") int page);

    /**
     * 微信支付统一下单
     * @param course_id
     * @param money
     * @param taocan_id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/wechat/unifiedorder")
    Call<ApiResult<WXPayParam>> createWxPayOrder(@Field("course_id") Integer course_id, @Field("money") String money, @Field("taocan_id") Integer taocan_id, @Field("type") Integer type);


}
