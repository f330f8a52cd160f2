/*
 * Wraps the fragment_order_delivery_one_more layout, keeps a typed reference to its single
 * RecyclerView and offers static factories that inflate the layout or bind an existing view. The
 * shorter overloads add the default binding component from DataBindingUtil. They then delegate to
 * the versions that take a component, which pass this layout's resource id to ViewDataBinding.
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

public abstract class FragmentOrderDeliveryOneMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the RecyclerView once; other views in the layout are reached through getRoot().
   */
  protected FragmentOrderDeliveryOneMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentOrderDeliveryOneMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDeliveryOneMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDeliveryOneMoreBinding>inflateInternal(inflater, R.layout.fragment_order_delivery_one_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderDeliveryOneMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDeliveryOneMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a result with no parent.
    return ViewDataBinding.<FragmentOrderDeliveryOneMoreBinding>inflateInternal(inflater, R.layout.fragment_order_delivery_one_more, null, false, component);
  }

  public static FragmentOrderDeliveryOneMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDeliveryOneMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this type.
    return (FragmentOrderDeliveryOneMoreBinding)bind(component, view, R.layout.fragment_order_delivery_one_more);
  }
}
