/*
 * Gives typed, final references to the views of the category tab layout: a search row, a category
 * RecyclerView, sell and price sort text views, a price sort panel and a FrameLayout slot. Every
 * static inflate or bind method passes this layout's resource id and a binding component to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component. A
 * concrete subclass fills all fields once through the protected constructor, and they never change
 * after that.
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.transaction.R;

public abstract class FragmentAppCategoryTabNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentReplace;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout layoutPriceSort;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final FrameLayout tvPriceRoot;

  @NonNull
  public final TextView tvSellCount;

  @NonNull
  public final TextView tvSellHot;

  @NonNull
  public final TextView tvSellNew;

  @NonNull
  public final TextView tvSortDefault;

  @NonNull
  public final TextView tvsortPriceHighToLow;

  @NonNull
  public final TextView tvsortPriceLowToHigh;

  @NonNull
  public final TextView tvsortSpace;

  /**
   * Parameters arrive in field order, and the subclass must cast each view to the declared type.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentAppCategoryTabNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentReplace, ImageView ivSearchIcon,
      LinearLayout layoutPriceSort, LinearLayout layoutRoot, LinearLayout layoutSearch,
      RecyclerView rvCategory, TextView tvPrice, FrameLayout tvPriceRoot, TextView tvSellCount,
      TextView tvSellHot, TextView tvSellNew, TextView tvSortDefault,
      TextView tvsortPriceHighToLow, TextView tvsortPriceLowToHigh, TextView tvsortSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one reference, so a field points at the same view object that the
    // caller located in the inflated tree.
    this.fragmentReplace = fragmentReplace;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutPriceSort = layoutPriceSort;
    this.layoutRoot = layoutRoot;
    this.layoutSearch = layoutSearch;
    this.rvCategory = rvCategory;
    this.tvPrice = tvPrice;
    this.tvPriceRoot = tvPriceRoot;
    this.tvSellCount = tvSellCount;
    this.tvSellHot = tvSellHot;
    this.tvSellNew = tvSellNew;
    this.tvSortDefault = tvSortDefault;
    this.tvsortPriceHighToLow = tvsortPriceHighToLow;
    this.tvsortPriceLowToHigh = tvsortPriceLowToHigh;
    this.tvsortSpace = tvsortSpace;
  }

  /**
   * Delegates with the default component so callers do not need one. When attachToRoot is true,
   * the inflated layout is added as a child of root.
   */
  @NonNull
  public static FragmentAppCategoryTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppCategoryTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast holds
    // because this resource id belongs to a binding of this type.
    return (FragmentAppCategoryTabNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_category_tab_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppCategoryTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppCategoryTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not resolved
    // against any parent, and the caller must attach the returned root view itself.
    return (FragmentAppCategoryTabNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_category_tab_new, null, false, component);
  }

  public static FragmentAppCategoryTabNewBinding bind(@NonNull View view) {
    // Same lookup as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppCategoryTabNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view inflated from this layout. The layout id passed here is what
    // makes the cast to this type hold.
    return (FragmentAppCategoryTabNewBinding)bind(component, view, R.layout.fragment_app_category_tab_new);
  }
}
