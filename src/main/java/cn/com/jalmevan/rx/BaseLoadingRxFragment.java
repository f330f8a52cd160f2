package cn.com.jalmevan.rx;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.comlibs.R;
import cn.com.jalmevan.base.NoDataFragment;
import cn.com.jalmevan.net.ResultMessage;

/**
 * A BaseRxFragment whose content (the success view) is built by the subclass, from a layout id or
 * as a ready view. One of four views shows at a time: loading, success, no data (a NoDataFragment)
 * or error (with a retry that calls onReloadData).
 */
public abstract class BaseLoadingRxFragment extends BaseRxFragment {
    protected FrameLayout successLayout;
    private View loadingView;
    private View noDataLayout;
    private View errorLayout;
    private TextView errorTV;
    private Fragment noDataFragment;
    private String nodataBtnText;
    private View.OnClickListener nodataBtnListener;

    @Override
    protected int getLayoutId() {
        return R.layout.base_loading;
    }

    protected int getSuccessLayoutId() {
        return 0;
    }

    /**
     * False when the subclass builds the success view itself in getSuccessLayoutByView.
     */
    protected boolean inflateSuccessViewById() {
        return true;
    }

    protected View getSuccessLayoutByView(FrameLayout frameLayout) {
        return null;
    }

    protected abstract void initSuccessView(Bundle savedInstanceState);

    /**
     * Loads the screen's data again.
     */
    public abstract void onReloadData();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These ids must exist in the layout from getLayoutId. base_error_retry and
        // base_success_layout are used without a null check; the other views may be absent.
        successLayout = findViewById(R.id.base_success_layout);
        loadingView = findViewById(R.id.base_loading_layout);
        noDataLayout = findViewById(R.id.base_nodata_layout);
        errorLayout = findViewById(R.id.base_error_layout);
        errorTV = findViewById(R.id.base_error_text);
        findViewById(R.id.base_error_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading view replaces the error view before the reload answers.
                showLodingView();
                onReloadData();
            }
        });
        if (inflateSuccessViewById()) {
            // The default id 0 names no layout, so a subclass must override getSuccessLayoutId or
            // make inflateSuccessViewById return false.
            mInflater.inflate(getSuccessLayoutId(), successLayout, true);
        } else {
            successLayout.addView(getSuccessLayoutByView(successLayout));
        }
        // Runs after the success view is inside successLayout, so the subclass can look up its
        // views here.
        initSuccessView(savedInstanceState);
    }

    /**
     * The fragment shown when there is no data; subclasses may change its text.
     */
    protected Fragment getNoDataFragment() {
        NoDataFragment fragment = new NoDataFragment();
        // This only covers a setNodataBtn call made before the fragment exists; later calls reach
        // the fragment through setNodataBtn.
        if (nodataBtnText != null) {
            fragment.setNodataBtn(nodataBtnText, nodataBtnListener);
        }
        return fragment;
    }

    /**
     * A button under the no-data text.
     */
    public void setNodataBtn(String text, View.OnClickListener listener) {
        nodataBtnText = text;
        nodataBtnListener = listener;
        // The fields keep the button for a fragment built later. The instanceof check is there
        // because getNoDataFragment may be overridden to return another type.
        if (noDataFragment instanceof NoDataFragment) {
            ((NoDataFragment) noDataFragment).setNodataBtn(text, listener);
        }
    }

    private void show(View visible) {
        // Exactly one of the four views becomes visible; views that were not found stay null and
        // are skipped.
        for (View view : new View[]{successLayout, loadingView, noDataLayout, errorLayout}) {
            if (view != null) {
                view.setVisibility(view == visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void showLodingView() {
        show(loadingView);
    }

    public void showSuccessView() {
        show(successLayout);
    }

    public void showNoDataView() {
        // Without the container there is no place to put the fragment, so nothing changes.
        if (noDataLayout == null) {
            return;
        }
        // The fragment is made and committed only once; later calls only switch visibility.
        // commitAllowingStateLoss also runs after the state is saved, but then the change can be
        // lost on restore.
        if (noDataFragment == null) {
            noDataFragment = getNoDataFragment();
            mFragmentManager.beginTransaction().replace(R.id.base_nodata_layout, noDataFragment).commitAllowingStateLoss();
        }
        show(noDataLayout);
    }

    public void showErrorView() {
        if (errorTV != null) {
            errorTV.setText("网络不给力，请稍后重试~");
        }
        show(errorLayout);
    }

    /**
     * No data for the "no data" answer; otherwise the error view with the server's message.
     */
    public void showOtherErrorView(ResultMessage resultMessage) {
        if (resultMessage != null && resultMessage.getErrorCode() == -10005) {
            showNoDataView();
            return;
        }
        show(errorLayout);
        // With a null result or message, the error view keeps whatever text it showed last.
        if (errorTV != null && resultMessage != null && resultMessage.getMessage() != null) {
            errorTV.setText(resultMessage.getMessage());
        }
    }
}
