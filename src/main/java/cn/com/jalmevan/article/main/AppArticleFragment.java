/*
 * Supplies the article list screen with a clickable header and the request that loads each page of
 * articles. The base list fragment calls addHeaderFooterView to build the header and
 * getRequestSingle for paging, and this class only fills in those two hooks.
 */
package cn.com.jalmevan.article.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.article.R;
import cn.com.jalmevan.article.utils.JumpArticleUtils;
import cn.com.jalmevan.article.utils.RequestUtils;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;

import io.reactivex.Single;

public class AppArticleFragment extends BaseArticleListFragment {

    private View mHeaderView;

    @Override
    protected void addHeaderFooterView() {
        // Inflated with a null parent, so the layout params are set explicitly below to make the
        // header span the list width while keeping its own height.
        mHeaderView = mInflater.inflate(R.layout.header_article_list, null, false);
        mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,  RecyclerView.LayoutParams.WRAP_CONTENT));
        mHeaderView.findViewById(R.id.iv_brand_story).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpArticleUtils.toBrandStoryListFragment(mActivity);
            }
        });
        mHeaderView.findViewById(R.id.iv_yijinjing_index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpArticleUtils.toWebViewActivity(mActivity, BaseUrlAddress.getYiJinJingIndexH5Url(), "");
            }
        });
        addHeaderView(mHeaderView);
    }

    @Override
    public Single getRequestSingle(int postPage, int postNum, String nt) {
        // The nt argument is not used; only the login token, the page and the page size reach the
        // request.
        return RequestUtils.getArticleList(Constant.getLoginToken(), postPage,postNum);
    }

}
