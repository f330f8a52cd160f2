/*
 * Product list page that picks its paging request by displayType. onCreate reads the display type,
 * id, title and sort rule from the base's bundle. getRequestSingle maps each type constant to a
 * request, and TYPE_ALL and unknown values fall back to the plain product list. refresh switches
 * the page to the custom-goods request with new filter values and reloads from the top.
 */
package cn.com.jalmevan.transaction.product;

import android.os.Bundle;

import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.utils.RequestUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Single;

/**
 * 商品列表
 */
@Route(path = "/transaction/productList")
public class ProductListFragment extends BaseProductListFragment {
    /**
     * Values of displayType; TYPE_ALL has no branch of its own and is served by the fallback
     * request.
     */
    public static final int TYPE_ALL = 0;//全部商品
    public static final int TYPE_NEW_GOODS = 1;//最新商品
    public static final int TYPE_HOT_GOODS = 2;//商品热销
    public static final int TYPE_CATEGORY = 3;//分类商品
    public static final int TYPE_BRAND = 4;//品牌商品
    public static final int TYPE_SELECT = 5;//筛选商品
    public static final int TYPE_CUSTOM = 6;//自定义

    private String name;

    private int displayType;
    private String id;
    private int sortRule;
    private int type;

    /**
     * The no-argument constructor below keeps default construction possible, which the platform
     * relies on when it recreates fragments.
     */
    public ProductListFragment(boolean isSmallPic) {
        super(isSmallPic);
    }

    public ProductListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing int keys default to 0, so an empty bundle means TYPE_ALL with sort rule 0.
        if (bundle != null) {
            displayType = bundle.getInt("key-int", 0);
            id = bundle.getString("key-id");
            name = bundle.getString("key-name");
            sortRule = bundle.getInt("key-other", 0);
        }
    }

    @Override
    protected String getTitleName() {
        return name;
    }

    @Override
    public Single getRequestSingle(int pageNo, int pageSize, String nextTag) {
        // TYPE_SELECT passes the sort rule as text together with the id, and TYPE_CUSTOM adds the
        // type stored by refresh, which stays 0 until refresh has run.
        if (displayType == TYPE_NEW_GOODS) return RequestUtils.getNewGoodsList(Constant.loginToken, pageNo, pageSize);
        else if (displayType == TYPE_HOT_GOODS)
            return RequestUtils.getHotSellGoodsList(Constant.loginToken, pageNo, pageSize);
        else if (displayType == TYPE_BRAND)
            return RequestUtils.getBrandGoodsList(Constant.loginToken, id, pageNo, pageSize);
        else if (displayType == TYPE_CATEGORY)
            return RequestUtils.getCategoryGoodsList(Constant.loginToken, id, pageNo, pageSize);
        else if (displayType == TYPE_SELECT)//筛选商品
            return RequestUtils.getProductList(Constant.loginToken, sortRule + "", id, pageNo, pageSize);
        else if (displayType == TYPE_CUSTOM)//自定义
            return RequestUtils.getCustomGoodsList(Constant.loginToken, type, id + "", sortRule, pageNo, pageSize);
        else
            return RequestUtils.getProductList(Constant.loginToken, pageNo, pageSize);
    }

    /**
     * A type outside 0 to 2 becomes 0. The id is kept only when it is positive and the stored type
     * is not 0; otherwise it becomes an empty string. For example, refresh(2, 12, 1) stores type 2
     * and id "12", while refresh(5, 12, 1) stores type 0 and id "". Both branches set TYPE_CUSTOM,
     * so every later page uses the custom request.
     */
    public void refresh(int type, int id, int sortRule) {
        if (type != 0 && type != 1 && type != 2) {//type只能是0，1，2
            this.type = 0;
            displayType = TYPE_CUSTOM;
        } else {
            displayType = TYPE_CUSTOM;
            this.type = type;
        }
        if (id > 0 && this.type != 0) {
            this.id = id + "";
        } else {
            this.id = "";
        }
        this.sortRule = sortRule;

        recyclerView.scrollToPosition(0);
        onAutoPullDown();
    }
}
