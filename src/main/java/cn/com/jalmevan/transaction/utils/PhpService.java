/*
 * Declares the Retrofit endpoints of the purchase PHP backend, handed out by
 * PurchaseRetrofit.getPhpService. Three home-page lists (banner, strategy, ball) are filtered by
 * an int city_id, one special-activity lookup uses special_id, and two account calls take
 * account_id. Every method sends the token as a query parameter and returns an RxJava Single.
 */
package cn.com.jalmevan.transaction.utils;

import cn.com.jalmevan.common.model.banner.BannerBean;
import cn.com.jalmevan.transaction.model.ActivityProductBean;
import cn.com.jalmevan.transaction.model.BallActivityBean;
import cn.com.jalmevan.transaction.model.CreditBean;
import cn.com.jalmevan.transaction.model.StrategyBean;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PhpService {
    @GET("/pub/home/banner")
    Single<List<BannerBean>> getHomeBanner(@Query("token") String token, @Query("city_id") int cityId);

    @GET("/pub/home/strategy")
    Single<List<StrategyBean>> getStrategy(@Query("token") String token, @Query("city_id") int cityId);

    @GET("/pub/home/ball")
    Single<List<BallActivityBean>> getBall(@Query("token") String token, @Query("city_id") int cityId);

    @GET("/pub/special/info")
    Single<ActivityProductBean> getActivityProduct(@Query("token") String token, @Query("special_id") String special_id);

    /**
     * Logout and credit info are POSTs with only query parameters, so both send an empty body.
     */
    @POST("/pub/account/loginout")
    Single<String> getLoginout(@Query("token") String token, @Query("account_id") String account_id);

    @POST("/pub/account/creditinfo")
    Single<CreditBean> getCreditInfo(@Query("token") String token, @Query("account_id") String account_id);

}
