/*
 * The view asks the presenter through toUpArticle and learns the outcome through
 * onArticleUpSuccess, where isUp is the article's new liked state.
 */
package cn.com.jalmevan.article.main;

import cn.com.jalmevan.article.model.ArticleBean;
import cn.com.jalmevan.rx.IBaseRxView;

/**
 * Liking articles in a list.
 */
public interface IArticleContract {

    interface IView extends IBaseRxView {

        void onArticleUpSuccess(boolean isUp, ArticleBean articleBean);
    }

    interface IPresenter {

        void toUpArticle(ArticleBean articleBean);
    }
}
