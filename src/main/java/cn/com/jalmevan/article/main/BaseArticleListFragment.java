/*
 * Base list screen of articles that pages on pull down and pull up. Each row opens the article's
 * detail screen, and each like tap goes through an ArticlePresenter. getAdapter builds both the
 * presenter and the adapter over the base class's list. The presenter's outcome comes back through
 * onArticleUpSuccess, which edits the tapped bean in place and redraws.
 */
package cn.com.jalmevan.article.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.article.model.ArticleBean;
import cn.com.jalmevan.article.model.ArticleListData;
import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.rx.BasePullRecyclerViewRxFragment;
import cn.com.jalmevan.widget.pullrecyclerview.OnRecyclerViewItemClickListener;

/**
 * A paged article list: a tap opens the article, the heart likes it or takes the like back.
 * Subclasses give the request.
 */
public abstract class BaseArticleListFragment extends BasePullRecyclerViewRxFragment<ArticleListData, ArticleBean> implements IArticleContract.IView {
    private ArticlePresenter articlePresenter;

    @Override
    public BaseRecyclerViewAdapter<ArticleBean> getAdapter() {
        // articlePresenter stays null until getAdapter runs, and the like listener below is its
        // only caller.
        articlePresenter = new ArticlePresenter(this, mActivity);
        ArticleListAdapter articleListAdapter = new ArticleListAdapter(mActivity, list);
        articleListAdapter.setOnUpClickListener(new ArticleListAdapter.OnUpClickListener() {
            @Override
            public void onUpClick(ArticleBean articleBean) {
                articlePresenter.toUpArticle(articleBean);
            }
        });
        return articleListAdapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public Class<ArticleListData> getDataClass() {
        return ArticleListData.class;
    }

    @Override
    public boolean isPullUp() {
        return true;
    }

    @Override
    public boolean isPullDown() {
        return true;
    }

    @Override
    public OnRecyclerViewItemClickListener<ArticleBean> getOnItemClickListener() {
        return new OnRecyclerViewItemClickListener<ArticleBean>() {
            @Override
            public void onClick(int position, ArticleBean articleBean) {
                // The detail screen gets the article's id and title, with the title passed under
                // key-string.
                FRouter.getInstance().build("/article/articleDetail").withString("key-id", articleBean.getId())
                        .withString("key-string", articleBean.getTitle()).withInt("key-int", 0).navigation(mActivity);
            }
        };
    }

    @Override
    public void onArticleUpSuccess(boolean isUp, ArticleBean articleBean) {
        // Example: liking a post with 3 likes gives flag 1 and count 4. Taking a like back from a
        // count of 0 stays at 0 because of Math.max.
        articleBean.setUpFlag(isUp ? 1 : 0);
        articleBean.setUpCt(Math.max(0, articleBean.getUpCt() + (isUp ? 1 : -1)));
        // The whole list redraws because the bean's row position is not known here.
        adapter.notifyDataSetChanged();
    }
}
