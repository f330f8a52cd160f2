package cn.com.jalmevan.transaction;

import android.os.Bundle;

import cn.com.jalmevan.common.base.BaseTabFragment;

public class AppSortTabFragment extends BaseTabFragment {
    @Override
    public void initToolBar() {
        super.initToolBar();
        removeTopbanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivity != null) {
            mActivity.setSystemBar(false, true, -1);
        }
    }

    @Override
    public void onChangeResume() {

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
    }

    @Override
    protected boolean isVisibleDivider() {
        return false;
    }
}
