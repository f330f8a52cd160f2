/*
 * Sends like and unlike requests for an article and reports the outcome to the view. toUpArticle
 * picks the action from the bean's current flag, and requestUpArticle sends it, binding the
 * request to the view's lifecycle and handling the result on the main thread.
 */
package cn.com.jalmevan.article.main;

import android.app.Activity;

import cn.com.jalmevan.article.model.ArticleBean;
import cn.com.jalmevan.article.utils.RequestUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.widget.toast.AlyToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ArticlePresenter implements IArticleContract.IPresenter {

    private IArticleContract.IView iView;

    private Activity activity;

    public ArticlePresenter(IArticleContract.IView iView, Activity activity) {

        this.iView = iView;

        this.activity = activity;
    }


    @Override
    public void toUpArticle(ArticleBean articleBean) {
        if (articleBean != null) {
            // Only upFlag 0 sends a like (type 1); any other value sends an unlike (type 2). A
            // null bean sends nothing.
            if (articleBean.getUpFlag() == 0) {
                //未点过赞，需要点赞
                requestUpArticle(articleBean, 1);
            } else {
                //已点过赞，取消点赞
                requestUpArticle(articleBean, 2);
            }
        }
    }

    private void requestUpArticle(final ArticleBean articleBean, final int upType) {
        RequestUtils.getArticleToLike(articleBean.getId(), upType, Constant.getLoginToken())
                .compose(iView.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {

                    @Override
                    public void onErr(ResultException e) {
                        // A failure only shows a toast. The view is not told, so its state stays
                        // as it was.
                        AlyToast.show(e.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (upType == 1) {
                            AlyToast.show("点赞成功");
                        } else {
                            AlyToast.show("已取消点赞");
                        }
                        // The bean is passed back unchanged, with true for a like and false for an
                        // unlike, so the view decides how to update the row.
                        iView.onArticleUpSuccess(upType == 1, articleBean);
                    }
                });
    }
}
