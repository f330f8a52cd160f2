/*
 * Shows the account's credit score on a semicircle gauge. The fragment removes the divider and top
 * banner, wires its own back image, then loads credit info for the stored account id right away. A
 * wait dialog covers the request and is dismissed on both outcomes. An error shows nothing else,
 * so the gauge and date stay as laid out.
 */
package cn.com.jalmevan.transaction.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.CreditBean;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/transaction/credit")
public class CreditFragment extends BaseRxFragment {
    private SemicircleView semicircleView;
    private TextView tvDate;

    @Override
    protected int getLayoutId() {
        return R.layout.credit_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Since the top banner is removed, the imgBack view is the only back control on this
        // screen.
        removeDivider();
        removeTopbanner();
        semicircleView = findViewById(R.id.semicircleView);
        tvDate = findViewById(R.id.tvDate);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
        load();
    }

    private void load() {
        // The dialog is shown before subscribing, so each callback must dismiss it.
        showWaitDialog("加载中");
        PurchaseRetrofit.getPhpService()
                .getCreditInfo(Constant.loginToken, UserInfoUtils.getAccountInfoBean().getAccountId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<CreditBean>() {

                    @Override
                    public void onErr(ResultException e) {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onSuccess(CreditBean creditBean) {
                        dismissWaitDialog();
                        // Only the score is checked for emptiness; the maximum is parsed alongside
                        // it. For example, a score of "650" with a maximum of "950" gives
                        // setCreditScore(650, 950). An empty score leaves the gauge and date
                        // unchanged.
                        if (!TextUtils.isEmpty(creditBean.getScore())) {
                            semicircleView.setCreditScore(Integer.parseInt(creditBean.getScore()), Integer.parseInt(creditBean.getMaxCredit()));
                            tvDate.setText("评估时间：" + creditBean.getUpdatedAt());
                        }
                    }
                });
    }
}
