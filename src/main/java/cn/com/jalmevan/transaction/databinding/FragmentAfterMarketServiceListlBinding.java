package cn.com.jalmevan.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.transaction.R;

/**
 * Binding for fragment_after_market_service_listl; it exposes only the RecyclerView and binds no
 * variables.
 */
public abstract class FragmentAfterMarketServiceListlBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is passed through to ViewDataBinding and the RecyclerView comes from the
     * generated subclass.
     */
    protected FragmentAfterMarketServiceListlBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Preferred entry for inflating into a parent; it uses the default binding component.
     */
    @NonNull
    public static FragmentAfterMarketServiceListlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated use {link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentAfterMarketServiceListlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Layout id fixed to fragment_after_market_service_listl; renaming the layout changes this
        // generated class's name too.
        return ViewDataBinding.<FragmentAfterMarketServiceListlBinding>inflateInternal(inflater, R.layout.fragment_after_market_service_listl, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the root view itself.
     */
    @NonNull
    public static FragmentAfterMarketServiceListlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated use {link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentAfterMarketServiceListlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAfterMarketServiceListlBinding>inflateInternal(inflater, R.layout.fragment_after_market_service_listl, null, false, component);
    }

    /**
     * For a view already inflated from this layout, for example one produced by the fragment's own
     * inflater.
     */
    public static FragmentAfterMarketServiceListlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated use {link #bind(View)}
     */
    @Deprecated
    public static FragmentAfterMarketServiceListlBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout tag matches this layout; otherwise the
        // returned binding has another type.
        return (FragmentAfterMarketServiceListlBinding) bind(component, view, R.layout.fragment_after_market_service_listl);
    }
}
