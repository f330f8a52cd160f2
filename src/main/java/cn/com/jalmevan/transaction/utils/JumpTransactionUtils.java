/*
 * Static navigation helpers for the transaction module. Each method packs its arguments into route
 * extras and opens a screen by route path, mostly through FRouter's builder, while
 * toMainFragmentClearTop and toWebViewActivity call ARouter directly. Target screens read extras
 * by key, and keys such as key-string or key-id carry different data on different routes, so each
 * key must match what its target screen reads. The four int constants are request codes handed to
 * navigation overloads that take one. Most helpers do nothing when activity is null, but the
 * address choose and edit, order-address, pay, pay-result, confirm, cart and unregister helpers
 * pass activity on without that check.
 */
package cn.com.jalmevan.transaction.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.common.utils.BaseJumpUtils;
import cn.com.jalmevan.transaction.model.AfterMarketDetailBean;
import cn.com.jalmevan.transaction.model.LogisticsInfoBean;
import cn.com.jalmevan.transaction.model.LogisticsType2InfoBean;
import cn.com.jalmevan.transaction.model.OrderCanAfterMarketInfoBean;
import cn.com.jalmevan.transaction.order.OrderListActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class JumpTransactionUtils extends BaseJumpUtils {
    /**
     * Request code used only by toOrderModifyAddressFragment.
     */
    public static final int JUMP_EDIT_ADDRESS = 2001;
    /**
     * Request code used by both toOrderConfirmFragment overloads.
     */
    public static final int JUMP_CONFIRM_ORDER = 2002;
    /**
     * Request code used only by toAddressEditFragment.
     */
    public static final int REQUEST_EDIT_ADDRESS = 2003;
    /**
     * Shared by toAddressManageFragment and toAddressChooseFragment, so results from both modes
     * come back under this same code.
     */
    public static final int REQUEST_ADDRESS_MANAGE = 2004;

    /**
     * 订单列表
     *
     * @param activity
     * @param type
     */
    public static void toOrderListFragment(Activity activity, String type) {
        if (activity != null) {
            // The order-status filter goes under key-string, and OrderListActivity.class is passed
            // to the navigation overload that takes a class.
            FRouter.getInstance().build("/transaction/orderList").withString("key-string", type)
                    .navigation(activity, OrderListActivity.class);
        }
    }

    /**
     * 订单列表
     *
     * @param activity
     * @param type
     */
    public static void toOrderListFragmentClearTop(Activity activity, String type) {
        if (activity != null) {
            // With FLAG_ACTIVITY_CLEAR_TOP, Android finishes the activities above an order list
            // that is already in the task and does not stack a second copy; NEW_TASK is combined
            // with it.
            FRouter.getInstance().build("/transaction/orderList")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withString("key-string", type).navigation(activity, OrderListActivity.class);
        }
    }

    /**
     * 订单详情
     *
     * @param activity
     * @param orderId
     */
    public static void toOrderDetailFragment(Activity activity, String orderId) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            // Here key-string carries an order id, while toOrderListFragment uses the same key for
            // a status filter.
            bundle.putString("key-string", orderId);
            FRouter.getInstance().build("/transaction/orderDetail")
                    .with(bundle).navigation(activity);
        }
    }
    public static void toOrderDeliveryDetailFragment(Activity activity,LogisticsInfoBean logisticsInfoBean,LogisticsType2InfoBean logisticsType2InfoBean) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            // putSerializable requires both bean types to be Serializable. Either argument may be
            // null, and the key then holds null.
            bundle.putSerializable("key-bean", logisticsInfoBean);
            bundle.putSerializable("key-source", logisticsType2InfoBean);
            FRouter.getInstance().build("/transaction/oderDeliveryDetail")
                    .with(bundle).navigation(activity);
        }
    }
    public static void toOrderDeliveryOneMoreFragment(Activity activity, ArrayList<LogisticsInfoBean> logisticsInfoBeans, ArrayList<LogisticsType2InfoBean> logisticsType2InfoBeans) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            // Uses the same two keys as the single-delivery route but stores Parcelable
            // ArrayLists, so the receiving screen must read them with getParcelableArrayList and
            // not getSerializable.
            bundle.putParcelableArrayList("key-bean", logisticsInfoBeans);
            bundle.putParcelableArrayList("key-source", logisticsType2InfoBeans);
            FRouter.getInstance().build("/transaction/oderDeliveryOneMore")
                    .with(bundle).navigation(activity);
        }
    }
    /**
     * 订单详情
     *
     * @param activity
     * @param orderId
     */
    public static void toOrderDetailFragmentClearTop(Activity activity, String orderId) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key-string", orderId);
            // Same route and extras as toOrderDetailFragment, with the clear-top flags added so an
            // existing detail screen is reused.
            FRouter.getInstance().build("/transaction/orderDetail")
                    .with(bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(activity);
        }
    }

    /**
     * 退款申请页面
     *
     * @param activity
     * @param orderId
     */
    public static void toOrderRefundApplyFragment(Activity activity, String orderId) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            // The refund apply screen and the refund detail screen below each read the order id
            // from key-string.
            bundle.putString("key-string", orderId);
            FRouter.getInstance().build("/transaction/oderRefundApply")
                    .with(bundle).navigation(activity);
        }
    }

    /**
     * 退款查询页面
     *
     * @param activity
     * @param orderId
     */
    public static void toOrderRefundDetailFragment(Activity activity, String orderId) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key-string", orderId);
            FRouter.getInstance().build("/transaction/oderRefundDetail")
                    .with(bundle).navigation(activity);
        }
    }

    /**
     * jd售后申请选择类型和商品
     * @param activity
     * @param infoBean
     */
    public static void toOrderAfterMarketChooseFragment(Activity activity, OrderCanAfterMarketInfoBean infoBean) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            // The whole eligibility bean is serialized into the bundle, so the choose screen needs
            // no further request to get it.
            bundle.putSerializable("key-bean", infoBean);
            FRouter.getInstance().build("/transaction/oderAftermarketChoose")
                    .with(bundle).navigation(activity);
        }
    }

    /**
     * jd售后申请
     * @param activity
     * @param infoBean
     */
    public static void toOrderAfterMarketApplyFragment(Activity activity, OrderCanAfterMarketInfoBean infoBean, int type, String typeName) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key-bean", infoBean);
            // The chosen after-sales type goes under key-int and its display name under
            // key-string, next to the same key-bean that the choose screen receives.
            bundle.putInt("key-int", type);
            bundle.putString("key-string", typeName);
            FRouter.getInstance().build("/transaction/oderAftermarketApply")
                    .with(bundle).navigation(activity);
        }
    }

    public static void toOrderAfterMarketServiceListFragment(Activity activity, String orderId, String skuId) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            // The order id goes under key-id and the skuId under key-string, which differs from
            // the order screens that put the order id under key-string.
            bundle.putString("key-id", orderId);
            bundle.putString("key-string", skuId);
            FRouter.getInstance().build("/transaction/oderAftermarketServiceList")
                    .with(bundle).navigation(activity);
        }
    }

    public static void toOrderAfterMarketDetailFragment(Activity activity, String serviceId) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            // The after-sales detail screen and the express input screen below each take only the
            // service id, under key-string.
            bundle.putString("key-string", serviceId);
            FRouter.getInstance().build("/transaction/oderAftermarketDetail")
                    .with(bundle).navigation(activity);
        }
    }

    public static void toOrderRefundInputExpressFragment(Activity activity, String serviceId) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key-string", serviceId);
            FRouter.getInstance().build("/transaction/oderRefundInputExpress")
                    .with(bundle).navigation(activity);
        }
    }

    public static void toOrderAfterMarketProgressFragment(Activity activity, AfterMarketDetailBean detailBean) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            // The full detail bean is serialized, so the progress screen shows data already loaded
            // by the caller.
            bundle.putSerializable("key-bean", detailBean);
            FRouter.getInstance().build("/transaction/oderAftermarketProgress")
                    .with(bundle).navigation(activity);
        }
    }

    public static void toAddressManageFragment(Activity activity){
        if (activity != null) {
            // An empty bundle is attached, and the screen opens for a result under
            // REQUEST_ADDRESS_MANAGE.
            Bundle bundle = new Bundle();
            FRouter.getInstance().build("/address/manage")
                    .with(bundle).navigation(activity,REQUEST_ADDRESS_MANAGE);
        }
    }

    public static void toAddressChooseFragment(Activity activity,Long addressId){
        // Uses the same manage route and request code as toAddressManageFragment, differing only
        // in the addressId extra and isChoose set to true.
        FRouter.getInstance().build("/address/manage")
                .withLong("addressId",addressId)
                .withBoolean("isChoose",true)
                .navigation(activity,REQUEST_ADDRESS_MANAGE);
    }

    /**
     * Has no activity null check; the result comes back under REQUEST_EDIT_ADDRESS.
     */
    public static void toAddressEditFragment(Activity activity,ReceiverAddressBean addressBean){
        FRouter.getInstance().build("/address/edit")
                .withSerializable("address",addressBean)
                .navigation(activity,REQUEST_EDIT_ADDRESS);
    }

    public static void toSellerDetailFragment(Activity activity, String userId) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            // The seller screen and the small-shop screen below both take the user id under
            // key-string, although the shop route lives under the article path.
            bundle.putString("key-string", userId);
            FRouter.getInstance().build("/transaction/sellerDetail")
                    .with(bundle).navigation(activity);
        }
    }

    public static void toSmallShopDetailFragment(Activity activity, String userId) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key-string", userId);
            FRouter.getInstance().build("/article/SmallShopDetail")
                    .with(bundle).navigation(activity);
        }
    }

    public static void toOrderFinishFragment(Activity activity, String orderId) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key-string", orderId);
            FRouter.getInstance().build("/transaction/orderFinish")
                    .with(bundle).navigation(activity);
        }
    }

    public static void toProductList(Activity activity, int displayType, String id, String name) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            // Display type, id and name go under three separate keys: key-int, key-id and
            // key-name.
            bundle.putInt("key-int", displayType);
            bundle.putString("key-id", id);
            bundle.putString("key-name", name);
            FRouter.getInstance().build("/transaction/productList")
                    .with(bundle).navigation(activity);
        }
    }

    public static void toProductDetail(Activity activity, long gdCode, String storeCode) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            // The gdCode under key-long and the storeCode under key-string are the same pair that
            // JavaService.getProductDetail takes.
            bundle.putLong("key-long", gdCode);
            bundle.putString("key-string", storeCode);
            FRouter.getInstance().build("/transaction/productDetail")
                    .with(bundle).navigation(activity);
        }
    }

    public static void toMainFragmentClearTop(Activity activity, int index) {
        // Only indexes 0 to 4 navigate. For example, index 5 or -1 fails the check, and the call
        // silently does nothing.
        if (activity != null && index >= 0 && index < 5) {
            // ARouter's navigation() is called here without a context, so activity is used only
            // for the null check, and key-id is always sent as 0.
            ARouter.getInstance().build("/app/main").withInt("key-int", index).withInt("key-id",0)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        }
    }

    public static void toOrderModifyAddressFragment(Activity activity) {
        // No extras are sent; the result comes back under JUMP_EDIT_ADDRESS.
        FRouter.getInstance().build("/transaction/orderModifyAddress").navigation(activity,JUMP_EDIT_ADDRESS);
    }

    public static void toPayFragment(Activity activity, String orderId) {
        // The order id goes under key-id here, not under key-string as on the order detail routes.
        FRouter.getInstance().build("/transaction/pay")
                .withString("key-id", orderId)
                .navigation(activity);
    }

    public static void toPayResultFragment(Activity activity, int status, String orderId) {
        // The pay status int goes under key-int and the order id under key-id.
        FRouter.getInstance().build("/transaction/payResult")
                .withInt("key-int", status)
                .withString("key-id", orderId)
                .navigation(activity);
    }

    public static void toOrderConfirmFragment(Activity activity, boolean isJustJD) {
        // The flag goes under key-boolean, and the screen opens for a result under
        // JUMP_CONFIRM_ORDER.
        FRouter.getInstance().build("/transaction/orderConfirm")
                .withBoolean("key-boolean", isJustJD)
                .navigation(activity, JUMP_CONFIRM_ORDER);
    }

    public static void toOrderConfirmFragment(Activity activity) {
        // Defaults isJustJD to false.
        toOrderConfirmFragment(activity, false);
    }

    public static void toAccountUnregisterFragment(Activity activity) {
        FRouter.getInstance().build("/transaction/accountUnregister").navigation(activity);
    }

    public static void toArticleDetailFragment(Activity activity, String brandId, String name) {
        if (activity != null) {
            // The brand variant sends key-int as 1 and puts brandId under key-id.
            FRouter.getInstance().build("/article/articleDetail")
                    .withString("key-string", name)
                    .withString("key-id", brandId)
                    .withInt("key-int", 1)
                    .navigation(activity);
        }
    }

    public static void toArticleDetailFragmentByPost(Activity activity, String postId, String name) {
        if (activity != null) {
            // Uses the same route as the brand variant but omits key-int, so the screen falls back
            // to its own default for that key.
            FRouter.getInstance().build("/article/articleDetail")
                    .withString("key-string", name)
                    .withString("key-id", postId)
                    .navigation(activity);
        }
    }

    public static void toShoppingCartFragment(Activity activity) {
        // key-boolean is always sent as true on this route.
        FRouter.getInstance().build("/transaction/shoppingCart")
                .withBoolean("key-boolean", true)
                .navigation(activity);
    }

    public static void toWebViewActivity(Activity activity, String url, String title) {
        // Delegates with hideTopBanner false, which is sent as key-int 0.
        toWebViewActivity(activity, url, title, false);
    }

    /**
     * 跳转webview
     *
     * @param activity
     * @param url
     * @param title
     * @param hideTopBanner 是否隐藏banner  true 隐藏 false 不隐藏
     */
    public static void toWebViewActivity(Activity activity, String url, String title, boolean hideTopBanner) {
        if (activity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key-url", url);
            bundle.putString("key-title", title);
            // The boolean is encoded as an int, so true becomes 1 and false becomes 0; the screen
            // reads an int, not a boolean.
            bundle.putInt("key-int", hideTopBanner?1:0);
            ARouter.getInstance().build("/common/webView").with(bundle).navigation(activity);
        }
    }
}
