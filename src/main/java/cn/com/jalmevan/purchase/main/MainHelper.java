/*
 * Drives the four bottom tabs. Tab index 0 to 3 maps both to a CheckedTextView and to a
 * BaseTabFragment that is created lazily through its ARouter path and cached. A switch adds or
 * shows the target fragment and hides the current one in one transaction, with a directional
 * slide. It then updates the checked and enabled tab states and calls onChangeResume on the new
 * fragment and onChangePause on the old one. currentIndex and currentFragment carry the selection
 * between calls.
 */
package cn.com.jalmevan.purchase.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.jalmevan.common.base.BaseTabFragment;
import cn.com.jalmevan.purchase.R;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public class MainHelper {

    private LinearLayout mainTabLayout;
    private RelativeLayout tabHomeLayout, tabMineLayout, tabSortLayout, tabShopCartLayout;

    private CheckedTextView tabHome, tabSort, tabPurchase, tabMine,tabShopCart;
    private View rootView;
    private FragmentManager fragmentManager;
    private FragmentActivity activity;
    private BaseTabFragment currentFragment;
    private HashMap<Integer, CheckedTextView> tabMap;
    private HashMap<Integer, BaseTabFragment> fragmentMap;

    /**
     * The array position is the tab index; the order must match tabMap and the click handlers.
     */
    private String[] fragmentNames = {
            "/transaction/appHomeTab",
            "/transaction/appCategoryTab",
            "/transaction/appShoppingCartTab",
            "/transaction/appMineTab"
    };

    /**
     * Bounds every tab index; it must equal the number of fragmentNames and tabMap entries.
     */
    private int MAX_TAB_SIZE = 4;

    /**
     * Tab taps set this to true; showFragment takes it from its caller.
     */
    private boolean isAnim = true;
    private int currentIndex = 0;

    public MainHelper(int currentIndex, FragmentActivity activity, View rootView, FragmentManager fragmentManager) {
        // Both are required; without them no view, map or manager is set up.
        if (activity == null || rootView == null) {
            return;
        }
        this.currentIndex = currentIndex;
        this.activity = activity;
        this.rootView = rootView;
        this.fragmentMap = new HashMap<>();
        this.fragmentManager = fragmentManager;
        initView(rootView);
    }

    private void initView(View rootView) {
        if (rootView == null) {
            return;
        }

        tabHomeLayout = rootView.findViewById(R.id.main_tab_home);
        tabMineLayout = rootView.findViewById(R.id.main_tab_mine);
        tabSortLayout = rootView.findViewById(R.id.main_tab_sort);
        tabShopCartLayout = rootView.findViewById(R.id.main_tab_shop_cart);
        mainTabLayout = rootView.findViewById(R.id.main_tab_layout);


        tabHome = rootView.findViewById(R.id.main_tab_tv_home);
        tabSort = rootView.findViewById(R.id.main_tab_tv_sort);
        tabPurchase = rootView.findViewById(R.id.main_tab_tv_purchase);
        tabShopCart = rootView.findViewById(R.id.main_tab_tv_shop_cart);
        tabMine = rootView.findViewById(R.id.main_tab_tv_mine);
        tabMineLayout.setOnClickListener(onClickListener);
        tabSortLayout.setOnClickListener(onClickListener);
        tabShopCartLayout.setOnClickListener(onClickListener);
        tabHomeLayout.setOnClickListener(onClickListener);

        tabMap = new HashMap<>();

        tabMap.put(0, tabHome);
        tabMap.put(1, tabSort);
        tabMap.put(2, tabShopCart);
        tabMap.put(3, tabMine);
        // Highlights the initial tab before any fragment is shown.
        onChangeBg(currentIndex);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // User taps always animate, whatever an earlier showFragment call set.
            isAnim = true;
            switch (v.getId()) {
                case R.id.main_tab_home:
                    onClickHome();
                    break;
                case R.id.main_tab_sort:
                    onClickSort();
                    break;
                case R.id.main_tab_purchase:
                    break;
                case R.id.main_tab_shop_cart:
                    onClickShopCart();
                    break;
                case R.id.main_tab_mine:
                    onClickMine();
                    break;

            }

        }

    };



    private void onClickHome() {
        onChangeFragment(0, 0);
    }

    private void onClickSort() {
        onChangeFragment(1, 0);
    }

    private void onClickShopCart() {onChangeFragment(2, 0);}


    private void onClickMine() {
        onChangeFragment(3, 0);
    }

    private void onChangeFragment(int index, int id) {
        // An out-of-range index falls back to the current tab; for example, 7 while tab 2 is
        // showing re-selects tab 2.
        if (index < 0 || index >= MAX_TAB_SIZE) {
            index = currentIndex;
        }

        BaseTabFragment fragment = getFragment(index, id);
        // Selecting the tab that is already showing only records the index and builds no
        // transaction.
        if (activity == null || activity.isFinishing() || fragment == currentFragment) {
            currentIndex = index;
            return;
        }

        if (fragmentManager == null) {
            currentIndex = index;
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isAnim) {
            setAnimation(transaction, currentIndex, index);
        }

        onChangeBg(index);
        // The first tab shown is only added, with nothing to hide and no pause callback.
        if (currentFragment == null) {
            transaction.add(R.id.base_fragment_replace, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        } else {
            if (fragment.isAdded()) {
                // A tab that is shown again refreshes its toolbar before it becomes visible.
                fragment.initToolBar();
                transaction.show(fragment).hide(currentFragment).commitAllowingStateLoss();
            } else {
                transaction.add(R.id.base_fragment_replace, fragment, fragment.getClass().getName()).hide(currentFragment).commitAllowingStateLoss();
            }
            // The new tab is resumed before the old one is paused.
            fragment.onChangeResume();
            currentFragment.onChangePause();
        }
        currentFragment = fragment;
        currentIndex = index;
    }

    private void setAnimation(FragmentTransaction transaction, int currentIndex, int index) {
        if (currentIndex == index) {
            return;
        }

        // Moving left slides in from the left; for example, going from 3 to 1 uses left_in and
        // right_out.
        if (currentIndex > index) {
            transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        } else {
            transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        }
    }

    private void onChangeBg(int index) {
        // Also updates currentIndex, so the selection stays in step even when no transaction
        // follows.
        currentIndex = index;
        for (int i = 0; i < MAX_TAB_SIZE; i++) {
            if (index == i) {
                tabMap.get(i).setChecked(true);
                tabMap.get(i).setEnabled(false);
            } else {
                tabMap.get(i).setChecked(false);
                tabMap.get(i).setEnabled(true);
            }

        }
    }


    private BaseTabFragment getFragment(int index, int id) {
        // The cache is keyed by index alone, so id only reaches a fragment on first creation; a
        // later call with another id returns the existing fragment with its original arguments.
        BaseTabFragment targetFragment = fragmentMap.get(index);
        if (targetFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("key-int", id);
            targetFragment = (BaseTabFragment) ARouter.getInstance().build(fragmentNames[index]).with(bundle).navigation();
            fragmentMap.put(index, targetFragment);
        }

        return targetFragment;
    }

    public void showFragment(int index, boolean isAnim) {
        this.isAnim = isAnim;
        // Indexes of 4 or more open the home tab, and negative ones are clamped to the current tab
        // by onChangeFragment.
        if (index >= MAX_TAB_SIZE) {
            onClickHome();
            return;
        }
        onChangeFragment(index, 0);
    }

    /**
     * Has no home fallback, so an out-of-range index re-selects the current tab.
     */
    public void showFragment(int index, int id, boolean isAnim) {
        this.isAnim = isAnim;
        onChangeFragment(index, id);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentFragment != null) {
            // Only the visible tab receives the result.
            currentFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    public void updateRodNum() {
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void onBackPressed() {
        if (currentFragment != null) {
            // Back presses pause the visible tab without hiding or removing it.
            currentFragment.onChangePause();
        }
    }
}
