/*
 * Retrofit endpoints for orders and money: earning rank, paged order lists, hiding an order,
 * starting and ending a major-course order, order details, billing orders, recharge orders, call
 * usage reports and coupon recharges. Order type codes are Strings, which matches the String
 * values of listOrders' condition map, while pay types are ints. createBillingOrder and
 * getBillingOrder post to the same /order/billing path and differ only in whether an order_id
 * field is sent. Integer-typed fields may be null, and Retrofit then leaves that field out of the
 * form.
 */
package com.telrilio.biz.api;

import com.telrilio.base.api.ApiResult;
import com.telrilio.biz.pojo.BillingOrder;
import com.telrilio.biz.pojo.ChargeSignature;
import com.telrilio.biz.pojo.EarningList;
import com.telrilio.biz.pojo.Order;
import com.telrilio.biz.pojo.OrderList;
import com.telrilio.biz.pojo.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method returns an unexecuted Call; the result and payload are read from the ApiResult
 * wrapper.
 */
public interface OrderApi {
    /**
     * String order type codes; the numeric ones sit next to the non-numeric BILLING_TYPE.
     */
    String ORDER_TYPE_ONE = "1";

    String ORDER_TYPE_TWO = "2";

    String ORDER_TYPE_THREE = "3";

    String ORDER_TYPE_FOUR = "4";

    String BILLING_TYPE = "billing";

    String ORDER_TYPE_THIRTY_ONE = "31";

    /**
     * Int pay type codes 1 and 2 for callers of these endpoints.
     */
    int PAY_TYPE_ONE = 1;

    int PAY_TYPE_TWO = 2;

    /**
     * 分页获取收益排行榜
     * @return
     */
    @GET("/order/earning/rank")
    Call<ApiResult<EarningList>> getEarningRank(@Query("fields") String fields);

    /**
     * 分页订单列表接口
     * @return
     */
    @GET("/order/lists")
    Call<ApiResult<OrderList>> listOrders(@QueryMap Map<String,String> condition,
                                              @Query("page") int page,
                                              @Query("size") int size,
                                              @Query("fields") String fields);

    /**
     * 删除订单列表中当前订单
     * @param uid
     * @param fid
     * @return
     */
    @FormUrlEncoded
    @POST("/order/hide")
    Call<ApiResult<Object>> hideOrder(@Field("call_id") String call_id,
                              @Field("uid") int uid,
                              @Field("fid") int fid);

    /**
     * 兑换课程并获取通道
     * @param call_id
     * @param course_id
     * @param uid
     * @param fid
     * @return
     */
    @FormUrlEncoded
    @POST("/order/start/major")
    Call<ApiResult<Result>> startMajorOrder(@Field("call_id") String call_id,
                                            @Field("course_id") int course_id,
                                            @Field("uid") int uid,
                                            @Field("fid") int fid,
                                            @Field("type") Integer type,
                                            @Field("buy_id") Integer matchId);

    /**
     * 结束训练，通知服务端
     * @param fid
     * @param course_id
     * @return
     */
    @FormUrlEncoded
    @POST("/order/endback")
    Call<ApiResult<String>> endBackOrder(@Field("fid") int fid, @Field("course_id") int course_id, @Field("call_id") String call_id);

    /**
     * 获取订单详情
     * @return
     */
    @GET("/order/get")
    Call<ApiResult<Order>> getOrder(@Query("order_id") int order_id,
                                    @Query("call_id") String call_id,
                                    @Query("fields") String fields);

    /**
     * 生成选课账单
     * @param fid
     * @return
     */
    @FormUrlEncoded
    @POST("/order/billing")
    Call<ApiResult<BillingOrder>> createBillingOrder(@Field("fid") int fid);


    /**
     * 查询选课账单
     * @param fid
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("/order/billing")
    Call<ApiResult<BillingOrder>> getBillingOrder(@Field("fid") int fid, @Field("order_id") int order_id);


    /**
     * 创建充值订单接口
     * @param course_id
     * @param money
     * @param taocan_id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/order/recharge")
    Call<ApiResult<ChargeSignature>> createRechargeOrder(@Field("course_id") Integer course_id, @Field("money") String money, @Field("taocan_id") Integer taocan_id, @Field("type") Integer type);

    /**
     * 课程消费上报服务接口
     * @param columns
     * @return
     */
    @FormUrlEncoded
    @POST("/user/call/report")
    Call<ApiResult<String>> reportUserCall(@FieldMap Map<String, String> columns);

    /**
     * 优惠码充值
     * @param coupon
     * @return
     */
    @FormUrlEncoded
    @POST("/order/coupon/recharge")
    Call<ApiResult<String>> redeemCouponRecharge(@Field("coupon") String coupon);

}
