/*
 * Retrofit interface for the post endpoints: a paged list, a detail by post id, a brand story by
 * brand code and a like toggle. Each call returns an RxJava Single and sends the token as a query
 * parameter.
 */
package cn.com.jalmevan.article.utils;

import cn.com.jalmevan.article.model.ArticleBean;
import cn.com.jalmevan.article.model.ArticleListData;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The article ("生意经") and brand-story calls of the post server.
 */
public interface ArticleService {

    @GET("/post/publish/getPostInfo")
    Single<ArticleListData> getArticleList(@Query("token") String token,
                                           @Query("postType") int postType,
                                           @Query("pageNo") int pageNo,
                                           @Query("pageSize") int pageSize);

    @GET("/post/publish/detail")
    Single<ArticleBean> getArticleDetail(@Query("token") String token, @Query("postId") String postId);

    @GET("/post/publish/brandStory")
    Single<ArticleBean> getArticleDetailByBrand(@Query("token") String token, @Query("brandCode") String brandCode);

    /**
     * Even this POST sends its values as URL query parameters, with no request body, and its reply
     * is read as a plain string.
     */
    @POST("/post/publish/up")
    Single<String> getArticleToLike(@Query("token") String token, @Query("postId") String postId, @Query("upType") int upType);
}
