/*
 * Collects the courier company and tracking number for a return and submits them for one
 * after-sales service id. The id comes from the fragment arguments. Tapping the company field
 * opens ChooseExpressCompanyDialogFragment, whose callback stores the choice in nowCompany. The
 * commit button sends the request only after a company has been chosen, then closes the screen on
 * success or toasts the server's error.
 */
package cn.com.jalmevan.transaction.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseBindingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.FragmentOrderRefundInputExpressBinding;
import cn.com.jalmevan.transaction.model.ExpressCompanyBean;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/transaction/oderRefundInputExpress")
public class OrderRefundInputExpressFragment extends BaseBindingRxFragment {

    FragmentOrderRefundInputExpressBinding mBinding;
    /**
     * After-sales service id read in onCreate from the "key-string" argument and sent unchanged
     * with the submission.
     */
    private String afsServiceId;
    /**
     * Chosen courier; it is null until the dialog returns one, and committing is refused while it
     * is null.
     */
    private ExpressCompanyBean nowCompany;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        afsServiceId = bundle.getString("key-string");
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setCenter("填写退货物流信息");
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_order_refund_input_express, container,
                false);
        return mBinding.getRoot();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the company is checked before sending; the tracking number field is not
                // checked here.
                if (nowCompany == null) {
                    AlyToast.show("请选择快递公司哦");
                } else {
                    requestCommitExpressCode();
                }
            }
        });
        mBinding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCompanyDialog();
            }
        });
    }

    private void showCompanyDialog() {
        ChooseExpressCompanyDialogFragment companyDialog = ChooseExpressCompanyDialogFragment.newInstance();
        companyDialog.setOnBackCallBack(new ChooseExpressCompanyDialogFragment.OnBackCallBack() {
            @Override
            public void onback(ExpressCompanyBean expressCompanyBean) {
                // A null choice clears the stored company, so commit is refused again, while the
                // field keeps its last text.
                nowCompany = expressCompanyBean;
                if (nowCompany != null) {
                    mBinding.tvName.setText(nowCompany.getName());
                }
            }
        });
        // 调用show()方法显示dialog
        companyDialog.show(mFragmentManager, "express");
    }

    private void requestCommitExpressCode() {
        // Sends the company's name, not an id, along with the trimmed tracking number; an empty
        // field goes out as an empty string.
        PurchaseRetrofit.getJavaService()
                .getSendExpress(Constant.getLoginToken(), afsServiceId, nowCompany.getName(),
                        mBinding.etCode.getText().toString().trim())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        AlyToast.show("提交成功");
                        // The screen closes only after a successful submission; on error it stays
                        // open so the user can try again.
                        finishAll();
                    }

                    @Override
                    public void onErr(ResultException e) {
                        AlyToast.show(e.getErrorMsg());
                    }
                });
    }


}
