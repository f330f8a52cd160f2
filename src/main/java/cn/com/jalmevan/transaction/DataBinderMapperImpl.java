/*
 * Maps this module's sixteen layout resources to their data binding classes and to the tag strings
 * on their root views. getDataBinder turns a resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, switches on that constant, and builds the binding only if the root
 * view's tag is the expected "layout/<name>_0" string. getLayoutId goes the other way, from tag
 * string to resource id, through InnerLayoutIdLookup. convertBrIdToString turns binding variable
 * ids into names, and collectDependencies returns two further mappers from other packages. Every
 * lookup table is filled once in a static initializer, and nothing in this class writes to it
 * afterwards.
 */
package cn.com.jalmevan.transaction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.jalmevan.transaction.databinding.DialogAddProductBindingImpl;
import cn.com.jalmevan.transaction.databinding.FragmentAfterMarketServiceListlBindingImpl;
import cn.com.jalmevan.transaction.databinding.FragmentAppCategoryTabNewBindingImpl;
import cn.com.jalmevan.transaction.databinding.FragmentOrderAftermarketApplyBindingImpl;
import cn.com.jalmevan.transaction.databinding.FragmentOrderAftermarketChooseBindingImpl;
import cn.com.jalmevan.transaction.databinding.FragmentOrderAftermarketDetailBindingImpl;
import cn.com.jalmevan.transaction.databinding.FragmentOrderAftermarketProgressBindingImpl;
import cn.com.jalmevan.transaction.databinding.FragmentOrderDeliveryDetailBindingImpl;
import cn.com.jalmevan.transaction.databinding.FragmentOrderDeliveryOneMoreBindingImpl;
import cn.com.jalmevan.transaction.databinding.FragmentOrderRefundApplyBindingImpl;
import cn.com.jalmevan.transaction.databinding.FragmentOrderRefundDetailBindingImpl;
import cn.com.jalmevan.transaction.databinding.FragmentOrderRefundInputExpressBindingImpl;
import cn.com.jalmevan.transaction.databinding.RefundFragmentChooseCanelReasonBindingImpl;
import cn.com.jalmevan.transaction.databinding.RefundFragmentChooseExpressCompanyBindingImpl;
import cn.com.jalmevan.transaction.databinding.RefundFragmentChooseRefundMethodBindingImpl;
import cn.com.jalmevan.transaction.databinding.UsercenterFragmentUnregisterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 16 and serve as switch labels. None is 0, because
   * SparseIntArray.get returns 0 for a missing key, and 0 must stay free to mean "not one of this
   * module's layouts".
   */
  private static final int LAYOUT_DIALOGADDPRODUCT = 1;

  private static final int LAYOUT_FRAGMENTAFTERMARKETSERVICELISTL = 2;

  private static final int LAYOUT_FRAGMENTAPPCATEGORYTABNEW = 3;

  private static final int LAYOUT_FRAGMENTORDERAFTERMARKETAPPLY = 4;

  private static final int LAYOUT_FRAGMENTORDERAFTERMARKETCHOOSE = 5;

  private static final int LAYOUT_FRAGMENTORDERAFTERMARKETDETAIL = 6;

  private static final int LAYOUT_FRAGMENTORDERAFTERMARKETPROGRESS = 7;

  private static final int LAYOUT_FRAGMENTORDERDELIVERYDETAIL = 8;

  private static final int LAYOUT_FRAGMENTORDERDELIVERYONEMORE = 9;

  private static final int LAYOUT_FRAGMENTORDERREFUNDAPPLY = 10;

  private static final int LAYOUT_FRAGMENTORDERREFUNDDETAIL = 11;

  private static final int LAYOUT_FRAGMENTORDERREFUNDINPUTEXPRESS = 12;

  private static final int LAYOUT_REFUNDFRAGMENTCHOOSECANELREASON = 13;

  private static final int LAYOUT_REFUNDFRAGMENTCHOOSEEXPRESSCOMPANY = 14;

  private static final int LAYOUT_REFUNDFRAGMENTCHOOSEREFUNDMETHOD = 15;

  private static final int LAYOUT_USERCENTERFRAGMENTUNREGISTER = 16;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 16 matches the sixteen entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_product, LAYOUT_DIALOGADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_after_market_service_listl, LAYOUT_FRAGMENTAFTERMARKETSERVICELISTL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_category_tab_new, LAYOUT_FRAGMENTAPPCATEGORYTABNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_aftermarket_apply, LAYOUT_FRAGMENTORDERAFTERMARKETAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_aftermarket_choose, LAYOUT_FRAGMENTORDERAFTERMARKETCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_aftermarket_detail, LAYOUT_FRAGMENTORDERAFTERMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_aftermarket_progress, LAYOUT_FRAGMENTORDERAFTERMARKETPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_delivery_detail, LAYOUT_FRAGMENTORDERDELIVERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_delivery_one_more, LAYOUT_FRAGMENTORDERDELIVERYONEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_refund_apply, LAYOUT_FRAGMENTORDERREFUNDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_refund_detail, LAYOUT_FRAGMENTORDERREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_refund_input_express, LAYOUT_FRAGMENTORDERREFUNDINPUTEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_fragment_choose_canel_reason, LAYOUT_REFUNDFRAGMENTCHOOSECANELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_fragment_choose_express_company, LAYOUT_REFUNDFRAGMENTCHOOSEEXPRESSCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refund_fragment_choose_refund_method, LAYOUT_REFUNDFRAGMENTCHOOSEREFUNDMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usercenter_fragment_unregister, LAYOUT_USERCENTERFRAGMENTUNREGISTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table gives 0, fails the > 0 test, and skips straight to the final
    // return null. No exception is thrown for layouts this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
   if(localizedLayoutId > 0) {
     // For a known layout a missing tag is an error, not a null result, because without the tag no
     // case can confirm that the view matches the layout.
     final Object tag = view.getTag();
     if(tag == null) {
       throw new RuntimeException("view must have a tag");
     }
     switch(localizedLayoutId) {
       case  LAYOUT_DIALOGADDPRODUCT: {
         // For example, R.layout.dialog_add_product maps to 1, which selects this case. A tag of
         // "layout/dialog_add_product_0" builds DialogAddProductBindingImpl. Any other tag,
         // including one meant for a different layout, reaches the throw below. Every case follows
         // this same pattern.
         if ("layout/dialog_add_product_0".equals(tag)) {
           return new DialogAddProductBindingImpl(component, view);
         }
         // The message names the tag that was received, so a view inflated from the wrong layout
         // can be told apart from a tag that is merely missing.
         throw new IllegalArgumentException("The tag for dialog_add_product is invalid. Received: " + tag);
       }
       case  LAYOUT_FRAGMENTAFTERMARKETSERVICELISTL: {
         if ("layout/fragment_after_market_service_listl_0".equals(tag)) {
           return new FragmentAfterMarketServiceListlBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_after_market_service_listl is invalid. Received: " + tag);
       }
       case  LAYOUT_FRAGMENTAPPCATEGORYTABNEW: {
         if ("layout/fragment_app_category_tab_new_0".equals(tag)) {
           return new FragmentAppCategoryTabNewBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_app_category_tab_new is invalid. Received: " + tag);
       }
       case  LAYOUT_FRAGMENTORDERAFTERMARKETAPPLY: {
         if ("layout/fragment_order_aftermarket_apply_0".equals(tag)) {
           return new FragmentOrderAftermarketApplyBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_order_aftermarket_apply is invalid. Received: " + tag);
       }
       case  LAYOUT_FRAGMENTORDERAFTERMARKETCHOOSE: {
         if ("layout/fragment_order_aftermarket_choose_0".equals(tag)) {
           return new FragmentOrderAftermarketChooseBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_order_aftermarket_choose is invalid. Received: " + tag);
       }
       case  LAYOUT_FRAGMENTORDERAFTERMARKETDETAIL: {
         if ("layout/fragment_order_aftermarket_detail_0".equals(tag)) {
           return new FragmentOrderAftermarketDetailBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_order_aftermarket_detail is invalid. Received: " + tag);
       }
       case  LAYOUT_FRAGMENTORDERAFTERMARKETPROGRESS: {
         if ("layout/fragment_order_aftermarket_progress_0".equals(tag)) {
           return new FragmentOrderAftermarketProgressBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_order_aftermarket_progress is invalid. Received: " + tag);
       }
       case  LAYOUT_FRAGMENTORDERDELIVERYDETAIL: {
         if ("layout/fragment_order_delivery_detail_0".equals(tag)) {
           return new FragmentOrderDeliveryDetailBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_order_delivery_detail is invalid. Received: " + tag);
       }
       case  LAYOUT_FRAGMENTORDERDELIVERYONEMORE: {
         if ("layout/fragment_order_delivery_one_more_0".equals(tag)) {
           return new FragmentOrderDeliveryOneMoreBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_order_delivery_one_more is invalid. Received: " + tag);
       }
       case  LAYOUT_FRAGMENTORDERREFUNDAPPLY: {
         if ("layout/fragment_order_refund_apply_0".equals(tag)) {
           return new FragmentOrderRefundApplyBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_order_refund_apply is invalid. Received: " + tag);
       }
       case  LAYOUT_FRAGMENTORDERREFUNDDETAIL: {
         if ("layout/fragment_order_refund_detail_0".equals(tag)) {
           return new FragmentOrderRefundDetailBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_order_refund_detail is invalid. Received: " + tag);
       }
       case  LAYOUT_FRAGMENTORDERREFUNDINPUTEXPRESS: {
         if ("layout/fragment_order_refund_input_express_0".equals(tag)) {
           return new FragmentOrderRefundInputExpressBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for fragment_order_refund_input_express is invalid. Received: " + tag);
       }
       case  LAYOUT_REFUNDFRAGMENTCHOOSECANELREASON: {
         if ("layout/refund_fragment_choose_canel_reason_0".equals(tag)) {
           return new RefundFragmentChooseCanelReasonBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for refund_fragment_choose_canel_reason is invalid. Received: " + tag);
       }
       case  LAYOUT_REFUNDFRAGMENTCHOOSEEXPRESSCOMPANY: {
         if ("layout/refund_fragment_choose_express_company_0".equals(tag)) {
           return new RefundFragmentChooseExpressCompanyBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for refund_fragment_choose_express_company is invalid. Received: " + tag);
       }
       case  LAYOUT_REFUNDFRAGMENTCHOOSEREFUNDMETHOD: {
         if ("layout/refund_fragment_choose_refund_method_0".equals(tag)) {
           return new RefundFragmentChooseRefundMethodBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for refund_fragment_choose_refund_method is invalid. Received: " + tag);
       }
       case  LAYOUT_USERCENTERFRAGMENTUNREGISTER: {
         if ("layout/usercenter_fragment_unregister_0".equals(tag)) {
           return new UsercenterFragmentUnregisterBindingImpl(component, view);
         }
         throw new IllegalArgumentException("The tag for usercenter_fragment_unregister is invalid. Received: " + tag);
       }
    }
   }
    // This line is reached only for unknown layout ids. Each of the sixteen constants has a case,
    // and each case either returns or throws, so a known id never falls out of the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes the views of a layout inflated into several roots. A null or empty array
    // returns null before any lookup, which guarantees that views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even for a known layout id with a non-null tag the overload
      // returns null. None of the sixteen layouts gets a binding from here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // This reverses the tag check in getDataBinder. For example,
    // "layout/fragment_order_refund_apply_0" gives R.layout.fragment_order_refund_apply. For an
    // unknown tag the map returns null, and the ternary turns that into 0 rather than unboxing
    // null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are in the table. SparseArray.get returns null for every other id, and that
    // null is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below. This list is built anew on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.comlibs.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static holder, this class is initialized on its first use, so its table is built
   * on the first call to convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Id 0 maps to "_all" and id 1 maps to "data". No other binding variable ids are known here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * This holder, too, builds its table lazily, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys must be exactly the tag strings that getDataBinder compares against. If a tag is
     * changed in one place and not the other, getLayoutId and getDataBinder will disagree about
     * that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/dialog_add_product_0", R.layout.dialog_add_product);
      sKeys.put("layout/fragment_after_market_service_listl_0", R.layout.fragment_after_market_service_listl);
      sKeys.put("layout/fragment_app_category_tab_new_0", R.layout.fragment_app_category_tab_new);
      sKeys.put("layout/fragment_order_aftermarket_apply_0", R.layout.fragment_order_aftermarket_apply);
      sKeys.put("layout/fragment_order_aftermarket_choose_0", R.layout.fragment_order_aftermarket_choose);
      sKeys.put("layout/fragment_order_aftermarket_detail_0", R.layout.fragment_order_aftermarket_detail);
      sKeys.put("layout/fragment_order_aftermarket_progress_0", R.layout.fragment_order_aftermarket_progress);
      sKeys.put("layout/fragment_order_delivery_detail_0", R.layout.fragment_order_delivery_detail);
      sKeys.put("layout/fragment_order_delivery_one_more_0", R.layout.fragment_order_delivery_one_more);
      sKeys.put("layout/fragment_order_refund_apply_0", R.layout.fragment_order_refund_apply);
      sKeys.put("layout/fragment_order_refund_detail_0", R.layout.fragment_order_refund_detail);
      sKeys.put("layout/fragment_order_refund_input_express_0", R.layout.fragment_order_refund_input_express);
      sKeys.put("layout/refund_fragment_choose_canel_reason_0", R.layout.refund_fragment_choose_canel_reason);
      sKeys.put("layout/refund_fragment_choose_express_company_0", R.layout.refund_fragment_choose_express_company);
      sKeys.put("layout/refund_fragment_choose_refund_method_0", R.layout.refund_fragment_choose_refund_method);
      sKeys.put("layout/usercenter_fragment_unregister_0", R.layout.usercenter_fragment_unregister);
    }
  }
}
