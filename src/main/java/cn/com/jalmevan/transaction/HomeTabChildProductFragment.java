/*
 * One product tab of the home pager, showing goods for a single category in a two-column grid.
 * HomeNewFragment passes the category id under "key-id"; HomeChildBaseFragment drives paging
 * through getRequestSingle and fills list, which HomeProductListAdapter displays. Loading more on
 * pull-up is enabled while pull-down is disabled, since the home screen's refresh rebuilds these
 * pages.
 */
package cn.com.jalmevan.transaction;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.model.GoodsCollectListData;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.utils.DisplayUtils;
import cn.com.jalmevan.widget.pullrecyclerview.OnRecyclerViewItemClickListener;

import io.reactivex.Single;

public class HomeTabChildProductFragment extends HomeChildBaseFragment<GoodsCollectListData, GoodsDetailBeanEntity> {
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id stays null when no arguments were given.
        if (bundle != null) {
            id = bundle.getString("key-id");
        }
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // Horizontal padding is uneven, q43 on the left and q23 on the right.
        recyclerView.setPadding(DisplayUtils.getQToPx(R.dimen.q43), 0, DisplayUtils.getQToPx(R.dimen.q23), 0);
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new HomeProductListAdapter(mActivity, list);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public Class getDataClass() {
        return GoodsCollectListData.class;
    }

    @Override
    public Single getRequestSingle(int pageNo, int pageSize, String nt) {
        // The nt argument is not used; each page is fetched with the login token, category id,
        // page number and page size.
        return RequestUtils.getGoodsListByCategoryId(Constant.loginToken, id, pageNo, pageSize);
    }

    @Override
    public boolean isPullUp() {
        return true;
    }

    @Override
    public boolean isPullDown() {
        return false;
    }

    @Override
    public View getScrollableView() {
        // Returned to HomeNewFragment's header so scrolling passes between header and this list,
        // and so it can be scrolled to the top when the tab is selected.
        return recyclerView;
    }

    @Override
    public OnRecyclerViewItemClickListener getOnItemClickListener() {
        // No item listener is given here; the adapter handles taps itself.
        return null;
    }


}
