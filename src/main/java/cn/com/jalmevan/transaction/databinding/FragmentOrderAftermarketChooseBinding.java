/*
 * Holds typed, final references to the four views with ids in the after-sale choose layout: a
 * product row, its RoundImageView and name text, and a RecyclerView for methods. Each static
 * inflate or bind method goes through ViewDataBinding with this layout's resource id. The
 * overloads without a component use DataBindingUtil's default component. The concrete subclass
 * assigns the fields once through the protected constructor.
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

public abstract class FragmentOrderAftermarketChooseBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivGoodsImg;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final RecyclerView rvMethod;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Views arrive in field order, cast by the subclass to the declared types. _localFieldCount sets
   * how many observable fields the base class tracks.
   */
  protected FragmentOrderAftermarketChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView ivGoodsImg, LinearLayout productLayout,
      RecyclerView rvMethod, TextView tvGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodsImg = ivGoodsImg;
    this.productLayout = productLayout;
    this.rvMethod = rvMethod;
    this.tvGoodsName = tvGoodsName;
  }

  /**
   * Delegates with the default component. When attachToRoot is true, the result is added as a
   * child of root.
   */
  @NonNull
  public static FragmentOrderAftermarketChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderAftermarketChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The cast holds because this
    // resource id belongs to a binding of this type.
    return (FragmentOrderAftermarketChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_aftermarket_choose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderAftermarketChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderAftermarketChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's layout_ attributes unresolved, and
    // the caller must attach the view.
    return (FragmentOrderAftermarketChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_aftermarket_choose, null, false, component);
  }

  public static FragmentOrderAftermarketChooseBinding bind(@NonNull View view) {
    // Same lookup as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderAftermarketChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view inflated from this layout. This layout id keeps the cast
    // valid.
    return (FragmentOrderAftermarketChooseBinding)bind(component, view, R.layout.fragment_order_aftermarket_choose);
  }
}
