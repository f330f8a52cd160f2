/*
 * Shows the identity verification page, where the user uploads one business licence photo and one
 * photo of themselves holding their ID card, then submits both and follows the review status.
 * Photo slots in two containers match, by position, entries in two string lists. A tap on a slot's
 * upload button records which slot through a signed index, then PhotoSelectHelper picks and
 * uploads the photo, and onUploadComplete writes the result URL into that list.
 * requestIdentifyStatus loads the server state, fills slot 0 of both lists and sets the confirm
 * button from checkStatus. After a successful submit, the status is loaded again.
 */
package cn.com.jalmevan.purchase.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.base.IPhotoSelelctView;
import cn.com.jalmevan.base.PhotoSelectHelper;
import cn.com.jalmevan.common.utils.DialogUtil;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.databinding.FragmentShopQualificationBinding;
import cn.com.jalmevan.purchase.login.model.ShopQualificationBean;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.purchase.utils.PurchaseRetrofit;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseBindingLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.utils.BarUtils;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.NoNullUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺认证
 */
@Route(path = "/app/shopQualification")
public class ShopQualificationFragment extends BaseBindingLoadingRxFragment<FragmentShopQualificationBinding> implements IPhotoSelelctView {
    private PhotoSelectHelper photoSelectHelper;
    /**
     * Latest status from the server. It stays null until a status other than 3 arrives, and until
     * then taps on the confirm button do nothing.
     */
    private ShopQualificationBean shopQualificationBean;
    /**
     * Holds the slot being filled, in signed form: a positive value n means localLicenseList[n-1],
     * and a negative value -n means localIDCardList[n-1]. It is never 0, so the two lists cannot
     * collide.
     */
    private int photoIndex;
    /**
     * Each list must hold at least as many entries as its container has child views, because
     * updateUI reads get(i) for every child.
     */
    private List<String> localIDCardList = new ArrayList<>();
    private List<String> localLicenseList = new ArrayList<>();
    /**
     * Starts at 0 so the upload buttons are visible before the first status response arrives.
     */
    private int checkStatus = 0;

    @Override
    protected boolean inflateSuccessViewById() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStyle(mActivity, false, true, Color.parseColor("#0875f9"));
        //初始化图片选取工具类
        photoSelectHelper = new PhotoSelectHelper(mActivity, this).setCrop(true).setMax(1);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        if (topBanner != null) {
            setCenter("身份认证");
            // The right toolbar icon opens the settings page through the router.
            setRight(R.drawable.icon_setting, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  FRouter.getInstance().build("/transaction/setting").navigation(mActivity);
                }
            });
            topBanner.setBgColor(getResources().getColor(R.color.blue_0875f9));
            topBanner.setCentreTextColor(Color.WHITE);
        }
    }

    @Override
    protected View getSuccessLayoutByView(FrameLayout frameLayout) {
        // The view is inflated without attaching it to frameLayout, and its root is returned to
        // the caller.
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_shop_qualification, frameLayout, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initSuccessView(Bundle bundle) {
        mBinding.confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 0 (new) and 2 (rejected) submit, 3 goes to the home page, and 1 (under
                // review) does nothing.
                if (null != shopQualificationBean) {
                    if (shopQualificationBean.getCheckStatus()==0||shopQualificationBean.getCheckStatus() == 2) {
                        addShopQualification();
                    } else if (shopQualificationBean.getCheckStatus()==3) {
                        JumpUtils.toMainActivityClearTop(mActivity);
                    }
                }
            }
        });
        //添加营业执照
        localLicenseList.clear();
        // An empty placeholder keeps the list size equal to the number of slot views, so the
        // indexing in updateUI stays in range.
        localLicenseList.add("");
        addLicenseItem("", null);
        //添加手持身份证照片
        localIDCardList.clear();
        localIDCardList.add("");
        // A null first argument sends the new slot view to the ID card container instead of the
        // licence container.
        addLicenseItem(null, "");
        updateUI();
        onReloadData();
    }

    @Override
    public void onReloadData() {
        requestIdentifyStatus();
    }

    private void uploadPhoto(int index) {
        // The slot is stored before selection because the later upload callbacks carry only URLs,
        // not which slot asked for them.
        photoIndex = index;
        photoSelectHelper.selectPhoto();
    }

    @Override
    public void onResultPhoto(List<String> list) {
        // An empty or null selection is dropped, so no upload starts and photoIndex keeps its
        // value.
        if (null != list && list.size() > 0) {
            photoSelectHelper.upload(list);
        }
    }

    @Override
    public void onUploadComplete(List<String> list) {
        if (!NoNullUtils.isEmptyOrNull(list)) {
            // Decodes the signed slot. For example, 1 becomes localLicenseList[0] and -1 becomes
            // localIDCardList[0]. Only the first uploaded URL is used, which matches setMax(1).
            if (photoIndex > 0) {
                localLicenseList.set(photoIndex - 1, list.get(0));
            } else {
                localIDCardList.set((-photoIndex - 1), list.get(0));
            }
            updateUI();
        }
    }

    @Override
    public List<String> getTempList() {
        return null;
    }

    //填报信息
    private void addShopQualification() {
        // Licences are checked before ID cards, and the first empty entry shows a toast and stops
        // before the dialog opens.
        for(int i=0;i<localLicenseList.size();i++){
            if(NoNullUtils.isEmpty(localLicenseList.get(i))){
                toast("请上传营业执照");
                return;
            }
        }
        for(int i=0;i<localIDCardList.size();i++){
            if(NoNullUtils.isEmpty(localIDCardList.get(i))){
                toast("请上传手持身份证照片");
                return;
            }
        }
        DialogUtil.showAppHintDialog(Color.parseColor("#E85A67"), Color.parseColor("#333333"), mActivity, "确定", "取消", "确定提交", null, new DialogUtil.OnDialogCallBackListener() {
            @Override
            public void clickSure(Object obj) {
                // Only the first entry of each list is sent, since each container holds a single
                // slot.
                requestLicenseUpload(localLicenseList.get(0), localIDCardList.get(0));
            }
            @Override
            public void cancel() {
            }
        });

    }

    private void requestLicenseUpload(String licenseImg, String ownerIdcard) {
        // The request runs on the io scheduler, its results arrive on the main thread, and it is
        // bound to the fragment lifecycle. On success the status is loaded again, so the button
        // and the upload buttons reflect the new state.
        PurchaseRetrofit.getJavaService().commitIdentify(Constant.getLoginToken(), licenseImg, ownerIdcard).compose(this.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<String>() {
            @Override
            public void onErr(ResultException exception) {
                toast(exception.toResultMsg().getMessage());
                dismissWaitDialog();
            }

            @Override
            public void onSuccess(String result) {
                toast("提交成功~");
                onReloadData();
            }

        });
    }

    //获取身份认证状态
    private void requestIdentifyStatus() {
        PurchaseRetrofit.getJavaService().getStatus(Constant.getLoginToken())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<ShopQualificationBean>() {
                    @Override
                    public void onErr(ResultException exception) {
                        toast(exception.toResultMsg().getMessage());
                        dismissWaitDialog();
                    }

                    @Override
                    public void onSuccess(final ShopQualificationBean shopQualificationBean) {
                        // checkStatus is stored even for status 3, before the redirect.
                        checkStatus = shopQualificationBean.getCheckStatus();
                        //开店认证通过后 再次进入到该界面 自动跳转到首页
                        if (shopQualificationBean.getCheckStatus()==3) {
                            JumpUtils.toMainActivityClearTop(mActivity);
                            return;
                        }
                        // The field is only assigned after the status-3 check, so an approved user
                        // never reaches the confirm-button logic.
                        ShopQualificationFragment.this.shopQualificationBean=shopQualificationBean;
                        // Label and background follow the status: 0 "提交", 1 "审核中" in grey, 2
                        // "重新提交", and any other value "去首页".
                        if (shopQualificationBean.getCheckStatus()==0) {
                            mBinding.confirmTV.setText("提交");
                            mBinding.confirmTV.setBackgroundResource(R.drawable.shape_btn_blue_solid_round50);
                        }else if (shopQualificationBean.getCheckStatus()==1) {
                            mBinding.confirmTV.setText("审核中");
                            mBinding.confirmTV.setBackgroundResource(R.drawable.shape_btn_gray_999999_solid);
                        }else if (shopQualificationBean.getCheckStatus()==2) {
                            mBinding.confirmTV.setText("重新提交");
                            mBinding.confirmTV.setBackgroundResource(R.drawable.shape_btn_blue_solid_round50);
                        } else {
                            mBinding.confirmTV.setText("去首页");
                            mBinding.confirmTV.setBackgroundResource(R.drawable.shape_btn_blue_solid_round50);
                        }
                        // Server images replace slot 0. A photo uploaded locally but not yet
                        // submitted is overwritten by each status reload, including the one after
                        // a submit.
                        localLicenseList.set(0, shopQualificationBean.getBusinessLicence());
                        localIDCardList.set(0, shopQualificationBean.getIdCard());
                        // The status text and the rejection reason are each shown only when the
                        // server sends non-empty text, and are hidden otherwise.
                        if(!NoNullUtils.isEmpty(shopQualificationBean.getCheckStatusStr())){
                            mBinding.tvStatus.setVisibility(View.VISIBLE);
                            mBinding.tvStatus.setText(shopQualificationBean.getCheckStatusStr());
                        }else{
                            mBinding.tvStatus.setVisibility(View.GONE);
                        }
                        if(!NoNullUtils.isEmpty(shopQualificationBean.getApproveReason())){
                            mBinding.tvReason.setVisibility(View.VISIBLE);
                            mBinding.tvReason.setText(shopQualificationBean.getApproveReason());
                        }else{
                            mBinding.tvReason.setVisibility(View.GONE);
                        }
                        updateUI();
                    }
                });

    }

    @Override
    public void onNewIntent(Bundle bundle) {
        super.onNewIntent(bundle);
        // Forwarded so the photo helper can handle results that arrive through a new intent.
        photoSelectHelper.onNewIntent(bundle);
    }

    @Override
    public boolean onFragmentBackPressd() {
        // Back closes every page with RESULT_OK, and returning true marks the press as handled.
        finishAllWithResult(Activity.RESULT_OK);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoSelectHelper.onActivityResult(requestCode, resultCode, data);
        // After the photo helper has handled the result, REQUEST_CODE_QUALIFICATION with RESULT_OK
        // also closes every page with RESULT_OK.
        if ( requestCode==JumpUtils.REQUEST_CODE_QUALIFICATION ) {
            if (resultCode==Activity.RESULT_OK) {
                finishAllWithResult(Activity.RESULT_OK);
            }
        }
    }

    private void updateUI() {
        // Rebinds every licence slot on each call, with text, image, visibility and click
        // listeners, so it can safely run again after each upload or status change.
        for (int i = 0; i < mBinding.layoutLicense.getChildCount(); i++) {
            final String license = localLicenseList.get(i);
            final View childView = mBinding.layoutLicense.getChildAt(i);
            NoNullUtils.setText((TextView) childView.findViewById(R.id.title), "营业执照");
            childView.findViewById(R.id.piclayout).setVisibility(View.VISIBLE);
            // A null URL skips image loading and leaves the previous image in place.
            if (null != license) {
                LoadImgUtils.loadImageAsFitXY((ImageView) childView.findViewById(R.id.iv_license), license);
            }
            NoNullUtils.setText(((TextView) childView.findViewById(R.id.tv_upload_again)), NoNullUtils.isEmpty(license) ? "上传" : "重新上传");
            childView.findViewById(R.id.tv_upload_again).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time and turned into the positive slot
                    // encoding.
                    uploadPhoto(mBinding.layoutLicense.indexOfChild(childView) + 1);
                }
            });
            // Upload buttons are shown only while the user may edit, that is, for status 0 or 2.
            NoNullUtils.setVisible(childView.findViewById(R.id.tv_upload_again),checkStatus==0||checkStatus==2);
            childView.findViewById(R.id.iv_license).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image opens a preview of just this slot's photo, starting at
                    // position 0.
                    List<String> dataList= new ArrayList<>();
                    dataList.add(license);
                    JumpUtils.toSimplePhotosActivity(getActivity(),0,dataList);
                }
            });
        }
        // Binds the ID card slots in the same way, using negative slot indexes for uploads.
        for (int j = 0; j < mBinding.layoutFoodLicense.getChildCount(); j++) {
            final String idCard = localIDCardList.get(j);
            final View childView2 = mBinding.layoutFoodLicense.getChildAt(j);
            NoNullUtils.setText((TextView) childView2.findViewById(R.id.title), "手持身份证照片");
            childView2.findViewById(R.id.piclayout).setVisibility(View.VISIBLE);
            if (null != idCard) {
                LoadImgUtils.loadImageAsFitXY( (ImageView) childView2.findViewById(R.id.iv_license), idCard);
            }
            NoNullUtils.setText(((TextView) childView2.findViewById(R.id.tv_upload_again)), NoNullUtils.isEmpty(idCard) ? "上传" : "重新上传");
            NoNullUtils.setVisible(childView2.findViewById(R.id.tv_upload_again),checkStatus==0||checkStatus==2);
            childView2.findViewById(R.id.tv_upload_again).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position 0 becomes -1, which onUploadComplete maps back to
                    // localIDCardList[0].
                    uploadPhoto(-mBinding.layoutFoodLicense.indexOfChild(childView2) - 1);
                }
            });
            childView2.findViewById(R.id.iv_license).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> dataList= new ArrayList<>();
                    dataList.add(idCard);
                    JumpUtils.toSimplePhotosActivity(getActivity(),0,dataList);
                }
            });
        }
    }


    private void addLicenseItem(String license, String foodLicense) {
        // Inflated with no parent, and attached only to the container whose argument is non-null.
        // If both arguments are null, nothing is added.
        View view = View.inflate(mActivity, R.layout.item_custom_license_add, null);
        if (license != null) {
            mBinding.layoutLicense.addView(view);
        } else if (foodLicense != null) {
            mBinding.layoutFoodLicense.addView(view);
        }
    }
}
