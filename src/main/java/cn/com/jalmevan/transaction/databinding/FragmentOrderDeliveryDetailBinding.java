/*
 * Gives typed access to eight views of the fragment_order_delivery_detail layout: two
 * LinearLayouts, a RecyclerView and five TextViews. It also supplies static factories that create
 * the binding. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's resource id, and the overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The constructor sets the fields once and nothing changes
 * them afterwards.
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.transaction.R;

/**
 * Abstract, so a subclass must pass in the views it found in the layout.
 */
public abstract class FragmentOrderDeliveryDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutExpressReceiveTime;

  @NonNull
  public final LinearLayout llayoutExpress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCopyExpressCode;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressReceiveTime;

  @NonNull
  public final TextView tvNoData;

  /**
   * Arguments follow the field order; five of them are TextViews, so two swapped arguments would
   * still compile but fill the wrong fields.
   */
  protected FragmentOrderDeliveryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutExpressReceiveTime, LinearLayout llayoutExpress,
      RecyclerView recyclerView, TextView tvCopyExpressCode, TextView tvExpressCode,
      TextView tvExpressName, TextView tvExpressReceiveTime, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutExpressReceiveTime = layoutExpressReceiveTime;
    this.llayoutExpress = llayoutExpress;
    this.recyclerView = recyclerView;
    this.tvCopyExpressCode = tvCopyExpressCode;
    this.tvExpressCode = tvExpressCode;
    this.tvExpressName = tvExpressName;
    this.tvExpressReceiveTime = tvExpressReceiveTime;
    this.tvNoData = tvNoData;
  }

  /**
   * When root is given it provides layout parameters, and attachToRoot decides whether the new
   * view is also added to it.
   */
  @NonNull
  public static FragmentOrderDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDeliveryDetailBinding>inflateInternal(inflater, R.layout.fragment_order_delivery_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent.
   */
  @NonNull
  public static FragmentOrderDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDeliveryDetailBinding>inflateInternal(inflater, R.layout.fragment_order_delivery_detail, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static FragmentOrderDeliveryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDeliveryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this type.
    return (FragmentOrderDeliveryDetailBinding)bind(component, view, R.layout.fragment_order_delivery_detail);
  }
}
