/*
 * Exposes six views of the fragment_order_refund_apply layout: a LinearLayout, three TextViews and
 * two editable EditText fields, tvName and tvTel. It also offers static factories that inflate the
 * layout or bind an existing view. Each factory passes this layout's resource id to
 * ViewDataBinding, and the short overloads first add DataBindingUtil.getDefaultComponent().
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jalmevan.transaction.R;

public abstract class FragmentOrderRefundApplyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvHint;

  /**
   * Typed as EditText despite the tv prefix, so its text can be read back as user input.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvReason;

  /**
   * Also an EditText, like tvName.
   */
  @NonNull
  public final EditText tvTel;

  /**
   * After productLayout come five text views in field order, tvApply through tvTel; a subclass
   * must match that order, because swapping tvName and tvTel still compiles but mixes them up.
   */
  protected FragmentOrderRefundApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout productLayout, TextView tvApply, TextView tvHint,
      EditText tvName, TextView tvReason, EditText tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productLayout = productLayout;
    this.tvApply = tvApply;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTel = tvTel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static FragmentOrderRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderRefundApplyBinding>inflateInternal(inflater, R.layout.fragment_order_refund_apply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentOrderRefundApplyBinding>inflateInternal(inflater, R.layout.fragment_order_refund_apply, null, false, component);
  }

  public static FragmentOrderRefundApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderRefundApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base result to this type.
    return (FragmentOrderRefundApplyBinding)bind(component, view, R.layout.fragment_order_refund_apply);
  }
}
