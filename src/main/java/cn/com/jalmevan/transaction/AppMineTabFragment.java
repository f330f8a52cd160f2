package cn.com.jalmevan.transaction;

import android.os.Bundle;

import cn.com.jalmevan.common.base.BaseTabFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * App我的
 */
@Route(path = "/transaction/appMineTab")
public class AppMineTabFragment extends BaseTabFragment {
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
        MineFragment fragment = new MineFragment();
        replace(R.id.homeFL, fragment);
    }

    @Override
    protected boolean isVisibleDivider() {
        return false;
    }
}
