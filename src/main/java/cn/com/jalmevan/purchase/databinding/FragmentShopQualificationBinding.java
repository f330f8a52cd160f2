/*
 * Binding for the fragment_shop_qualification layout that exposes five of its views as final
 * fields. Instances come from the static inflate and bind factories, which resolve this layout
 * resource through ViewDataBinding, either inflating it fresh or attaching to a view that is
 * already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package cn.com.jalmevan.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jalmevan.purchase.R;

public abstract class FragmentShopQualificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final LinearLayout layoutFoodLicense;

  @NonNull
  public final LinearLayout layoutLicense;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  /**
   * Receives views that the concrete binding subclass has already looked up and stores them; the
   * base constructor takes the binding component, the root view and the count of observed local
   * fields.
   */
  protected FragmentShopQualificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmTV, LinearLayout layoutFoodLicense,
      LinearLayout layoutLicense, TextView tvReason, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTV = confirmTV;
    this.layoutFoodLicense = layoutFoodLicense;
    this.layoutLicense = layoutLicense;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static FragmentShopQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for auto-discovery
   */
  @Deprecated
  @NonNull
  public static FragmentShopQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopQualificationBinding>inflateInternal(inflater, R.layout.fragment_shop_qualification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for auto-discovery
   */
  @Deprecated
  @NonNull
  public static FragmentShopQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is returned detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentShopQualificationBinding>inflateInternal(inflater, R.layout.fragment_shop_qualification, null, false, component);
  }

  public static FragmentShopQualificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for auto-discovery
   */
  @Deprecated
  public static FragmentShopQualificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view, and the result is
    // cast to this type.
    return (FragmentShopQualificationBinding)bind(component, view, R.layout.fragment_shop_qualification);
  }
}
