package cn.com.jalmevan.rx;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A BaseLoadingRxFragment whose success view comes from a data binding, kept in mBinding: the
 * layout of getBindingLayoutId, or whatever view the subclass builds itself.
 */
public abstract class BaseBindingLoadingRxFragment<B extends ViewDataBinding> extends BaseLoadingRxFragment {
    protected B mBinding;

    protected int getBindingLayoutId() {
        return 0;
    }

    @Override
    protected boolean inflateSuccessViewById() {
        // A layout id of 0 means no binding layout, so the base inflates getSuccessLayoutId; any
        // other id routes to getSuccessLayoutByView.
        return getBindingLayoutId() == 0;
    }

    @Override
    protected View getSuccessLayoutByView(FrameLayout frameLayout) {
        // Not attached here, because the base class adds the returned root to frameLayout itself,
        // and adding a view that already has a parent throws.
        mBinding = DataBindingUtil.inflate(mInflater, getBindingLayoutId(), frameLayout, false);
        return mBinding.getRoot();
    }
}
