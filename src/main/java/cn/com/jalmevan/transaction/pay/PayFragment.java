/*
 * Lets the user pay one or more orders. The ids from "key-id" drive a detail fetch for each order,
 * and the real pay amounts are summed into the amount label. A separate request fills the pay-way
 * list. The selection lives in each entry's cstSelect flag inside payWayList, which select and
 * getSelected write and read, so the list and the adapter share that state. The pay button hands
 * the selected pay type and the ids to PayPresenter, which answers through onPaySuccess or
 * onPayFail. Both open the result screen and close this one.
 */
package cn.com.jalmevan.transaction.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.OnItemClickListener;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.OrderDetailBean;
import cn.com.jalmevan.transaction.pay.contract.PayContract;
import cn.com.jalmevan.transaction.pay.contract.PayPresenter;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.utils.LoadImgUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays an order ("key-id", the ids of one checkout joined by commas): the amount, the server's
 * pay ways with the selected (else the recommended) one ticked, and pay through PayPresenter.
 * How the channel ended opens the pay result.
 */
@Route(path = "/transaction/pay")
public class PayFragment extends BaseRxFragment implements PayContract.IView {
    /**
     * Backs the adapter directly and is cleared and refilled in place, so the adapter's reference
     * stays valid and notifyDataSetChanged is enough to redraw.
     */
    private final List<TakeoutPayBean.PaywayListEntity> payWayList = new ArrayList<>();
    private CommonAdapter<TakeoutPayBean.PaywayListEntity> adapter;
    private PayPresenter presenter;
    /**
     * The raw "key-id" text, possibly several ids joined by commas. It goes unchanged to the
     * presenter and the result screen, and is split only to sum the amount.
     */
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so it is set before initView uses it. bundle must be present here,
        // since it is read without a null check.
        orderId = bundle.getString("key-id");
        // Created in onCreate, before initView wires the pay button that calls it.
        presenter = new PayPresenter(this, this);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
        setCenter("支付订单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_pay_way);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The assignment inside setAdapter sets the field before the click listener, select and
        // the network callback use it.
        recyclerView.setAdapter(adapter = new CommonAdapter<TakeoutPayBean.PaywayListEntity>(mActivity, R.layout.item_pay_way, payWayList) {
            @Override
            public void convert(ViewHolder holder, TakeoutPayBean.PaywayListEntity bean) {
                LoadImgUtils.loadImage(holder.getView(R.id.iv_pay_logo), bean.getPayLogo());
                holder.setText(R.id.tv_pay_name, bean.getPayName());
                // A non-recommended entry gets an empty text, so a recycled holder never keeps a
                // stale label.
                holder.setText(R.id.tv_pay_recommend, bean.isRecommend() ? "推荐" : "");
                ((CheckBox) holder.getView(R.id.cb_pay_way)).setChecked(bean.isCstSelect());
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<TakeoutPayBean.PaywayListEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, TakeoutPayBean.PaywayListEntity bean, int position) {
                // A tap always selects the tapped entry. Tapping the ticked one again keeps it
                // ticked, since select has no way to clear all.
                select(bean);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, TakeoutPayBean.PaywayListEntity bean, int position) {
                return false;
            }
        });
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakeoutPayBean.PaywayListEntity selected = getSelected();
                // With nothing selected, for example while the list is still loading or if it came
                // back empty, the pay type sent is 0.
                presenter.pay(selected == null ? 0 : selected.getPayType(), orderId);
            }
        });
        // The amount and the pay ways load independently. A failure in one only shows a toast and
        // leaves the other as it is.
        loadAmount();
        // bindToLifecycle disposes the request when the fragment's lifecycle ends, so the
        // callbacks run only while the views and the adapter still exist.
        PurchaseRetrofit.getJavaService().getPayRequestTypeList(Constant.getLoginToken())
                .compose(this.<List<TakeoutPayBean.PaywayListEntity>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<List<TakeoutPayBean.PaywayListEntity>>() {
                    @Override
                    public void onSuccess(List<TakeoutPayBean.PaywayListEntity> list) {
                        payWayList.clear();
                        payWayList.addAll(list);
                        // The server list replaces all entries, so a tick survives only if an
                        // entry arrives already marked selected. Otherwise the first recommended
                        // entry is ticked. Example: A (not recommended), B and C (both
                        // recommended) tick B only.
                        if (getSelected() == null) {
                            for (TakeoutPayBean.PaywayListEntity bean : payWayList) {
                                if (bean.isRecommend()) {
                                    select(bean);
                                    break;
                                }
                            }
                        }
                        // Still needed when select did not run, which happens when nothing is
                        // recommended or an entry came in already ticked.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErr(ResultException e) {
                        toast(e.getErrorMsg());
                    }
                });
    }

    /**
     * The amount to pay: the orders' real pay added up.
     */
    private void loadAmount() {
        // Without ids there is nothing to sum, and the amount label keeps its layout text.
        if (orderId == null) {
            return;
        }
        // Splitting "a,b" gives two fetches. concatMapSingle runs them one after another in order,
        // and toList waits for all of them, so one failing fetch fails the whole sum and only a
        // toast shows.
        Observable.fromIterable(Arrays.asList(orderId.split(",")))
                .concatMapSingle(new Function<String, SingleSource<OrderDetailBean>>() {
                    @Override
                    public SingleSource<OrderDetailBean> apply(String id) {
                        return PurchaseRetrofit.getJavaService().getOrderDetail(Constant.getLoginToken(), id);
                    }
                })
                .toList()
                .compose(this.<List<OrderDetailBean>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<List<OrderDetailBean>>() {
                    @Override
                    public void onSuccess(List<OrderDetailBean> list) {
                        // Summed exactly in BigDecimal, then shown with two decimals rounded
                        // half-up. Example: 12.345 and 0.5 give "¥12.85".
                        BigDecimal amount = BigDecimal.ZERO;
                        for (OrderDetailBean bean : list) {
                            // A missing real pay counts as zero rather than failing the sum.
                            if (bean.getRealPay() != null) {
                                amount = amount.add(bean.getRealPay());
                            }
                        }
                        ((TextView) findViewById(R.id.tv_pay_amount)).setText("¥" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
                    }

                    @Override
                    public void onErr(ResultException e) {
                        toast(e.getErrorMsg());
                    }
                });
    }

    /**
     * Single choice: every entry is compared by identity, so only the passed entry ends up ticked.
     * Passing an entry that is not in the list clears all ticks.
     */
    private void select(TakeoutPayBean.PaywayListEntity selected) {
        for (TakeoutPayBean.PaywayListEntity bean : payWayList) {
            bean.setCstSelect(bean == selected);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the first ticked entry, or null when none is ticked or the list is empty.
     */
    private TakeoutPayBean.PaywayListEntity getSelected() {
        for (TakeoutPayBean.PaywayListEntity bean : payWayList) {
            if (bean.isCstSelect()) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void onPaySuccess(int payWay) {
        // Opens the result screen as paid with the same ids, then closes this screen.
        JumpTransactionUtils.toPayResultFragment(mActivity, PayResultFragment.STATUS_PAID, orderId);
        finishAll();
    }

    @Override
    public void onPayFail(int payWay, String msg) {
        // A failure also goes to the result screen, marked unpaid. payWay and msg are not used
        // here.
        JumpTransactionUtils.toPayResultFragment(mActivity, PayResultFragment.STATUS_UNPAID, orderId);
        finishAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base handling, so the presenter sees every activity result that
        // reaches this fragment.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
