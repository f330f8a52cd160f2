package cn.com.jalmevan.rx;

import androidx.databinding.ViewDataBinding;

/**
 * A BaseLoadingRxFragment whose success view comes from a data binding, kept in mBinding.
 */
public abstract class BaseBindingLoadingRxFragment<B extends ViewDataBinding> extends BaseLoadingRxFragment {
    protected B mBinding;
}
