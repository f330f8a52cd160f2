/*
 * Hosts MainFragment, whose arguments are the launch intent's extras, and keeps a reference to it
 * in fragment. Later intents delivered to this activity are turned into tab changes, and back
 * presses are passed to the fragment before the base handling.
 */
package cn.com.jalmevan.purchase.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.com.jalmevan.base.BaseActivity;
import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.widget.dialog.CstDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/main")
public class MainActivity extends BaseActivity {

    BaseFragment fragment;

    @Override
    protected BaseFragment getFragment() {
        // Stores the instance so that changeFragment and superOnBackPressed can reach it.
        return fragment = (BaseFragment) Fragment.instantiate(this, MainFragment.class.getName(), getIntent().getExtras());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dealWithSingleLogin(intent);
        // Intents that carry a "key-list" string array skip tab switching.
        if (intent != null && intent.getStringArrayListExtra("key-list") == null) {
            changeFragment(intent);
        }
    }

    /**
     * Reads the tab from "key-int" and the sub id from "key-id", both defaulting to 0; for
     * example, key-int=2 with no key-id calls onChangeFragment(2, 0). The cast holds because
     * getFragment always creates a MainFragment.
     */
    public void changeFragment(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            int index = bundle.getInt("key-int", 0);
            int subIndex = bundle.getInt("key-id", 0);
            if (fragment != null) {
                ((MainFragment) fragment).onChangeFragment(index, subIndex);
            }
        }
    }

    @Override
    protected boolean isCanBackToast() {
        return true;
    }

    @Override
    protected boolean isCheckYYB() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Clears Constant.isNeedLogin before showing the dialog, so one flag set produces one prompt;
     * both buttons only close it.
     */
    private void needTipLogin() {
        if (Constant.isNeedLogin) {
            Constant.isNeedLogin = false;
            final CstDialog dialog = new CstDialog(this);
            dialog.setTitleImitateIos("提醒", "登录信息已失效,请重新登录");
            dialog.setCstDialogOnClickListener(new CstDialog.CstDialogOnClickListener() {
                @Override
                public void onClickSure() {

                }

                @Override
                public void onClickCancel() {

                }
            });

            dialog.show();
        }

    }


    @Override
    public void superOnBackPressed() {
        // The fragment is told first, so its current tab is paused before the base back handling
        // runs.
        if (fragment != null) {
            fragment.onBackPressed();
        }
        super.superOnBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();



    }


    private void dealWithSingleLogin(Intent intent) {
    }

}
