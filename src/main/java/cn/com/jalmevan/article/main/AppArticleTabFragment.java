/*
 * Hosts the article tab: it titles the top banner, sets the system bar on creation and again on
 * each onChangeResume call, and places a new article list fragment into its container.
 */
package cn.com.jalmevan.article.main;

import android.os.Bundle;

import cn.com.jalmevan.article.R;
import cn.com.jalmevan.common.base.BaseTabFragment;

public class AppArticleTabFragment extends BaseTabFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Repeated in onChangeResume so the same bar settings come back when the tab returns;
        // skipped when no activity is attached.
        if (mActivity != null)
            mActivity.setSystemBar(false, true, -1);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();

        showTopbanner(true);
        setCenter("生意经");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.article_fragment_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppArticleFragment appArticleFragment = new AppArticleFragment();
        // Each call to initView puts a new list fragment into homeFL, replacing any fragment
        // already there.
        replace(R.id.homeFL, appArticleFragment);
    }

    @Override
    public void onChangePause() {

    }

    @Override
    public void onChangeResume() {
        if (mActivity != null)
            mActivity.setSystemBar(false, true, -1);

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
