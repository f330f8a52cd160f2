/*
 * Holds typed references to eight views of the fragment_order_refund_detail layout, two of them
 * RecyclerViews, and offers static factories that inflate that layout or bind an existing view.
 * The factories without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * ones that take a component. Those pass this layout's resource id to ViewDataBinding. The
 * concrete subclass in this package fills the fields from the views it maps.
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.transaction.R;

public abstract class FragmentOrderRefundDetailBinding extends ViewDataBinding {
  /**
   * Typed as TextView despite its iv prefix, so callers use TextView methods on it.
   */
  @NonNull
  public final TextView ivMore;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvStatusHead;

  @NonNull
  public final TextView tvTel;

  /**
   * Two RecyclerViews and six TextViews arrive in field order; rvProgress must come before
   * rvStatus, since both are RecyclerViews and a swap would still compile.
   */
  protected FragmentOrderRefundDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivMore, RecyclerView rvProgress, RecyclerView rvStatus,
      TextView tvOrderId, TextView tvPayAmount, TextView tvPayType, TextView tvStatusHead,
      TextView tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.rvProgress = rvProgress;
    this.rvStatus = rvStatus;
    this.tvOrderId = tvOrderId;
    this.tvPayAmount = tvPayAmount;
    this.tvPayType = tvPayType;
    this.tvStatusHead = tvStatusHead;
    this.tvTel = tvTel;
  }

  /**
   * attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static FragmentOrderRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderRefundDetailBinding>inflateInternal(inflater, R.layout.fragment_order_refund_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached.
   */
  @NonNull
  public static FragmentOrderRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderRefundDetailBinding>inflateInternal(inflater, R.layout.fragment_order_refund_detail, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static FragmentOrderRefundDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderRefundDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the result to this type.
    return (FragmentOrderRefundDetailBinding)bind(component, view, R.layout.fragment_order_refund_detail);
  }
}
