/*
 * A debug screen, registered at route "/app/test", whose buttons switch a stored environment mode
 * or open other screens. The toolbar's back arrow calls finishAll, and so does each successful
 * mode switch. The mode is kept in the private "aly_net" preferences under "debug_mode". The other
 * four buttons each start one navigation: the order list, the apply-to-join form, login and the
 * transaction activity.
 */
package cn.com.jalmevan.purchase.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/test")
public class TestFragment extends BaseFragment {
    @Override
    public void initToolBar() {
        super.initToolBar();
        // The title text reads "test page".
        setCenter("测试页面");
        setLeft(R.drawable.arrow_white_left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow calls finishAll rather than going back one screen.
                finishAll();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        NoNullUtils.setOnClickListener(findViewById(R.id.tv_change_mode), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When nothing is stored yet, the mode read from preferences falls back to
                // BaseUrlAddress.debugMode.
                SharedPreferences aly_net = mActivity.getSharedPreferences("aly_net", Context.MODE_PRIVATE);
                int mode = aly_net.getInt("debug_mode", BaseUrlAddress.debugMode);
                // Only modes 2 and 3 are toggled. For example, a stored 2 becomes 3 with a DEV
                // toast, and a stored 3 becomes 2 with a TEST toast. Any other value, including a
                // default that is neither, does nothing: no write, no toast, no finishAll.
                switch (mode) {
                    case 2:
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the new mode is already visible to readers when
                        // finishAll runs next.
                        aly_net.edit().putInt("debug_mode", 3).apply();
                        AlyToast.show("切换到DEV模式");
                        finishAll();
                        break;
                    case 3:
                        aly_net.edit().putInt("debug_mode", 2).apply();
                        AlyToast.show("切换到TEST模式");
                        finishAll();
                        break;
                    default:
                        break;
                }
            }
        });
        NoNullUtils.setOnClickListener(findViewById(R.id.tv_test_order_list), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order list is opened with null as its second argument.
                JumpTransactionUtils.toOrderListFragment(mActivity, null);
            }
        });
        NoNullUtils.setOnClickListener(findViewById(R.id.toTestJoin), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role 0 is passed, and JumpUtils stores it under "key-int".
                JumpUtils.toApplyJoinFragment(mActivity, 0);
            }
        });
        NoNullUtils.setOnClickListener(findViewById(R.id.toTestLogin), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is routed through ARouter, while the product button below uses FRouter.
                ARouter.getInstance().build("/app/login").navigation(mActivity);
            }
        });
        NoNullUtils.setOnClickListener(findViewById(R.id.toProduct), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FRouter.getInstance().build("/transaction/activity").navigation(mActivity);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

}
