/*
 * Gives a screen typed handles on the three id'd views of the express-input layout, plus static
 * ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_order_refund_input_express. Every bind overload ends in the library's bind
 * with that same id. So the library both builds the view tree and picks the concrete binding
 * class. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jalmevan.transaction.R;

/**
 * Binding for R.layout.fragment_order_refund_input_express: the views the screen reaches by id.
 */
public abstract class FragmentOrderRefundInputExpressBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive already located and are only stored; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentOrderRefundInputExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode,
      TextView tvCommit,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.tvCommit = tvCommit;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentOrderRefundInputExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated root; with true
    // the tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderRefundInputExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderRefundInputExpressBinding>inflateInternal(inflater, R.layout.fragment_order_refund_input_express, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderRefundInputExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderRefundInputExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflater drops the root's layout_ attributes, so callers that need
    // them should use the overload taking a parent.
    return ViewDataBinding.<FragmentOrderRefundInputExpressBinding>inflateInternal(inflater, R.layout.fragment_order_refund_input_express, null, false, component);
  }

  public static FragmentOrderRefundInputExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderRefundInputExpressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from this layout, since the layout id steers
    // which binding class comes back.
    return (FragmentOrderRefundInputExpressBinding)bind(component, view, R.layout.fragment_order_refund_input_express);
  }
}
