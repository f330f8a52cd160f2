package cn.com.jalmevan.transaction;

import android.os.Bundle;

import cn.com.jalmevan.common.base.BaseTabFragment;
import cn.com.jalmevan.transaction.category.AppCategoryNewFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * App分类
 */
@Route(path = "/transaction/appCategoryTab")
public class AppCategoryTabFragment extends BaseTabFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity != null) {
            mActivity.setSystemBar(true, true, 0);
        }
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        removeTopbanner();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onChangeResume() {
        if (mActivity != null) {
            mActivity.setSystemBar(true, true, 0);
        }
    }

    @Override
    public void onChangePause() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.transaction_fragment_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppCategoryNewFragment fragment = new AppCategoryNewFragment();
        replace(R.id.homeFL, fragment);
    }
}
