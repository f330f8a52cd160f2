/*
 * Gives typed access to the single RecyclerView in the fragment_order_aftermarket_progress layout
 * and provides static factories that create that binding. The three-argument and one-argument
 * inflate overloads and the one-argument bind add DataBindingUtil.getDefaultComponent(). They then
 * delegate to the versions that take a component, which pass this layout's resource id to
 * ViewDataBinding.
 */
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

public abstract class FragmentOrderAftermarketProgressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A subclass passes in the RecyclerView it found; it is the only view kept as a field, so other
   * views in the layout are reached through getRoot().
   */
  protected FragmentOrderAftermarketProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentOrderAftermarketProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderAftermarketProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderAftermarketProgressBinding>inflateInternal(inflater, R.layout.fragment_order_aftermarket_progress, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no attachment.
   */
  @NonNull
  public static FragmentOrderAftermarketProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderAftermarketProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderAftermarketProgressBinding>inflateInternal(inflater, R.layout.fragment_order_aftermarket_progress, null, false, component);
  }

  public static FragmentOrderAftermarketProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderAftermarketProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base-type result, and the layout id selects which binding is created
    // for the view.
    return (FragmentOrderAftermarketProgressBinding)bind(component, view, R.layout.fragment_order_aftermarket_progress);
  }
}
