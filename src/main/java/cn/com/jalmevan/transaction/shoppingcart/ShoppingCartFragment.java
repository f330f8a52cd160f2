package cn.com.jalmevan.transaction.shoppingcart;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.other.DBGoodsUpdateEvent;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.utils.LoadImgUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The purchase list: the rows kept in the local database, each with a tick and a count stepper
 * (minimum order and order step kept), a delete, and the ticked total with "settle". Opened
 * from a product screen ("key-boolean" true) it has a back arrow; as the cart tab it has none.
 */
@Route(path = "/transaction/shoppingCart")
public class ShoppingCartFragment extends BaseFragment {
    private final List<GoodsDetailBeanEntity> goodsList = new ArrayList<>();
    private CommonAdapter<GoodsDetailBeanEntity> adapter;
    private TextView emptyTV;
    private TextView totalTV;
    private CheckBox allCB;

    @Override
    public void initToolBar() {
        super.initToolBar();
        if (bundle != null && bundle.getBoolean("key-boolean")) {
            setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAll();
                }
            });
        }
        setCenter("进货单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        emptyTV = findViewById(R.id.tv_cart_empty);
        totalTV = findViewById(R.id.tv_cart_total);
        allCB = findViewById(R.id.cb_cart_all);
        RecyclerView recyclerView = findViewById(R.id.rv_cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter = new CommonAdapter<GoodsDetailBeanEntity>(mActivity, R.layout.item_shopping_cart, goodsList) {
            @Override
            public void convert(ViewHolder holder, final GoodsDetailBeanEntity bean) {
                LoadImgUtils.loadImageWithThumb((ImageView) holder.getView(R.id.img_cart_goods), bean.getThumbnail());
                holder.setText(R.id.tv_cart_name, bean.getGdName());
                holder.setText(R.id.tv_cart_price, "¥" + bean.getRealPriceStr() + " /" + bean.getUnit());
                holder.setText(R.id.tv_cart_count, String.valueOf(bean.getBuyNum()));
                CheckBox checkBox = holder.getView(R.id.cb_cart_check);
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(bean.isChecked());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        save(bean.setChecked(!bean.isChecked()));
                    }
                });
                holder.setOnClickListener(R.id.img_cart_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int step = bean.getMinSendMultiple() > 0 ? bean.getMinSendMultiple() : 1;
                        save(bean.setBuyNum(bean.changeBuyNum(bean.getBuyNum() + step)));
                    }
                });
                holder.setOnClickListener(R.id.img_cart_sub, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int step = bean.getMinSendMultiple() > 0 ? bean.getMinSendMultiple() : 1;
                        save(bean.setBuyNum(bean.changeBuyNum(bean.getBuyNum() - step)));
                    }
                });
                holder.setOnClickListener(R.id.tv_cart_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PurchaseRealmManager.getInstance().delete(bean.getShoppingCartGoodsId());
                        EventBus.getDefault().postSticky(new DBGoodsUpdateEvent());
                        onReloadData();
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpTransactionUtils.toProductDetail(mActivity, bean.getGdCode(), bean.getStoreCode());
                    }
                });
            }
        });
        allCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (GoodsDetailBeanEntity bean : goodsList) {
                    bean.setChecked(allCB.isChecked());
                    PurchaseRealmManager.getInstance().update(bean);
                }
                onReloadData();
            }
        });
        findViewById(R.id.tv_cart_settle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (GoodsDetailBeanEntity bean : goodsList) {
                    if (bean.isChecked()) {
                        JumpTransactionUtils.toOrderConfirmFragment(mActivity);
                        return;
                    }
                }
                toast("请选择要结算的商品~");
            }
        });
        onReloadData();
    }

    private void save(GoodsDetailBeanEntity bean) {
        PurchaseRealmManager.getInstance().update(bean);
        onReloadData();
    }

    /**
     * Reads the rows again and shows them with the ticked total.
     */
    public void onReloadData() {
        if (adapter == null) {
            return;
        }
        goodsList.clear();
        goodsList.addAll(PurchaseRealmManager.getInstance().queryAllGoods());
        adapter.notifyDataSetChanged();
        BigDecimal total = BigDecimal.ZERO;
        boolean all = !goodsList.isEmpty();
        for (GoodsDetailBeanEntity bean : goodsList) {
            if (bean.isChecked()) {
                total = total.add(BigDecimal.valueOf(bean.getShoppingCartPrice()).multiply(BigDecimal.valueOf(bean.getBuyNum())));
            } else {
                all = false;
            }
        }
        allCB.setChecked(all);
        totalTV.setText("合计：¥" + total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        emptyTV.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        onReloadData();
    }
}
