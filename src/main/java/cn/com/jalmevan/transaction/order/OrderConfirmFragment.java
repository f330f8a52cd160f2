/*
 * Builds the order confirm screen from the checked rows of the local purchase store and the user's
 * receiver address, then places the order in two network steps. initView copies the checked rows
 * once into goodsList, which then feeds the list, the totals and both request bodies. addressBean
 * is the shared address state and is set only through showAddress. submit must run the precheck
 * first and calls create only on its success; create then removes the bought rows, posts an update
 * event and starts payment.
 */
package cn.com.jalmevan.transaction.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.common.model.user.ReceiverAddressData;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.DBGoodsCheckBean;
import cn.com.jalmevan.transaction.model.GoodsCheckOutputBean;
import cn.com.jalmevan.transaction.other.DBGoodsUpdateEvent;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.utils.LoadImgUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Order confirm: the ticked goods of the purchase list, the receiver address (the default one,
 * changed through the address picker) and the amounts. Submit runs the server's precheck, then
 * creates the order, takes the bought rows off the purchase list and opens the pay screen; the
 * purchase list gets RESULT_OK back under JUMP_CONFIRM_ORDER.
 */
@Route(path = "/transaction/orderConfirm")
public class OrderConfirmFragment extends BaseRxFragment {
    /**
     * Filled once in initView and never refreshed, so the totals and both requests use the rows
     * that were ticked when the screen opened. It is final, so the adapter keeps the same list
     * reference.
     */
    private final List<GoodsDetailBeanEntity> goodsList = new ArrayList<>();
    /**
     * Null until an address loads or is picked; submit refuses to go on while it is null, which
     * also keeps params from reading it when it is null.
     */
    private ReceiverAddressBean addressBean;
    private TextView nameTV;
    private TextView addressTV;

    @Override
    public void initToolBar() {
        super.initToolBar();
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through finishAll, not finishAllWithResult, so no RESULT_OK is set on
                // this path.
                finishAll();
            }
        });
        setCenter("确认订单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        nameTV = findViewById(R.id.tv_address_name);
        addressTV = findViewById(R.id.tv_address_detail);
        // Only rows whose isChecked is true are kept; for example, five stored rows with two
        // ticked give a two-row goodsList.
        for (GoodsDetailBeanEntity bean : PurchaseRealmManager.getInstance().queryAllGoods()) {
            if (bean.isChecked()) {
                goodsList.add(bean);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.rv_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter holds goodsList itself, so any later change to that list would need a notify
        // call before it shows.
        recyclerView.setAdapter(new CommonAdapter<GoodsDetailBeanEntity>(mActivity, R.layout.item_order_confirm_goods, goodsList) {
            @Override
            public void convert(ViewHolder holder, GoodsDetailBeanEntity bean) {
                LoadImgUtils.loadImageWithThumb((ImageView) holder.getView(R.id.iv_goods_img), bean.getThumbnail());
                holder.setText(R.id.tv_goods_name, bean.getGdName());
                holder.setText(R.id.tv_price, "¥" + bean.getRealPriceStr());
                // The quantity gets an x prefix, so a buy count of 3 shows as x3.
                holder.setText(R.id.tv_buy_count, "x" + bean.getBuyNum());
            }
        });
        // DBGoodsCheckBean is used here only to sum the rows: it is given goodsList as its valid
        // goods, and calculateCountPrice returns the total.
        DBGoodsCheckBean checkBean = new DBGoodsCheckBean();
        checkBean.setValidGoods(goodsList);
        // Rounded half up to two places and printed without an exponent; for example, 25.005
        // becomes ¥25.01. The same text fills both the goods amount and the paid amount, because
        // nothing is subtracted on this screen.
        String amount = "¥" + checkBean.calculateCountPrice().setScale(2, RoundingMode.HALF_UP).toPlainString();
        ((TextView) findViewById(R.id.tv_goods_amount)).setText("商品金额：" + amount);
        ((TextView) findViewById(R.id.tv_pay_amount)).setText("实付：" + amount);
        findViewById(R.id.layout_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current address id widened to long, or 0L when no address is set; the
                // chosen result comes back in onActivityResult.
                JumpTransactionUtils.toAddressChooseFragment(mActivity, addressBean == null ? 0L : (long) addressBean.getId());
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Loads the receiver address asynchronously; until it arrives addressBean stays null, so a
        // fast tap on submit is refused.
        PurchaseRetrofit.getJavaService().getReceiverAddress(Constant.getLoginToken())
                .compose(this.<ReceiverAddressBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<ReceiverAddressBean>() {
                    @Override
                    public void onSuccess(ReceiverAddressBean bean) {
                        showAddress(bean);
                    }

                    @Override
                    public void onErr(ResultException e) {
                        // A failure shows the choose-address prompt instead of an error and leaves
                        // addressBean null.
                        showAddress(null);
                    }
                });
    }

    private void showAddress(ReceiverAddressBean bean) {
        // Stored before the views are set, so the click handler, params and submit all see the
        // address that is shown.
        addressBean = bean;
        if (bean == null) {
            nameTV.setText("请选择收货地址");
            addressTV.setText("");
        } else {
            nameTV.setText(bean.getReceiveUser() + "  " + bean.getReceiveMobile());
            // The summary and the area detail are joined with no separator.
            addressTV.setText(bean.getAddressSummary() + bean.getAddressAreaDetail());
        }
    }

    /**
     * Builds one body for both the precheck and create, so the two calls send the same goods and
     * address. It reads goodsList and addressBean afresh on each call and needs addressBean to be
     * non-null.
     */
    private Map<String, Object> params() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (GoodsDetailBeanEntity bean : goodsList) {
            Map<String, Object> row = new HashMap<>();
            // Each row carries the code, count, price and store code of one goods entity; two
            // goods give a goodsList of two maps.
            row.put("gdCode", bean.getGdCode());
            row.put("buyNum", bean.getBuyNum());
            row.put("realPrice", bean.getRealPrice());
            row.put("storeCode", bean.getStoreCode());
            rows.add(row);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", Constant.getLoginToken());
        params.put("addressId", addressBean.getId());
        params.put("goodsList", rows);
        return params;
    }

    /**
     * Precheck; a status other than success is shown, else the order is created.
     */
    private void submit() {
        // The address is checked before the goods, so when neither is set the address prompt is
        // the one shown.
        if (addressBean == null) {
            toast("请选择收货地址");
            return;
        }
        if (goodsList.isEmpty()) {
            toast("请选择要结算的商品~");
            return;
        }
        // The dialog is closed on every end path: a failed precheck status, a precheck error, or
        // inside create.
        showWaitDialog("正在提交订单...");
        PurchaseRetrofit.getJavaService().getCheckOutput(params())
                .compose(this.<GoodsCheckOutputBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<GoodsCheckOutputBean>() {
                    @Override
                    public void onSuccess(GoodsCheckOutputBean bean) {
                        // On a non-success status the dialog is closed here, because create is
                        // never reached to close it.
                        if (bean.getStatus() != GoodsCheckOutputBean.STATUS_SUCCESS) {
                            dismissWaitDialog();
                            // Shows statusStr, falling back to message when statusStr is empty; an
                            // empty statusStr with the message "x" shows "x".
                            toast(bean.getStatusStr().isEmpty() ? bean.getMessage() : bean.getStatusStr());
                            return;
                        }
                        // On success the dialog stays open, and create closes it when its own call
                        // ends.
                        create();
                    }

                    @Override
                    public void onErr(ResultException e) {
                        dismissWaitDialog();
                        toast(e.getErrorMsg());
                    }
                });
    }

    private void create() {
        PurchaseRetrofit.getJavaService().getOrderCreate(params())
                .compose(this.<GoodsCheckOutputBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<GoodsCheckOutputBean>() {
                    @Override
                    public void onSuccess(GoodsCheckOutputBean bean) {
                        dismissWaitDialog();
                        // Success needs both a success status and a superOrderId, because the pay
                        // screen is opened with that id.
                        if (bean.getStatus() != GoodsCheckOutputBean.STATUS_SUCCESS || bean.getSuperOrderId() == null) {
                            toast(bean.getStatusStr().isEmpty() ? bean.getMessage() : bean.getStatusStr());
                            return;
                        }
                        // Removes each bought row from the local purchase store by its cart id;
                        // rows that were not ticked stay.
                        for (GoodsDetailBeanEntity goods : goodsList) {
                            PurchaseRealmManager.getInstance().delete(goods.getShoppingCartGoodsId());
                        }
                        // Posted sticky, so a subscriber that registers later still receives the
                        // update.
                        EventBus.getDefault().postSticky(new DBGoodsUpdateEvent());
                        JumpTransactionUtils.toPayFragment(mActivity, bean.getSuperOrderId());
                        // Runs after toPayFragment, so payment has started before this screen
                        // closes.
                        finishAllWithResult(Activity.RESULT_OK);
                    }

                    @Override
                    public void onErr(ResultException e) {
                        dismissWaitDialog();
                        toast(e.getErrorMsg());
                    }
                });
    }

    /**
     * The picker hands back the tapped address; when it hands back only an id (the address was
     * edited there, none tapped) the address is read again from the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled result and a null intent.
        if (requestCode != JumpTransactionUtils.REQUEST_ADDRESS_MANAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ReceiverAddressBean bean = data.getParcelableExtra("ReceiverAddressBean");
        if (bean != null) {
            showAddress(bean);
            return;
        }
        // Defaults to 0 when the extra is missing; the loop below then shows an address only if
        // one has id 0.
        final long addressId = data.getLongExtra("addressId", 0);
        // Reloads the whole list and picks the address by id, so edits made in the picker show up
        // here.
        PurchaseRetrofit.getJavaService().getReceiverAddressList(Constant.getLoginToken())
                .compose(this.<ReceiverAddressData>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<ReceiverAddressData>() {
                    @Override
                    public void onSuccess(ReceiverAddressData list) {
                        if (list != null && list.getShopAddressBeanList() != null) {
                            for (ReceiverAddressBean address : list.getShopAddressBeanList()) {
                                // If no id matches, the shown address stays as it was; if several
                                // match, the last one in the list is shown.
                                if (address.getId() == addressId) {
                                    showAddress(address);
                                }
                            }
                        }
                    }

                    @Override
                    public void onErr(ResultException e) {
                        // A failure keeps the current address and only shows the error.
                        toast(e.getErrorMsg());
                    }
                });
    }
}
