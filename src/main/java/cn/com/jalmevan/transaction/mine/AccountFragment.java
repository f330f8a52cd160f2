/*
 * Shows the account-security screen. The toolbar back button closes through finishAll, and the
 * stored shop info's mobile is shown. One tap opens the unregister screen, and another opens the
 * forgot-password route with the mobile passed under "key-id". Every read of shop info is
 * null-checked, so with none stored the phone text stays as laid out and the change-phone tap does
 * nothing.
 */
package cn.com.jalmevan.transaction.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/transaction/account")
public class AccountFragment extends BaseFragment {
    TextView tvPhone ;

    @Override
    public void initToolBar() {
        super.initToolBar();
        // When topBanner is null, neither the back button nor the title is set.
        if(topBanner != null ){
            setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAll();
                }
            });
            topBanner.setCentre(null,"账号安全",null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvPhone = findViewById(R.id.tvPhone);
        if(UserInfoUtils.getShopInfoBean() != null){
            tvPhone.setText(UserInfoUtils.getShopInfoBean().getMobile());
        }
        findViewById(R.id.userUnregisterLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toAccountUnregisterFragment(mActivity);
            }
        });

        findViewById(R.id.tvChangePhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shop info is read again at click time, so the mobile passed is whatever is
                // stored when the user taps.
                if(UserInfoUtils.getShopInfoBean() != null){
                    FRouter.getInstance().build("/app/forgetPassword")
                        .withString("key-id",UserInfoUtils.getShopInfoBean().getMobile())
                        .navigation(mActivity);
                }
            }
        });
    }
}
