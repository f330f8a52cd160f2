/*
 * Holds typed references to the nine id'd views of the deregistration layout, along with static
 * ways to obtain them. Both inflation and binding go through the data-binding library with
 * R.layout.usercenter_fragment_unregister. The library builds the tree and chooses the concrete
 * binding class. Overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones.
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jalmevan.transaction.R;

/**
 * Binding for R.layout.usercenter_fragment_unregister: the views the screen reaches by id.
 */
public abstract class UsercenterFragmentUnregisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final LinearLayout layoutApplying;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvUnregisterTitle;

  /**
   * The nine views come in one fixed positional order and are stored one-to-one. Five are
   * TextViews and three are LinearLayouts, so swapping two arguments of the same type still
   * compiles but points fields at the wrong views.
   */
  protected UsercenterFragmentUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCb,
      TextView cancel,
      TextView confirmTV,
      LinearLayout layoutApplying,
      LinearLayout layoutNormal,
      LinearLayout layoutRoot,
      TextView tvApplyTime,
      TextView tvRule,
      TextView tvUnregisterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCb = agreeCb;
    this.cancel = cancel;
    this.confirmTV = confirmTV;
    this.layoutApplying = layoutApplying;
    this.layoutNormal = layoutNormal;
    this.layoutRoot = layoutRoot;
    this.tvApplyTime = tvApplyTime;
    this.tvRule = tvRule;
    this.tvUnregisterTitle = tvUnregisterTitle;
  }

  @NonNull
  public static UsercenterFragmentUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root immediately; false uses root only to
    // resolve layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsercenterFragmentUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UsercenterFragmentUnregisterBinding>inflateInternal(inflater, R.layout.usercenter_fragment_unregister, root, attachToRoot, component);
  }

  @NonNull
  public static UsercenterFragmentUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsercenterFragmentUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root's layout_ attributes are dropped until the caller adds
    // the view to a parent.
    return ViewDataBinding.<UsercenterFragmentUnregisterBinding>inflateInternal(inflater, R.layout.usercenter_fragment_unregister, null, false, component);
  }

  public static UsercenterFragmentUnregisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsercenterFragmentUnregisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build over view, so the cast assumes view
    // is this layout's root.
    return (UsercenterFragmentUnregisterBinding)bind(component, view, R.layout.usercenter_fragment_unregister);
  }
}
