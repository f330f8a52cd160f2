/*
 * Shows a seller's page: a header with the seller's avatar, name and service area above a paged
 * list of that seller's goods. The seller id is read from the fragment bundle in onCreate and is
 * used by both requests. The base list fragment pages goods through getRequestSingle. Each onLoad
 * also fetches the seller info on an IO thread and writes it into the header on the main thread.
 */
package cn.com.jalmevan.transaction.product;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.SellerInfoBean;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 经销商主页
 */
@Route(path = "/transaction/sellerDetail")
public class SellerDetailFragment extends BaseProductListFragment {

    private View mHeaderView;
    private ImageView mSellerAvatarIV;
    private TextView mSellerCompanyTV;
    private TextView mSellerAddressTV;
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any request runs, since both the goods list and the seller info query
        // by this id; a missing key leaves it null.
        userId = bundle.getString("key-string");
    }

    @Override
    public void initToolBar() {
        if (topBanner != null) {
            setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishAll();
                }
            });
            setCenter("经销商主页");
        }
    }

    @Override
    public Single getRequestSingle(int pageNo, int pageSize, String nt) {
        // Pages the seller's goods; the nt argument is ignored.
        return RequestUtils.getSellerGoodsList(Constant.loginToken, userId, pageNo, pageSize);
    }

    @Override
    protected void addHeaderFooterView() {
        // Inflated without a parent, so explicit RecyclerView layout params give it full width and
        // content height; the three header views are kept for setSellerInfo.
        mHeaderView = mInflater.inflate(R.layout.header_seller_detail, null, false);
        mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mSellerAvatarIV = mHeaderView.findViewById(R.id.iv_sell_avatar);
        mSellerCompanyTV = mHeaderView.findViewById(R.id.tv_seller_company);
        mSellerAddressTV = mHeaderView.findViewById(R.id.tv_seller_address);
        addHeaderView(mHeaderView);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Fetches the header again on every load, after the base class has run its own loading.
        loadSellerDetail();
    }

    private void loadSellerDetail() {
        RequestUtils.getSellerInfo(Constant.getLoginToken(), userId)
                .compose(SellerDetailFragment.this.<SellerInfoBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<SellerInfoBean>() {
                    @Override
                    public void onErr(ResultException e) {
                        AlyToast.show(e.toResultMsg().getMessage());
                    }

                    @Override
                    public void onSuccess(final SellerInfoBean sellerInfo) {
                        // A null body leaves the header as it was.
                        if (sellerInfo != null) {
                            setSellerInfo(sellerInfo);
                        }
                    }
                });
    }

    private void setSellerInfo(SellerInfoBean sellerInfo) {
        LoadImgUtils.loadImage(mSellerAvatarIV, sellerInfo.getIcon());
        NoNullUtils.setText(mSellerCompanyTV, sellerInfo.getName());
        // Builds the area line from the prefix, the province, and a dot before the city, skipping
        // null parts: province A and city B give the prefix followed by A.B, while a null province
        // with city B gives .B.
        StringBuffer address = new StringBuffer("服务区域：");
        if (sellerInfo.getProvince() != null) {
            address.append(sellerInfo.getProvince());
        }
        if (sellerInfo.getCity() != null) {
            address.append("." + sellerInfo.getCity());
        }
        NoNullUtils.setText(mSellerAddressTV, address.toString());
    }
}
