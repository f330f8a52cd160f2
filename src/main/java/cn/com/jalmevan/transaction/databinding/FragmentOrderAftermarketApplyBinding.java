/*
 * Holds typed, final references to the views of the after-sale apply layout. These include a
 * product row with image and name, minus and plus quantity controls with a count, reason text and
 * detail input, a picture grid, a method label, and an address section with a switch, arrow,
 * contact and address text views, plus an apply button text. Each static inflate or bind method
 * resolves through ViewDataBinding using this layout's resource id. The overloads without a
 * component fall back to DataBindingUtil's default component. A concrete subclass sets every field
 * once through the protected constructor.
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.widget.RoundImageView;
import cn.com.jalmevan.widget.forscrollview.GridViewForScrollView;

public abstract class FragmentOrderAftermarketApplyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReasonDetail;

  @NonNull
  public final TextView goodsNumTV;

  @NonNull
  public final RoundImageView ivGoodsImg;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutAddressSwitch;

  @NonNull
  public final GridViewForScrollView listviewPics;

  @NonNull
  public final ImageView minusGoodsIV;

  @NonNull
  public final ImageView plusGoodsIV;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCanApplyMax;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvUserAndPhone;

  /**
   * Parameters arrive in field order. The subclass must pass each view already cast to the
   * declared widget type, including the app's own RoundImageView and GridViewForScrollView.
   * _localFieldCount is the number of observable fields the base class will track.
   */
  protected FragmentOrderAftermarketApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etReasonDetail, TextView goodsNumTV, RoundImageView ivGoodsImg,
      RelativeLayout layoutAddress, LinearLayout layoutAddressSwitch,
      GridViewForScrollView listviewPics, ImageView minusGoodsIV, ImageView plusGoodsIV,
      LinearLayout productLayout, ImageView rightArrow, Switch switchBtn, TextView tvAddress,
      TextView tvApply, TextView tvCanApplyMax, TextView tvGoodsName, TextView tvMethod,
      TextView tvReason, TextView tvUserAndPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one reference, so these fields are the live views of the inflated
    // tree and not copies of them.
    this.etReasonDetail = etReasonDetail;
    this.goodsNumTV = goodsNumTV;
    this.ivGoodsImg = ivGoodsImg;
    this.layoutAddress = layoutAddress;
    this.layoutAddressSwitch = layoutAddressSwitch;
    this.listviewPics = listviewPics;
    this.minusGoodsIV = minusGoodsIV;
    this.plusGoodsIV = plusGoodsIV;
    this.productLayout = productLayout;
    this.rightArrow = rightArrow;
    this.switchBtn = switchBtn;
    this.tvAddress = tvAddress;
    this.tvApply = tvApply;
    this.tvCanApplyMax = tvCanApplyMax;
    this.tvGoodsName = tvGoodsName;
    this.tvMethod = tvMethod;
    this.tvReason = tvReason;
    this.tvUserAndPhone = tvUserAndPhone;
  }

  /**
   * Delegates with the default component. When attachToRoot is true, the inflated layout is added
   * as a child of root.
   */
  @NonNull
  public static FragmentOrderAftermarketApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderAftermarketApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it. The cast depends on
    // this resource id belonging to a binding of this type.
    return (FragmentOrderAftermarketApplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_aftermarket_apply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderAftermarketApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderAftermarketApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout_ attributes are not resolved, and
    // the caller must attach the returned root view.
    return (FragmentOrderAftermarketApplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_aftermarket_apply, null, false, component);
  }

  public static FragmentOrderAftermarketApplyBinding bind(@NonNull View view) {
    // Same lookup as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderAftermarketApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view inflated from this layout. The layout id passed here keeps
    // the cast valid.
    return (FragmentOrderAftermarketApplyBinding)bind(component, view, R.layout.fragment_order_aftermarket_apply);
  }
}
