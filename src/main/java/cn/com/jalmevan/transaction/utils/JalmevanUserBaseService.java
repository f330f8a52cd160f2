/*
 * Declares three account-unregister endpoints on the user base backend: apply and recall are POSTs
 * that return the raw response as a String, and the status GET is parsed into
 * AccountUnregisterStatusBean. All three take the same login_token, uid and int type as query
 * parameters, so the two POSTs carry them in the URL and send no body.
 */
package cn.com.jalmevan.transaction.utils;

import cn.com.jalmevan.transaction.mine.AccountUnregisterStatusBean;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JalmevanUserBaseService {

    @POST("/api/userinfo/applyLogoutShop")
    Single<String> applyUnregister(@Query("login_token") String login_token,
                                              @Query("uid") String uid,
                                              @Query("type") int type);

    @POST("/api/userinfo/recallLogoutShop")
    Single<String> cancelUnregister(@Query("login_token") String login_token,
                                     @Query("uid") String uid,
                                     @Query("type") int type);

    @GET("/api/userinfo/logoutStatusShop")
    Single<AccountUnregisterStatusBean> logoutStatus(@Query("login_token") String login_token,
                                    @Query("uid") String uid,
                                    @Query("type") int type);
}
