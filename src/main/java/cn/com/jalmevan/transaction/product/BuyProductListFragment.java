/*
 * Lists frequently bought goods, titled 常购清单, adding an in-stock-only checkbox to the base product
 * list. Toggling the box sets a 1 or 0 filter and triggers a pull-down reload. That request sends
 * the filter with the page number and size. The box appears once a page returns goods and is
 * hidden when the list is empty.
 */
package cn.com.jalmevan.transaction.product;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.GoodsCollectListData;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Single;

@Route(path = "/transaction/buyList")
public class BuyProductListFragment extends BaseProductListFragment {

    private CheckBox checkbox;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        checkbox = findViewById(R.id.checkbox);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends 1 and unchecked sends 0; onAutoPullDown then reloads so the list
                // reflects the new filter.
                if (isChecked) {
                    justLookInStock = 1;
                } else {
                    justLookInStock = 0;
                }
                onAutoPullDown();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_collect_head_fragment;
    }

    @Override
    protected void onSuccess(GoodsCollectListData data) {
        super.onSuccess(data);
        // This only ever shows the box; a later empty result hides it again through
        // showNoDataView.
        if (data.getList() != null && data.getList().size() != 0) {
            checkbox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Single<GoodsCollectListData> getRequestSingle(int pageNo, int pageSize, String nt) {
        return PurchaseRetrofit.getJavaService().getBuyList(Constant.loginToken, justLookInStock, pageNo, pageSize);
    }

    /**
     * Starts at 0, so the first load does not filter by stock.
     */
    private int justLookInStock;//只看有货
    @Override
    public void showNoDataView() {
        super.showNoDataView();
        //这里没有数据了，就隐藏这个控件
        checkbox.setVisibility(View.GONE);
    }

    @Override
    protected String getTitleName(){
        return "常购清单";
    }
}
