/*
 * Retrofit interface with one GET request that fetches a page of articles, sending token, post
 * type and paging as query parameters.
 */
package cn.com.jalmevan.transaction.utils;

import cn.com.jalmevan.transaction.model.ArticleListData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SnsService {

    /**
     * 资讯列表查询
     */
    @GET("/post/publish/getPostInfo")
    Single<ArticleListData> getArticleList(
            @Query("token") String token,
            @Query("postType") int postType,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);
}
