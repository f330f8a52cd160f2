/*
 * Static wrappers that turn app-level requests for goods, categories, sellers, orders, notices and
 * after-sales data into calls on the services obtained from PurchaseRetrofit, returning the RxJava
 * Single each service method produces. Most methods forward their arguments unchanged, sometimes
 * adding fixed paging or flag values. The goods-list methods all funnel into the one
 * getProductList service call and differ only in which filter keys they put into the query map.
 * Most methods take the token as a parameter, but the after-sales detail, cancel and
 * refund-progress calls read it from Constant.loginToken, and the refund call also reads
 * Constant.userId, so those values must be set before these methods are called.
 */
package cn.com.jalmevan.transaction.utils;

import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.model.AfterMarketDetailBean;
import cn.com.jalmevan.transaction.model.ArticleListData;
import cn.com.jalmevan.transaction.model.BrandCategoryListData;
import cn.com.jalmevan.transaction.model.GoodsCategoryBean;
import cn.com.jalmevan.transaction.model.GoodsCollectListData;
import cn.com.jalmevan.transaction.model.HomeCategoryBean;
import cn.com.jalmevan.transaction.model.OrderCanAfterMarketInfoBean;
import cn.com.jalmevan.transaction.model.OrderDetailBean;
import cn.com.jalmevan.transaction.model.OrderListData;
import cn.com.jalmevan.transaction.model.RefundDetailBean;
import cn.com.jalmevan.transaction.model.SellerInfoBean;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestUtils {
    /**
     * gdCode and storeCode are passed through as given; no checks are made here, so validation of
     * the product and store codes is left to the service.
     */
    public static Single<GoodsDetailBeanEntity> getProductDetail(String token, long gdCode, String storeCode) {
        return PurchaseRetrofit.getJavaService().getProductDetail(token, gdCode, storeCode);
    }

    public static Single<BrandCategoryListData> getbrandCategorys(String token) {
        // Asks for page 1 with a page size of 1000, so one call returns up to 1000 entries and
        // callers never page through brand categories.
        return PurchaseRetrofit.getJavaService().getbrandCategorys(token, 1, 1000);
    }


    public static Single<List<GoodsCategoryBean>> getGoodsCategory(String token) {
        return PurchaseRetrofit.getJavaService().getgoodsCategorys(token);
    }

    public static Single<SellerInfoBean> getSellerInfo(String token, String shopId) {
        // The trailing 2 is a fixed argument sent with every seller lookup; callers cannot change
        // it.
        return PurchaseRetrofit.getJavaService().getSellerInfo(token, shopId, 2);
    }


    /**
     * An empty filter map means the list call receives only the token and paging values, with no
     * sort, category or brand entries.
     */
    public static Single<GoodsCollectListData> getProductList(String token, int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        return PurchaseRetrofit.getJavaService().getProductList(map, token, pageNo, pageSize);
    }

    /**
     * Both values are put into the map whatever they are, even null or empty, so the map always
     * holds both the sortRule and the categoryIds keys.
     */
    public static Single<GoodsCollectListData> getProductList(String token, String sortRule, String value, int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sortRule", sortRule);
        map.put("categoryIds", value);
        return PurchaseRetrofit.getJavaService().getProductList(map, token, pageNo, pageSize);
    }

    //    猜你喜欢：sortRule 200
    public static Single<GoodsCollectListData> getGuessYouLikeList(String token) {
        // Always fetches the first page of 10 items; callers cannot request further pages.
        HashMap<String, String> map = new HashMap<>();
        map.put("sortRule", "200");
        return PurchaseRetrofit.getJavaService().getProductList(map, token, 1, 10);
    }

    public static Single<GoodsCollectListData> getNewGoodsList(String token, int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        // The sortRule value "1" here and "2" in getHotSellGoodsList are the only difference
        // between these two methods.
        map.put("sortRule", "1");
        return PurchaseRetrofit.getJavaService().getProductList(map, token, pageNo, pageSize);
    }

    public static Single<GoodsCollectListData> getHotSellGoodsList(String token, int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sortRule", "2");
        return PurchaseRetrofit.getJavaService().getProductList(map, token, pageNo, pageSize);
    }

    public static Single<GoodsCollectListData> getBrandGoodsList(String token, String brandCode, int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("brandCode", brandCode);
        return PurchaseRetrofit.getJavaService().getProductList(map, token, pageNo, pageSize);
    }

    public static Single<GoodsCollectListData> getCategoryGoodsList(String token, String categoryId, int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryIds", categoryId);
        return PurchaseRetrofit.getJavaService().getProductList(map, token, pageNo, pageSize);
    }

    /**
     * type picks the key for id: 1 puts it under categoryIds, 2 under brandCode, and any other
     * value adds no id filter, leaving only the sort. sort is turned into text, so sort 3 becomes
     * sortRule "3". The map is a raw HashMap, so the compiler does not check its key and value
     * types.
     */
    public static Single<GoodsCollectListData> getCustomGoodsList(String token, int type, String id, int sort, int pageNo, int pageSize) {
        HashMap map = new HashMap<>();
        if (type == 1) {
            map.put("categoryIds", id);
        } else if (type == 2) {
            map.put("brandCode", id);
        }
        map.put("sortRule", sort + "");
        return PurchaseRetrofit.getJavaService().getProductList(map, token, pageNo, pageSize);
    }

    public static Single<GoodsCollectListData> getSellerGoodsList(String token, String shopId, int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        // The shopId parameter is sent under the key distributorId, so the key name and the
        // parameter name differ.
        map.put("distributorId", shopId);
        return PurchaseRetrofit.getJavaService().getProductList(map, token, pageNo, pageSize);
    }

    public static Single<GoodsCollectListData> getGoodsListByKey(String token, String key, int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        // The search keyword is sent unmodified as goodsName; any trimming must be done by the
        // caller.
        map.put("goodsName", key);
        return PurchaseRetrofit.getJavaService().getProductList(map, token, pageNo, pageSize);
    }

    public static Single<GoodsCollectListData> getGoodsListByCategoryId(String token, String id, int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        // Unlike getCategoryGoodsList, which uses categoryIds, this filters by secondCategoryId.
        map.put("secondCategoryId", id);
        return PurchaseRetrofit.getJavaService().getProductList(map, token, pageNo, pageSize);
    }

    public static Single<OrderListData> getOrderList(String token, String type, int pageNo, int pageSize) {
        return PurchaseRetrofit.getJavaService().getOrderList(token, type, pageNo, pageSize);
    }

    public static Single<OrderDetailBean> getOrderDetail(String token, String orderId) {
        return PurchaseRetrofit.getJavaService().getOrderDetail(token, orderId);
    }

    public static Single<String> getUpdateNickname(String token, String nickName, String name) {
        return PurchaseRetrofit.getJavaService().getUpdateNickname(token, nickName, name);
    }

    public static Single<ArticleListData> getNotice(String token) {
        // Goes through the SNS service rather than the main one, with post type 1 and a fixed
        // first page of 5 articles.
        return PurchaseRetrofit.getSnsService().getArticleList(token, 1, 1, 5);
    }


    /******************* 首页商品分类 *******************/
    public static Single<List<HomeCategoryBean>> getHomeGoodsCategory(String token) {
        return PurchaseRetrofit.getJavaService().getHomeGoodsCategory(token);
    }


    /**************************售后*********************************/
    /**
     * 售后申请前置验证条件
     */
    public static Single<OrderCanAfterMarketInfoBean> getCanAfterMarketApply(String token, String orderId, String skuId) {
        return PurchaseRetrofit.getJavaService().getCanAfterMarketApply(token, orderId, skuId);
    }

    /**
     * 售后申请(W)
     */
    public static Single<Object> getAfterMarketApply(Map params) {
        // params is a raw Map handed straight to the service, so its keys must already match what
        // the apply call expects; the result is typed only as Object.
        return PurchaseRetrofit.getJavaService().getAfterMarketApply(params);
    }

    /**
     * 售后申请详情(W)
     */
    public static Single<AfterMarketDetailBean> getAfterMarketApplyDetail(String afsServiceId) {
        // The token comes from Constant.loginToken instead of a parameter, unlike
        // getCanAfterMarketApply.
        return PurchaseRetrofit.getJavaService().getAfterMarketApplyDetail(Constant.loginToken, afsServiceId);
    }

    /**
     * 查询可售后服务列表(W)
     */
    public static Single<List<AfterMarketDetailBean>> getCanAfterMarketServiceList(String token, String orderId, String skuId) {
        return PurchaseRetrofit.getJavaService().getCanAfterMarketServiceList(token, orderId, skuId);
    }

    /**
     * 售后申请取消(W)
     */
    public static Single<String> getAfterMarketCancelApply(String afsServiceId) {
        return PurchaseRetrofit.getJavaService().getAfterMarketCancelApply(Constant.loginToken, afsServiceId);
    }

    /**
     * 申请退款进度查询
     */
    public static Single<RefundDetailBean> getOrderRefundDetail(String orderId) {
        // Both the token and the user id are read from Constant when this method is called, not
        // later when the returned Single is subscribed.
        return PurchaseRetrofit.getJavaService().getOrderRefundDetail(Constant.loginToken, orderId, Constant.userId);
    }
    /**************************售后END*********************************/


}
