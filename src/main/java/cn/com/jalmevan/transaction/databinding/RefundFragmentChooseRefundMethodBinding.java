/*
 * Gives typed access to the close image and list of the refund-method layout, with static
 * factories for inflating or binding it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.refund_fragment_choose_refund_method, and each
 * bind overload ends in the library's bind with that id. From that id the library builds the tree
 * and the concrete binding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.transaction.R;

/**
 * Binding for R.layout.refund_fragment_choose_refund_method: the views the screen reaches by id.
 */
public abstract class RefundFragmentChooseRefundMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvArea;

  /**
   * Keeps the two views exactly as handed in; the observed-field count belongs to ViewDataBinding.
   */
  protected RefundFragmentChooseRefundMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      RecyclerView rvArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvArea = rvArea;
  }

  @NonNull
  public static RefundFragmentChooseRefundMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params; attachToRoot true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFragmentChooseRefundMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundFragmentChooseRefundMethodBinding>inflateInternal(inflater, R.layout.refund_fragment_choose_refund_method, root, attachToRoot, component);
  }

  @NonNull
  public static RefundFragmentChooseRefundMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFragmentChooseRefundMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout_ attributes on the root are ignored at inflation time.
    return ViewDataBinding.<RefundFragmentChooseRefundMethodBinding>inflateInternal(inflater, R.layout.refund_fragment_choose_refund_method, null, false, component);
  }

  public static RefundFragmentChooseRefundMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundFragmentChooseRefundMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns this type only for a view inflated from this layout, which the cast assumes.
    return (RefundFragmentChooseRefundMethodBinding)bind(component, view, R.layout.refund_fragment_choose_refund_method);
  }
}
