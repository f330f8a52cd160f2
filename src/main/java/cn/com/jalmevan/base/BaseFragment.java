/*
 * Base fragment that places each screen's content under a shared title bar. It offers helpers for
 * the title bar, child fragments, closing the host activity, toasts and a wait dialog. onAttach
 * stores the host as a BaseActivity, and onCreate stores the arguments and the child fragment
 * manager. onCreateView inflates the shell and lets addContentView fill its content area.
 * BaseActivity forwards new intents, activity results and back presses to the hosted fragment
 * through onNewIntent, onActivityResult and onFragmentBackPressd.
 */
package cn.com.jalmevan.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.comlibs.R;
import cn.com.jalmevan.mvp.IBaseView;
import cn.com.jalmevan.widget.CstTopBanner;
import cn.com.jalmevan.widget.dialog.CstWaitDialog;
import cn.com.jalmevan.widget.toast.AlyToast;

/**
 * Base of every screen fragment: a title bar over the content of getLayoutId. The view is built
 * once and kept in cacheView; initToolBar and initView run when it is built.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    protected BaseActivity mActivity;
    protected LayoutInflater mInflater;
    protected Bundle bundle;
    protected View cacheView;
    protected FragmentManager mFragmentManager;
    protected CstTopBanner topBanner;
    private CstWaitDialog waitDialog;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    public void initToolBar() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseActivity, so every host
        // must extend it.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        mFragmentManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // A later onCreateView, such as after returning from the back stack, reuses the old view.
        // The view is first detached from its previous parent because it can have only one.
        // initView does not run again, so a newer savedInstanceState is not read.
        if (cacheView != null) {
            if (cacheView.getParent() != null) {
                ((ViewGroup) cacheView.getParent()).removeView(cacheView);
            }
            return cacheView;
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        cacheView = inflater.inflate(R.layout.base_fragment, container, false);
        topBanner = cacheView.findViewById(R.id.base_top_banner);
        // BaseBindingFragment overrides addContentView, so getLayoutId is inflated only by the
        // default version.
        addContentView((ViewGroup) cacheView.findViewById(R.id.base_content));
        if (!isVisibleDivider()) {
            removeDivider();
        }
        initToolBar();
        // initView runs after the title bar and content exist, so subclasses can use findViewById
        // and setCenter in it.
        initView(savedInstanceState);
        return cacheView;
    }

    /**
     * Puts the screen's own view under the title bar: the layout of getLayoutId.
     */
    protected void addContentView(ViewGroup content) {
        mInflater.inflate(getLayoutId(), content, true);
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Searches only this fragment's own view and gives null before onCreateView has built it.
        // The unchecked cast fails at the caller when T does not match.
        return cacheView == null ? null : (T) cacheView.findViewById(id);
    }

    public void showTopbanner(boolean show) {
        if (topBanner != null) {
            topBanner.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setCenter(String title) {
        if (topBanner != null) {
            topBanner.setCentre(null, title, null);
        }
    }

    public void setLeft(int iconRes, View.OnClickListener listener) {
        if (topBanner != null) {
            topBanner.setLeft(iconRes, null, listener);
        }
    }

    public void setRight(String text, View.OnClickListener listener) {
        if (topBanner != null) {
            topBanner.setRight(null, text, listener);
        }
    }

    public void removeTopbanner() {
        showTopbanner(false);
    }

    /**
     * Whether the line under the title bar shows.
     */
    protected boolean isVisibleDivider() {
        return true;
    }

    public void setRight(int iconRes, View.OnClickListener listener) {
        if (topBanner != null) {
            topBanner.setRight(iconRes, listener);
        }
    }

    public void removeDivider() {
        if (topBanner != null) {
            topBanner.removeDivider();
        }
    }

    /**
     * Puts a fragment into a container of this screen's own view.
     */
    public void replace(int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets this run after the state was saved, at the cost that the
        // change can be lost when the activity is restored.
        mFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void onNewIntent(Bundle bundle) {
    }

    /**
     * Returns true when the fragment handled the back press itself.
     */
    public boolean onFragmentBackPressd() {
        return false;
    }

    public void onBackPressed() {
    }

    /**
     * Closes this screen: pops it when it was added on a back stack, else finishes its host.
     */
    public void finishFragment() {
        // isAdded is checked first because getParentFragmentManager throws when the fragment is
        // not attached.
        if (isAdded() && getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            finishAll();
        }
    }

    public void finishAll() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    public void finishAllWithResult(int resultCode) {
        if (mActivity != null) {
            mActivity.setResult(resultCode);
            mActivity.finish();
        }
    }

    public void finishAllWithResult(Bundle result) {
        if (mActivity != null) {
            mActivity.setResult(Activity.RESULT_OK, new Intent().putExtras(result));
            mActivity.finish();
        }
    }

    @Override
    public void toast(String msg) {
        AlyToast.show(msg);
    }

    @Override
    public void showWaitDialog(String msg) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // One dialog per fragment, created on first use and reused for later messages.
        if (waitDialog == null) {
            waitDialog = new CstWaitDialog(mActivity);
        }
        waitDialog.show(msg, false, null);
    }

    @Override
    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // The wait dialog is closed before the fragment goes so it does not outlive its screen.
        dismissWaitDialog();
        super.onDestroy();
    }
}
