/*
 * Acts as the bottom-tab shell. It builds a MainHelper over the cached view and the fragment
 * manager, opens the starting tab and runs an update check. The current tab index is saved with
 * the state. On recreation the fragment does not restore itself: it finishes everything and
 * relaunches the main screen at the saved tab.
 */
package cn.com.jalmevan.purchase.main;

import android.content.Intent;
import android.os.Bundle;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.common.update.UpdateHelper;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.utils.JumpUtils;

public class MainFragment extends BaseFragment {

    private static final String INDEX = "INDEX";

    MainHelper mainHelper;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Restored state is not rebuilt; the saved index is passed to a fresh main screen, and the
        // early return skips building the helper.
        if (savedInstanceState != null) {
            finishAll();
            int index=savedInstanceState.getInt(INDEX,0);
            JumpUtils.toMainFragment(mActivity,index,0);
           return;
        }
        if (mainHelper == null) {
            mainHelper = new MainHelper(0, getActivity(), cacheView, mFragmentManager);
        }

        if(getArguments() != null){
            // The starting tab comes from "key-int"; with no arguments, tab 0 opens.
            int index=bundle.getInt("key-int",0);
            mainHelper.showFragment(index,0,false);
        }else {
            mainHelper.showFragment(0,0,false);
        }

        new UpdateHelper(this).loadUpdate(mActivity);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mainHelper != null) {
            // Written only when a helper exists; otherwise initView's restore path falls back to
            // index 0.
            outState.putInt(INDEX, mainHelper.getCurrentIndex());
        }

    }

    /**
     * Goes through showFragment(index, isAnim), which sends any index of 4 or more to the home
     * tab.
     */
    public void onChangeFragment(int index) {
        if (mainHelper != null) {
            mainHelper.showFragment(index, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mainHelper != null) {
           // With a helper present, the result goes only to the visible tab's fragment and not to
           // super.
           mainHelper.updateRodNum();

           mainHelper.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Used by MainActivity for intent-driven switches, with no animation.
     */
    public void onChangeFragment(int index, int id) {
        if (mainHelper != null) {
            mainHelper.showFragment(index, id, false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        if(mainHelper!=null){
            mainHelper.updateRodNum();
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mainHelper != null) {
            mainHelper.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment;
    }

}
