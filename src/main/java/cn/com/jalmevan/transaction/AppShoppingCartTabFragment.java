package cn.com.jalmevan.transaction;

import android.os.Bundle;

import cn.com.jalmevan.common.base.BaseTabFragment;
import cn.com.jalmevan.transaction.shoppingcart.ShoppingCartFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * App购物车
 */
@Route(path = "/transaction/appShoppingCartTab")
public class AppShoppingCartTabFragment extends BaseTabFragment {
    ShoppingCartFragment shoppingCartFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity != null) {
            mActivity.setSystemBar(false, true, -1);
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
        if (shoppingCartFragment != null) {
            shoppingCartFragment.onReloadData();
            shoppingCartFragment.onResume();
        }
        if (mActivity != null) {
            mActivity.setSystemBar(false, true, -1);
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
        shoppingCartFragment = new ShoppingCartFragment();
        replace(R.id.homeFL, shoppingCartFragment);
    }

    @Override
    protected boolean isVisibleDivider() {
        return false;
    }
}
