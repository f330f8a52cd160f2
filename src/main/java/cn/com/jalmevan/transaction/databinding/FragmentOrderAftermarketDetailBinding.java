/*
 * Holds typed references to the views of the fragment_order_aftermarket_detail layout and offers
 * static factories that inflate that layout or attach to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. The short overloads first fill in DataBindingUtil.getDefaultComponent() as the
 * binding component. The constructor assigns each view field once and nothing reassigns it, so
 * callers read the fields directly after inflate or bind returns.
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
import cn.com.jalmevan.widget.RoundImageView;

/**
 * Abstract so that a subclass supplies the views; every public field below is final, annotated
 * non-null and set only by the constructor.
 */
public abstract class FragmentOrderAftermarketDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivGoodsImg;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSend;

  @NonNull
  public final TextView progressContent;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPriceAndCount;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendHint;

  @NonNull
  public final TextView tvSendPerson;

  @NonNull
  public final TextView tvSendTel;

  @NonNull
  public final TextView tvStatusHead;

  @NonNull
  public final TextView tvToExpress;

  /**
   * Takes the root view, the count of observed local fields and then the 18 child views in the
   * order the fields are declared; a subclass must match that order, because swapping two TextView
   * arguments still compiles but fills the wrong fields.
   */
  protected FragmentOrderAftermarketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivGoodsImg, LinearLayout layoutProgress, LinearLayout layoutSend,
      TextView progressContent, TextView progressTitle, RecyclerView rvStatus, TextView tvApplyTime,
      TextView tvApplyType, TextView tvCancel, TextView tvExpressCompany, TextView tvGoodsName,
      TextView tvPriceAndCount, TextView tvSendAddress, TextView tvSendHint, TextView tvSendPerson,
      TextView tvSendTel, TextView tvStatusHead, TextView tvToExpress) {
    // _localFieldCount tells the superclass how many observable fields to track; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodsImg = ivGoodsImg;
    this.layoutProgress = layoutProgress;
    this.layoutSend = layoutSend;
    this.progressContent = progressContent;
    this.progressTitle = progressTitle;
    this.rvStatus = rvStatus;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyType = tvApplyType;
    this.tvCancel = tvCancel;
    this.tvExpressCompany = tvExpressCompany;
    this.tvGoodsName = tvGoodsName;
    this.tvPriceAndCount = tvPriceAndCount;
    this.tvSendAddress = tvSendAddress;
    this.tvSendHint = tvSendHint;
    this.tvSendPerson = tvSendPerson;
    this.tvSendTel = tvSendTel;
    this.tvStatusHead = tvStatusHead;
    this.tvToExpress = tvToExpress;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the new view is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentOrderAftermarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderAftermarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is fixed here, and the type argument gives the return type without a
    // cast.
    return ViewDataBinding.<FragmentOrderAftermarketDetailBinding>inflateInternal(inflater, R.layout.fragment_order_aftermarket_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result takes no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentOrderAftermarketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderAftermarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is the same as inflating detached.
    return ViewDataBinding.<FragmentOrderAftermarketDetailBinding>inflateInternal(inflater, R.layout.fragment_order_aftermarket_detail, null, false, component);
  }

  /**
   * Binds a view that was inflated elsewhere from this layout, using the default component.
   */
  public static FragmentOrderAftermarketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderAftermarketDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base-type result of ViewDataBinding.bind, and the layout id tells it
    // which binding to build for the view.
    return (FragmentOrderAftermarketDetailBinding)bind(component, view, R.layout.fragment_order_aftermarket_detail);
  }
}
