/*
 * Lists the user's collected products page by page through BaseProductListFragment, with a
 * checkbox that limits the list to products in stock. Checking or unchecking it sets
 * justLookInStock and calls onAutoPullDown, and getRequestSingle passes that flag with the page
 * number and size to the collection request. Each row shows the product and either an add button
 * that opens the add-product dialog or an out-of-stock label. The row's delete button calls
 * cancelCollect, which sends the product and store codes and calls onRefresh on success. The
 * checkbox is shown once a loaded page has items and hidden in showNoDataView.
 */
package cn.com.jalmevan.transaction.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.base.BaseRecyclerViewHolder;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.CollectProductBean;
import cn.com.jalmevan.transaction.model.GoodsCollectListData;
import cn.com.jalmevan.transaction.other.DialogAddProductUtil;
import cn.com.jalmevan.transaction.product.BaseProductListFragment;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.utils.LoadImgUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/transaction/productCollect")
public class ProductCollectFragment extends BaseProductListFragment {
    /**
     * Holds 0 or 1 as set by the checkbox; it starts at 0, so requests are unfiltered until the
     * box is checked.
     */
    private int justLookInStock;
    private CheckBox checkbox;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base class's view setup runs before the checkbox is looked up and wired.
        super.initView(savedInstanceState);
        checkbox = findViewById(R.id.checkbox);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    justLookInStock = 1;
                } else {
                    justLookInStock = 0;
                }
                // Asks the base list to reload; the new flag only takes effect through the next
                // getRequestSingle call.
                onAutoPullDown();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_collect_head_fragment;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is built over the base class's list field, so rows show whatever items that
        // list holds.
        return new BaseRecyclerViewAdapter<GoodsDetailBeanEntity>(mActivity, list) {
            @Override
            protected BaseRecyclerViewHolder<GoodsDetailBeanEntity> getViewHolder(final Context context, ViewGroup parent, int viewType) {
                return new cn.com.jalmevan.base.adapter.recyclerview.ViewHolder(context,
                        ProductCollectFragment.this.mInflater.inflate(R.layout.item_product_collect, parent, false)) {
                    @Override
                    public void bindData(int position, Object item) {
                        // The cast relies on the list holding GoodsDetailBeanEntity items, as the
                        // adapter's type parameter declares.
                        final GoodsDetailBeanEntity bean = (GoodsDetailBeanEntity) item;
                        LoadImgUtils.loadImageWithThumb((ImageView) getView(R.id.imgProduct), bean.getThumbnail());
                        setText(R.id.tvProductName, bean.getGdName());
                        setText(R.id.tvNumLimit, bean.getMinSendUnitStr());
                        // Price gets a yuan sign prefix and the unit a leading " /", e.g. "¥12.50"
                        // followed by " /box".
                        setText(R.id.tvPrice, "¥" + bean.getRealPriceStr());
                        setText(R.id.tvUnit, " /" + bean.getUnit());

                        // Zero or negative saleable stock hides the add button and shows the
                        // out-of-stock label. Both branches set both views because a recycled
                        // holder keeps the visibility from its previous row.
                        if (bean.getSaleableStock() <= 0) {
                            getView(R.id.imgAdd).setVisibility(View.GONE);
                            getView(R.id.tvNoProduct).setVisibility(View.VISIBLE);
                        } else {
                            getView(R.id.imgAdd).setVisibility(View.VISIBLE);
                            getView(R.id.tvNoProduct).setVisibility(View.GONE);
                        }

                        // Listeners are set on every bind so they capture the bean of the row
                        // being bound, not one from an earlier position.
                        setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelCollect(bean);
                            }
                        });
                        setOnClickListener(R.id.imgAdd, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogAddProductUtil.getInstance().showDialog(ProductCollectFragment.this.mActivity, bean);
                            }
                        });
                    }
                };
            }

            @Override
            protected int getViewType(int position) {
                // Every row uses the same layout, so a single view type is enough.
                return 0;
            }
        };

    }

    @Override
    protected void onSuccess(GoodsCollectListData data) {
        super.onSuccess(data);
        // The checkbox is only made visible here for a non-empty page; an empty or null list
        // leaves its visibility as it was.
        if (data.getList() != null && data.getList().size() != 0) {
            checkbox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Single getRequestSingle(int pageNum, int pageSize, String st) {
        // Reads justLookInStock at call time, so whatever the checkbox last set applies to the
        // page being requested.
        return PurchaseRetrofit.getJavaService().getProductCollect(Constant.loginToken, justLookInStock, pageNum, pageSize);
    }

    @Override
    public void showNoDataView() {
        super.showNoDataView();
        // Hides the in-stock filter when there is nothing to show; onSuccess shows it again once a
        // page has items.
        checkbox.setVisibility(View.GONE);
    }

    private void cancelCollect(GoodsDetailBeanEntity beanEntity) {
        showWaitDialog("加载中");
        // Sends the product's goods code and store code with the login token; the final argument
        // is fixed at 1.
        PurchaseRetrofit.getJavaService().getCollectProduct(Constant.loginToken, beanEntity.getGdCode(),
                beanEntity.getStoreCode(), 1).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<CollectProductBean>() {
                    @Override
                    public void onErr(ResultException ex) {
                        // On failure the dialog closes with no message and the list stays as it
                        // was.
                        dismissWaitDialog();
                    }

                    @Override
                    public void onSuccess(CollectProductBean data) {
                        // After success the list reloads from the server rather than removing the
                        // row locally, so the page reflects the server's current collection.
                        onRefresh();
                        dismissWaitDialog();
                    }
                });
    }

    @Override
    protected String getTitleName() {
        return "商品收藏";
    }
}
