/*
 * Rows in the local database hold each item's count and tick, and every reload sends them to the
 * server for a check, then shows the groups it returns. onReloadData builds the request from the
 * stored rows. keepRows merges each returned item with its stored row, and showGroups derives the
 * group ticks, the all tick, the total and the checked count from groupList before refreshing the
 * adapter. Every tick or count change is written to the database and then only recomputed locally,
 * while a delete reloads through the server. Reloads run in initView, on every resume and after
 * the order confirm screen returns OK.
 */
package cn.com.jalmevan.transaction.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.DBGoodsCheckBean;
import cn.com.jalmevan.transaction.model.DBGoodsCheckListBean;
import cn.com.jalmevan.transaction.other.DBGoodsUpdateEvent;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.utils.LoadImgUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The purchase list: the rows kept in the local database go through the server's cart check,
 * which groups them by partner (start price, buyable and unbuyable goods). Rows, groups and all
 * can be ticked, counts follow the add dialog's rules, rows can be deleted, and the ticked total
 * leads to the order confirm screen. Opened from a product screen ("key-boolean" true) it has a
 * back arrow; as the cart tab it has none.
 */
@Route(path = "/transaction/shoppingCart")
public class ShoppingCartFragment extends BaseRxFragment {
    /**
     * Filled only from the server's check response and cleared on each successful reload. The
     * adapter and every total read it.
     */
    private final List<DBGoodsCheckBean> groupList = new ArrayList<>();
    private CommonAdapter<DBGoodsCheckBean> adapter;
    private TextView emptyTV;
    private TextView totalTV;
    private TextView settleTV;
    private CheckBox allCB;

    @Override
    public void initToolBar() {
        super.initToolBar();
        // bundle may be null here when the screen is the cart tab, so it is checked before the
        // flag is read.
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
        settleTV = findViewById(R.id.tv_cart_settle);
        allCB = findViewById(R.id.cb_cart_all);
        RecyclerView recyclerView = findViewById(R.id.rv_cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each group item builds its goods rows by hand inside a LinearLayout instead of nesting
        // another list.
        recyclerView.setAdapter(adapter = new CommonAdapter<DBGoodsCheckBean>(mActivity, R.layout.item_shopping_cart_group, groupList) {
            @Override
            public void convert(ViewHolder holder, final DBGoodsCheckBean group) {
                holder.setText(R.id.tv_group_name, group.getPartnerName());
                holder.setText(R.id.tv_group_des, group.getBuyDesStr());
                CheckBox groupCB = holder.getView(R.id.cb_group_check);
                groupCB.setChecked(group.isChecked());
                // A group with no buyable goods has nothing to tick, so its box is disabled.
                groupCB.setEnabled(group.getValidGoods() != null && !group.getValidGoods().isEmpty());
                groupCB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets all of the group's buyable goods to the opposite of the group tick.
                        // A fully ticked group clears, and a partly ticked one becomes fully
                        // ticked.
                        setChecked(group.getValidGoods(), !group.isChecked());
                    }
                });
                LinearLayout goodsLL = holder.getView(R.id.ll_group_goods);
                // Cleared first because holders are recycled, and rows from the group shown before
                // would otherwise stay.
                goodsLL.removeAllViews();
                if (group.getValidGoods() != null) {
                    for (GoodsDetailBeanEntity bean : group.getValidGoods()) {
                        // Buyable goods come first and unbuyable ones follow, each row with its
                        // own enabled state.
                        goodsLL.addView(goodsView(goodsLL, bean, true));
                    }
                }
                if (group.getInvalidGoods() != null) {
                    for (GoodsDetailBeanEntity bean : group.getInvalidGoods()) {
                        goodsLL.addView(goodsView(goodsLL, bean, false));
                    }
                }
            }
        });
        allCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<GoodsDetailBeanEntity> all = new ArrayList<>();
                for (DBGoodsCheckBean group : groupList) {
                    if (group.getValidGoods() != null) {
                        all.addAll(group.getValidGoods());
                    }
                }
                // The checkbox has already flipped when the click arrives, so its new state is
                // applied to every buyable item. Unbuyable goods are left as they are.
                setChecked(all, allCB.isChecked());
            }
        });
        settleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settling needs at least one ticked item. An empty selection only shows a toast.
                if (getCheckedSize() > 0) {
                    JumpTransactionUtils.toOrderConfirmFragment(mActivity);
                } else {
                    toast("请选择要结算的商品~");
                }
            }
        });
        // onResume reloads as well, so the first show can run the check twice.
        onReloadData();
    }

    /**
     * One goods row; an unbuyable one can't be ticked or counted, only deleted.
     */
    private View goodsView(ViewGroup parent, final GoodsDetailBeanEntity bean, boolean valid) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_shopping_cart, parent, false);
        LoadImgUtils.loadImageWithThumb((ImageView) view.findViewById(R.id.img_cart_goods), bean.getThumbnail());
        ((TextView) view.findViewById(R.id.tv_cart_name)).setText(bean.getGdName());
        ((TextView) view.findViewById(R.id.tv_cart_price)).setText(valid ? "¥" + bean.getRealPriceStr() + " /" + bean.getUnit() : "已失效");
        ((TextView) view.findViewById(R.id.tv_cart_count)).setText(String.valueOf(bean.getBuyNum()));
        CheckBox checkBox = view.findViewById(R.id.cb_cart_check);
        // An unbuyable row is never shown ticked, whatever the stored value is.
        checkBox.setChecked(valid && bean.isChecked());
        checkBox.setEnabled(valid);
        // The add and minus buttons are enabled by a dry run: changeBuyNum is asked for the count
        // one step up or down, and the button is on only if the result actually moves that way.
        // Example: with count 10 and step 5, minus is off if changeBuyNum returns 10 for 5.
        view.findViewById(R.id.img_cart_add).setEnabled(valid && bean.changeBuyNum(bean.getBuyNum() + step(bean)) > bean.getBuyNum());
        view.findViewById(R.id.img_cart_sub).setEnabled(valid && bean.changeBuyNum(bean.getBuyNum() - step(bean)) < bean.getBuyNum());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked returns the entity, so the toggled row is stored and the screen
                // recomputed without a server check.
                save(bean.setChecked(!bean.isChecked()));
            }
        });
        view.findViewById(R.id.img_cart_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new count passes through changeBuyNum before being stored, so taps follow
                // the same rules as the dry run that enabled the button.
                save(bean.setBuyNum(bean.changeBuyNum(bean.getBuyNum() + step(bean))));
            }
        });
        view.findViewById(R.id.img_cart_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(bean.setBuyNum(bean.changeBuyNum(bean.getBuyNum() - step(bean))));
            }
        });
        view.findViewById(R.id.tv_cart_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting reloads through the server, since groups, start prices and totals can
                // change. The sticky event also reaches subscribers that register later.
                PurchaseRealmManager.getInstance().delete(bean.getShoppingCartGoodsId());
                EventBus.getDefault().postSticky(new DBGoodsUpdateEvent());
                onReloadData();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row opens the product detail, for unbuyable goods too.
                JumpTransactionUtils.toProductDetail(mActivity, bean.getGdCode(), bean.getStoreCode());
            }
        });
        return view;
    }

    /**
     * Counts move in multiples of the minimum send multiple, so a multiple of 6 gives 6, 12, 18. A
     * value of 0 or below falls back to steps of 1.
     */
    private static int step(GoodsDetailBeanEntity bean) {
        return bean.getMinSendMultiple() > 0 ? bean.getMinSendMultiple() : 1;
    }

    /**
     * Each item is written in its own transaction. A null list only refreshes the screen.
     */
    private void setChecked(List<GoodsDetailBeanEntity> list, boolean checked) {
        if (list != null) {
            for (GoodsDetailBeanEntity bean : list) {
                PurchaseRealmManager.getInstance().update(bean.setChecked(checked));
            }
        }
        showGroups();
    }

    /**
     * Writes the row, then recomputes ticks and totals locally from groupList without asking the
     * server.
     */
    private void save(GoodsDetailBeanEntity bean) {
        PurchaseRealmManager.getInstance().update(bean);
        showGroups();
    }

    private int getCheckedSize() {
        int count = 0;
        for (DBGoodsCheckBean group : groupList) {
            count += group.getCheckedSize();
        }
        return count;
    }

    /**
     * Sends the stored rows through the server's cart check and shows its groups; the server's
     * goods data is kept with the row's own count, tick and time.
     */
    public void onReloadData() {
        // Returns until initView has built the adapter, since showGroups needs the adapter and the
        // views.
        if (adapter == null) {
            return;
        }
        // Stored rows keyed by gdCode as text. For a repeated code the map keeps the last row,
        // while goodsList still sends each one.
        final Map<String, GoodsDetailBeanEntity> rows = new LinkedHashMap<>();
        List<Map<String, Object>> goodsList = new ArrayList<>();
        for (GoodsDetailBeanEntity bean : PurchaseRealmManager.getInstance().queryAllGoods()) {
            rows.put(String.valueOf(bean.getGdCode()), bean);
            Map<String, Object> row = new HashMap<>();
            row.put("gdCode", bean.getGdCode());
            row.put("buyNum", bean.getBuyNum());
            row.put("realPrice", bean.getRealPrice());
            row.put("storeCode", bean.getStoreCode());
            goodsList.add(row);
        }
        // An empty cart skips the request and shows the empty state directly.
        if (rows.isEmpty()) {
            groupList.clear();
            showGroups();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", Constant.getLoginToken());
        params.put("goodsList", goodsList);
        PurchaseRetrofit.getJavaService().getCheckShoppingCart(params)
                .compose(this.<DBGoodsCheckListBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<DBGoodsCheckListBean>() {
                    @Override
                    public void onSuccess(DBGoodsCheckListBean bean) {
                        // The groups are replaced only on success. On error the previous groups
                        // stay and a toast shows.
                        groupList.clear();
                        if (bean != null && bean.getList() != null) {
                            for (DBGoodsCheckBean group : bean.getList()) {
                                // Server items with no stored row are dropped, so a group may end
                                // up with empty lists.
                                group.setValidGoods(keepRows(group.getValidGoods(), rows, true));
                                group.setInvalidGoods(keepRows(group.getInvalidGoods(), rows, false));
                                groupList.add(group);
                            }
                        }
                        showGroups();
                    }

                    @Override
                    public void onErr(ResultException e) {
                        toast(e.getErrorMsg());
                    }
                });
    }

    /**
     * The checked goods with the stored row's key, count, tick and time; an unbuyable row loses
     * its tick, so the order confirm screen never gets it.
     */
    private static List<GoodsDetailBeanEntity> keepRows(List<GoodsDetailBeanEntity> list, Map<String, GoodsDetailBeanEntity> rows, boolean valid) {
        List<GoodsDetailBeanEntity> kept = new ArrayList<>();
        if (list == null) {
            return kept;
        }
        for (GoodsDetailBeanEntity bean : list) {
            // Looked up by gdCode as text, the same key onReloadData used.
            GoodsDetailBeanEntity row = rows.get(String.valueOf(bean.getGdCode()));
            if (row == null) {
                continue;
            }
            // The stored key, time, count and tick overwrite the server's values. Later saves
            // write this merged entity back, so the row then also carries the server's goods data.
            bean.setShoppingCartGoodsId(row.getShoppingCartGoodsId());
            bean.setShoppingCartTime(row.getShoppingCartTime());
            bean.setBuyNum(row.getBuyNum());
            bean.setChecked(valid && row.isChecked());
            // The cleared tick is written back to the database, so it stays cleared if the goods
            // become buyable again.
            if (!valid && row.isChecked()) {
                PurchaseRealmManager.getInstance().update(row.setChecked(false));
            }
            kept.add(bean);
        }
        return kept;
    }

    /**
     * Shows the groups with their ticks, the ticked total and count.
     */
    private void showGroups() {
        // Rebuilt from scratch from groupList on every change.
        BigDecimal total = BigDecimal.ZERO;
        boolean all = false;
        boolean unchecked = false;
        for (DBGoodsCheckBean group : groupList) {
            int valid = group.getValidGoods() == null ? 0 : group.getValidGoods().size();
            // A group is ticked only when it has buyable goods and all of them are ticked.
            // Example: 2 of 3 ticked gives unticked, and 0 buyable gives unticked.
            group.setChecked(valid > 0 && group.getCheckedSize() == valid);
            // all records that some group has buyable goods, and unchecked records that some
            // buyable item is unticked. The all box is ticked only when the first holds and the
            // second doesn't. Example: groups at 2/2 and 0/0 give ticked, while 2/2 and 1/3 give
            // unticked.
            all |= valid > 0;
            unchecked |= group.getCheckedSize() < valid;
            // Each group's own price sum is added exactly, then shown with two decimals rounded
            // half-up.
            total = total.add(group.calculateCountPrice());
        }
        adapter.notifyDataSetChanged();
        allCB.setChecked(all && !unchecked);
        totalTV.setText("合计：¥" + total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        // The same count that decides whether settling may proceed.
        settleTV.setText("去结算(" + getCheckedSize() + ")");
        // The empty text shows only when the server returned no groups or the cart has no rows.
        emptyTV.setVisibility(groupList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the order confirm screen reloads here.
        if (requestCode == JumpTransactionUtils.JUMP_CONFIRM_ORDER && resultCode == Activity.RESULT_OK) {
            onReloadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, so cart changes made on other screens show.
        onReloadData();
    }
}
