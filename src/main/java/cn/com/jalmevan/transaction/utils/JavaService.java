/*
 * Declares the Retrofit endpoints of the purchase Java backend: profile and receiver addresses,
 * messages, categories and brands, product lists, favourites and detail, after-sales services,
 * cart checking, order precheck, creation and payment, and order queries. PurchaseRetrofit builds
 * one shared implementation against its base URL and hands it out through getJavaService. Each
 * method returns an RxJava Single that emits one parsed response or an error. Every method takes
 * the session token as a query parameter except the four that send a Map as @Body, where anything
 * the server needs must be put into the map.
 */
package cn.com.jalmevan.transaction.utils;

import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.common.model.user.ReceiverAddressData;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.transaction.model.AfterMarketDetailBean;
import cn.com.jalmevan.transaction.model.BrandCategoryListData;
import cn.com.jalmevan.transaction.model.CollectProductBean;
import cn.com.jalmevan.transaction.model.DBGoodsCheckListBean;
import cn.com.jalmevan.transaction.model.GoodsCategoryBean;
import cn.com.jalmevan.transaction.model.GoodsCheckOutputBean;
import cn.com.jalmevan.transaction.model.GoodsCollectListData;
import cn.com.jalmevan.transaction.model.HomeCategoryBean;
import cn.com.jalmevan.transaction.model.MessageListData;
import cn.com.jalmevan.transaction.model.OrderCanAfterMarketInfoBean;
import cn.com.jalmevan.transaction.model.OrderDetailBean;
import cn.com.jalmevan.transaction.model.OrderListData;
import cn.com.jalmevan.transaction.model.RefundDetailBean;
import cn.com.jalmevan.transaction.model.SellerInfoBean;
import cn.com.jalmevan.transaction.pay.TakeoutPayBean;
import cn.com.jalmevan.transaction.pay.contract.PayBean;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface JavaService {
    @GET("/v1/user/app/person/homepage")
    public Single<UserInfoBean> getUserInfo(@Query("token") String token);

    @POST("/v1/user/app/person/update")
    public Single<String> getUpdateNickname(@Query("token") String token,
                                            @Query("nickName") String nickName,
                                            @Query("name") String name);

    @GET("/v1/user/app/address/query")
    public Single<ReceiverAddressBean> getReceiverAddress(@Query("token") String token);

    /**
     * Returns every saved address as ReceiverAddressData, whereas getReceiverAddress above returns
     * a single ReceiverAddressBean.
     */
    @GET("/v1/user/app/address/queries")
    public Single<ReceiverAddressData> getReceiverAddressList(@Query("token") String token);

    @POST("/v1/user/app/address/delete")
    public Single<String> getDelAddress(@Query("token") String token,
                                        @Query("id") long id);

    /**
     * Every address field is a query parameter. Each region level (province, city, area, town) is
     * sent as an id and name pair, and no address id is sent, unlike getUpdateAddress.
     */
    @POST("/v1/user/app/address/save")
    public Single<String> getSaveAddress(@Query("token") String token,
                                         @Query("targetType") int targetType,
                                         @Query("receiver") String receiver,
                                         @Query("mobile") String mobile,
                                         @Query("zip") String zip,
                                         @Query("provinceId") String provinceId,
                                         @Query("province") String province,
                                         @Query("cityId") String cityId,
                                         @Query("city") String city,
                                         @Query("areaId") String areaId,
                                         @Query("area") String area,
                                         @Query("townId") String townId,
                                         @Query("town") String town,
                                         @Query("address") String address);

    /**
     * Takes the same fields in the same order as getSaveAddress, with the address id inserted
     * after the token, so a change to one signature should be made to the other as well.
     */
    @POST("/v1/user/app/address/update")
    public Single<String> getUpdateAddress(@Query("token") String token,
                                           @Query("id") long id,
                                           @Query("targetType") int targetType,
                                           @Query("receiver") String receiver,
                                           @Query("mobile") String mobile,
                                           @Query("zip") String zip,
                                           @Query("provinceId") String provinceId,
                                           @Query("province") String province,
                                           @Query("cityId") String cityId,
                                           @Query("city") String city,
                                           @Query("areaId") String areaId,
                                           @Query("area") String area,
                                           @Query("townId") String townId,
                                           @Query("town") String town,
                                           @Query("address") String address);

    /**
     * Although this only reads a count, it is declared as a POST and the Integer is parsed
     * straight from the response.
     */
    @POST("/v1/message/app/unviewed/number")
    public Single<Integer> getMessageNum(@Query("token") String token);

    /**
     * Pages are selected by pageNo and pageSize, the same pair used by the brand, product,
     * favourite, often-bought, order and activity lists.
     */
    @POST("/v1/message/app/list")
    public Single<MessageListData> getMessageList(@Query("token") String token,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize);

    @GET("/v1/category/app/list")
    public Single<List<GoodsCategoryBean>> getgoodsCategorys(@Query("token") String token);

    @GET("/v1/brand/app/classification")
    public Single<BrandCategoryListData> getbrandCategorys(@Query("token") String token,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    @GET("/v1/yjj/goods/app/list")
    public Single<GoodsCollectListData> getProductList(@QueryMap Map<String, String> map, @Query("token") String token,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);


    /**
     * The favourite, often-bought, filtered and activity product lists all parse into
     * GoodsCollectListData, so one list model and adapter type can serve all four.
     */
    @GET("/v1/yjj/goods/app/collectGoods/list")
    public Single<GoodsCollectListData> getProductCollect(@Query("token") String token,
                                                          @Query("justLookInStock") int justLookInStock,
                                                          @Query("pageNo") int pageNo,
                                                          @Query("pageSize") int pageSize);

    @GET("/v1/yjj/goods/app/oftenBuyGoods/list")
    public Single<GoodsCollectListData> getBuyList(@Query("token") String token,
                                                   @Query("justLookInStock") int justLookInStock,
                                                   @Query("pageNo") int pageNo,
                                                   @Query("pageSize") int pageSize);

    /**
     * The product is identified by the same gdCode and storeCode pair as getProductDetail, and the
     * int type is passed through unchanged.
     */
    @GET("/v1/yjj/goods/app/collectGoods/modify")
    public Single<CollectProductBean> getCollectProduct(@Query("token") String token,
                                                       @Query("gdCode") long gdCode,
                                                        @Query("storeCode") String storeCode,
                                                        @Query("type") int type);

    /**
     * The detail response is parsed directly into GoodsDetailBeanEntity from the shopping-cart dao
     * package, so changes to that entity also change how this response maps.
     */
    @GET("/v1/yjj/goods/app/detail")
    public Single<GoodsDetailBeanEntity> getProductDetail(@Query("token") String token,
                                                          @Query("gdCode") long gdCode,
                                                          @Query("storeCode") String storeCode);




    /**
     * Lists after-sales services for one order line, chosen by the orderId and skuId pair;
     * getCanAfterMarketApply takes the same pair.
     */
    @GET("/v1/private/jd/service/list")
    public Single<List<AfterMarketDetailBean>> getCanAfterMarketServiceList(@Query("token") String token,
                                                                            @Query("orderId") String orderId,
                                                                            @Query("skuId") String skuId);

    @POST("/v1/private/jd/refund/apply")
    public Single<Object> getAfterMarketApply(@Body Map<String, Object> map);

    /**
     * The afsServiceId identifies one after-sales service. The same id keys the status query and
     * the cancel call below.
     */
    @POST("/v1/private/jd/refund/postBackLogisticsBillParam")
    public Single<String> getSendExpress(@Query("token") String token,
                                         @Query("afsServiceId") String afsServiceId,
                                         @Query("logisticsCompany") String logisticsCompany,
                                         @Query("waybillCode") String waybillCode);

    @GET("/v1/private/jd/refund/status")
    public Single<AfterMarketDetailBean> getAfterMarketApplyDetail(@Query("token") String token,
                                                                   @Query("afsServiceId") String afsServiceId);

    @POST("/v1/private/jd/refund/cancelAfsService")
    public Single<String> getAfterMarketCancelApply(@Query("token") String token,
                                                   @Query("afsServiceId") String afsServiceId);


    /**
     * Cart items are sent in the map body and the server's verdict comes back as
     * DBGoodsCheckListBean.
     */
    @POST("/v1/yjj/goods/app/v2_check")
    public Single<DBGoodsCheckListBean> getCheckShoppingCart(@Body Map<String, Object> params);

    /**
     * Precheck and create both return GoodsCheckOutputBean, so the same model describes the priced
     * order before and after it is created.
     */
    @POST("/v1/yjj/order/app/precheck")
    public Single<GoodsCheckOutputBean> getCheckOutput(@Body Map<String, Object> params);

    @POST("/v1/yjj/order/app/create")
    public Single<GoodsCheckOutputBean> getOrderCreate(@Body Map<String, Object> params);

    /**
     * Each element is the nested PaywayListEntity type of TakeoutPayBean, one per payment method
     * offered.
     */
    @GET("/v1/yjj/order/app/payway")
    public Single<List<TakeoutPayBean.PaywayListEntity>> getPayRequestTypeList(@Query("token") String token);

    /**
     * The int payType selects the payment method for the order id, and the reply is parsed into
     * PayBean.
     */
    @POST("/v1/yjj/order/app/paid")
    public Single<PayBean> getPayRequest(@Query("token") String token,
                                         @Query("orderId") String orderId,
                                         @Query("payType") int payType);

    @GET("/v1/yjj/order/app/mylist")
    public Single<OrderListData> getOrderList(@Query("token") String token,
                                              @Query("orderStatus") String orderStatus,
                                              @Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize);

    @GET("/v1/yjj/order/app/detail")
    public Single<OrderDetailBean> getOrderDetail(@Query("token") String token,
                                                  @Query("orderId") String orderId);

    /**
     * Besides the token, this call also requires the userId as a query parameter.
     */
    @GET("/v1/yjj/order/app/query/cancel/status")
    public Single<RefundDetailBean> getOrderRefundDetail(@Query("token") String token,
                                                         @Query("orderId") String orderId,
                                                         @Query("userId") String userId);

    /**
     * Cancellation is a GET, and the reason is sent as an int code under cancelJdOrderReason.
     */
    @GET("/v1/yjj/order/app/cancel")
    public Single<String> getCancelOrder(@Query("token") String token,
                                         @Query("orderId") String orderId,
                                         @Query("cancelJdOrderReason") int cancelJdOrderReason);

    @GET("/v1/yjj/order/app/receive")
    public Single<String> getConfirmOrder(@Query("token") String token,
                                          @Query("orderId") String orderId);

    @GET("/v1/user/app/others/query")
    public Single<SellerInfoBean> getSellerInfo(@Query("token") String token,
                                                @Query("id") String id,
                                                @Query("type") int type);

    @GET("/v1/yjj/goods/app/activity/list")
    public Single<GoodsCollectListData> getActivityProductList(@Query("token") String token,
                                                               @Query("activityId") String activityId,
                                                               @Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);
    /**
     * Asks whether an after-sales request is allowed for one orderId and skuId pair. The returned
     * bean is the one JumpTransactionUtils passes to the after-sales choose and apply screens.
     */
    @GET("/v1/private/jd/refund/getIsCanApplyInfo")
    public Single<OrderCanAfterMarketInfoBean> getCanAfterMarketApply(@Query("token") String token,
                                                @Query("orderId") String orderId,
                                                @Query("skuId") String skuId);

    @GET("/v1/private/query/goods/category")
    public Single<List<HomeCategoryBean>> getHomeGoodsCategory(@Query("token") String token);


}
