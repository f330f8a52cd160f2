/*
 * Exposes the close button, list and confirm view of the cancel-reason layout as typed fields,
 * with static factories to get them. The inflate overloads all route to
 * ViewDataBinding.inflateInternal with R.layout.refund_fragment_choose_canel_reason. The bind
 * overloads route to the library's bind with that id, and the library decides which concrete
 * binding is built. The plain overloads differ from the deprecated ones only by passing
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.transaction.R;

/**
 * Binding for R.layout.refund_fragment_choose_canel_reason: the views the screen reaches by id.
 */
public abstract class RefundFragmentChooseCanelReasonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the three views it is handed, in argument order; the count of observed fields is left
   * to ViewDataBinding.
   */
  protected RefundFragmentChooseCanelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      RecyclerView rvArea,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvArea = rvArea;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static RefundFragmentChooseCanelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params; attachToRoot decides whether the tree is also added to it
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFragmentChooseCanelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundFragmentChooseCanelReasonBinding>inflateInternal(inflater, R.layout.refund_fragment_choose_canel_reason, root, attachToRoot, component);
  }

  @NonNull
  public static RefundFragmentChooseCanelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundFragmentChooseCanelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root view's layout_ attributes are not applied until the caller
    // adds it somewhere.
    return ViewDataBinding.<RefundFragmentChooseCanelReasonBinding>inflateInternal(inflater, R.layout.refund_fragment_choose_canel_reason, null, false, component);
  }

  public static RefundFragmentChooseCanelReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundFragmentChooseCanelReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of this layout; the id is what tells the library which binding type
    // to produce for the cast.
    return (RefundFragmentChooseCanelReasonBinding)bind(component, view, R.layout.refund_fragment_choose_canel_reason);
  }
}
