package cn.com.jalmevan.purchase.utils;

import cn.com.jalmevan.common.model.user.AccountInfoBean;
import cn.com.jalmevan.common.model.user.UserInfoBean;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PhpService {
    /**
     * 获取短信验证码
     * "/pub/captcha/sendsms"
     *
     * @param mobile 手机号
     * @return 是否成功
     */
    @POST("/pub/captcha/sendsms")
    Single<String> getSendSMS(@Query("account") String mobile);


    /**
     * 用户手机验证码登录
     * "/pub/account/signByMp"
     *
     * @param mobile  手机号
     * @param captcha 验证码
     * @return 账户信息
     */
    @POST("/pub/account/signByMp")
    Single<AccountInfoBean> getSMSLoginIn(@Query("account") String mobile,
                                          @Query("captcha") String captcha);


    /**
     * 获取账户注销
     * "/pub/account/loginout"
     *
     * @param account_id accountId
     * @param token      token
     * @return 是否成功
     */
    @POST("/pub/account/loginout")
    Single<String> getLoginOut(@Query("account_id") int account_id,
                               @Query("token") String token);

    /**
     * 校验验证码 -获取account
     * "/pub/account/verifymobile"
     *
     * @return 账户信息
     */
    @POST("/pub/account/verifymobile")
    Single<String> getVerifyMoBile(@Query("account") String mobile,
                                   @Query("captcha") String captcha);

    /**
     * 修改密码
     * "/pub/account/modifypwd"
     *
     * @param account  account
     * @param author author
     * @return 是否修改成功
     */
    @FormUrlEncoded
    @POST("/pub/account/modifypwd")
    Single<String> getModifyPassword(@Query("account") String account,
                                     @Query("author") String author,
                                     @Field("pwd") String password,
                                     @Field("repwd") String repeatPassword);

    /**
     * 用户登陆
     * "/pub/account/signByPwd"
     *
     * @param username 账号
     * @param password 密码
     * @return 账户信息
     */
    @FormUrlEncoded
    @POST("/pub/account/signByPwd")
    Single<AccountInfoBean> getLoginIn(@Query("account") String username,
                                       @Field("password") String password);

    /**
     * 获取店铺基本信息
     * "/pub/shop/info"
     */
    @GET("/pub/shop/info")
    Single<UserInfoBean> getShopInfo(@Query("token") String token);
}
