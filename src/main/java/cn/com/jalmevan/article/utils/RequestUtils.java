package cn.com.jalmevan.article.utils;

import cn.com.jalmevan.article.model.ArticleBean;
import cn.com.jalmevan.article.model.ArticleListData;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.retrofit.RetrofitManager;

import io.reactivex.Single;

/**
 * Requests of the article screens.
 */
public class RequestUtils {
    private static ArticleService articleService;

    private static ArticleService getService() {
        // Built on first use and reused for every later call.
        if (articleService == null) {
            articleService = RetrofitManager.getInstance().getRetrofit(BaseUrlAddress.PURCHASE_SNS_URL).create(ArticleService.class);
        }
        return articleService;
    }

    /**
     * A page of articles (post type 1).
     */
    public static Single<ArticleListData> getArticleList(String token, int page, int num) {
        return getService().getArticleList(token, 1, page, num);
    }

    /**
     * Mind the argument order: the id comes before the token here, but the token comes first in
     * the service.
     */
    public static Single<ArticleBean> getArticleDetail(String id, String token) {
        return getService().getArticleDetail(token, id);
    }

    /**
     * The brand story of a brand, by its code.
     */
    public static Single<ArticleBean> getArticleDetailByBrandId(String brandId, String token) {
        // brandId is sent as the service's brandCode.
        return getService().getArticleDetailByBrand(token, brandId);
    }

    /**
     * upType 1 likes the article, 2 takes the like back.
     */
    public static Single<String> getArticleToLike(String id, int upType, String token) {
        return getService().getArticleToLike(token, id, upType);
    }
}
