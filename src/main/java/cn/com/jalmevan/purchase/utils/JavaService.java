/*
 * Retrofit declarations for the purchase module's Java backend. Each method maps to one endpoint
 * and returns an RxJava Single that emits the parsed response once or signals an error. Every
 * parameter is sent as a URL query string, even on POST, so no request body is built. Each path
 * starts with "/", so Retrofit resolves it against the host root and drops any path in the base
 * URL. PurchaseRetrofit creates the implementation against PURCHASE_JAVA_URL.
 */
package cn.com.jalmevan.purchase.utils;

import cn.com.jalmevan.common.model.user.AccountInfoBean;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.purchase.login.model.ShopQualificationBean;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JavaService {
    /**
     * 获取短信验证码
     *
     * @param mobile 手机号
     * @return 是否成功
     */
    @POST("/v1/pub/sms/verify")
    Single<String> getRegisterSendSMS(@Query("mobile") String mobile);


    /**
     * Shares its path with getApplyShopNew. This form sends no userType or school fields and
     * yields the raw String response. Retrofit leaves out a query parameter whose String value is
     * null, but int parameters are always sent, so an unset id goes out as 0.
     */
    @POST("/v1/user/app/shop/apply")
    Single<String> getApplyShop(@Query("type") int type,
                                @Query("name") String name,
                                @Query("provinceId") int provinceId,
                                @Query("province") String province,
                                @Query("cityId") int cityId,
                                @Query("city") String city,
                                @Query("districtId") int districtId,
                                @Query("district") String district,
                                @Query("businessAddress") String businessAddress,
                                @Query("businessEntity") String businessEntity,
                                @Query("businessLicence") String businessLicence,
                                @Query("mobile") String mobile,
                                @Query("contact") String contact,
                                @Query("checkCode") String checkCode);

    //申请上新版
    @POST("/v1/user/app/shop/apply")
    Single<AccountInfoBean> getApplyShopNew(
            @Query("type") int type,
            @Query("userType") int userType,
            @Query("name") String name,
            @Query("provinceId") int provinceId,
            @Query("province") String province,
            @Query("cityId") int cityId,
            @Query("city") String city,
            @Query("districtId") int districtId,
            @Query("district") String district,

            @Query("schoolId") String schoolId,
            @Query("schoolName") String schoolName,
            @Query("businessAddress") String businessAddress,
            @Query("businessEntity") String businessEntity,
            @Query("businessLicence") String businessLicence,
            @Query("mobile") String mobile,
            @Query("contact") String contact,
            @Query("checkCode") String checkCode);

    /**
     * 查询当前登录的用户信息
     */
    @GET("/v1/user/app/person/homepage")
    Single<UserInfoBean> getUserInfo(@Query("token") String token);


    /**
     * 修改学校、地区信息
     */
    @POST("/v1/user/app/person/update")
    Single<String> getUpdateCityAndSchool(
            @Query("token") String token,
            @Query("provinceId") int provinceId,
            @Query("province") String province,
            @Query("cityId") int cityId,
            @Query("city") String city,
            @Query("districtId") int districtId,
            @Query("district") String district,
            @Query("schoolId") String schoolId,
            @Query("schoolName") String schoolName);

    /**
     * Looks up the receiver address for the user who owns the given token.
     */
    @GET("/v1/user/app/address/query")
    Single<ReceiverAddressBean> getReceiverAddress(@Query("token") String token);


    /**
     * Although it only reads the shop's identity status, this call is declared as a POST.
     */
    @POST("/v1/user/app/person/identity/status")
    Single<ShopQualificationBean> getStatus(@Query("token") String token);


    /**
     * The business licence and ID card values travel in the URL query string along with the token.
     */
    @POST("/v1/user/app/person/identity")
    Single<String> commitIdentify(
            @Query("token") String token,
            @Query("businessLicence") String businessLicence,
            @Query("idCard") String idCard);
}
