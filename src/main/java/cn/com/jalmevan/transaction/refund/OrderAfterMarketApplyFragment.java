/*
 * Collects an after-sales application for one order item (quantity, reason, pickup method, up to
 * three photos and, for type 20, an optional address) and posts it. The reason and method dialogs
 * fill nowReasonBean and nowMethodBean, and the apply button requires both before asking for
 * confirmation. If local photos are selected, PhotoSelectHelper uploads them first and
 * onUploadComplete then calls submitApply; otherwise submitApply runs at once. selectedImageList
 * is shared with the grid adapter and ends with a null "add picture" slot while it holds fewer
 * than maxSize images. newAddress comes either from the address chooser result or from the first
 * entry of the fetched address list.
 */
package cn.com.jalmevan.transaction.refund;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import cn.com.jalmevan.base.IPhotoSelelctView;
import cn.com.jalmevan.base.PhotoSelectHelper;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.common.model.user.ReceiverAddressData;
import cn.com.jalmevan.common.utils.DialogUtil;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseBindingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.FragmentOrderAftermarketApplyBinding;
import cn.com.jalmevan.transaction.model.OrderCanAfterMarketInfoBean;
import cn.com.jalmevan.transaction.model.RefundMethodData;
import cn.com.jalmevan.transaction.model.RefundReasonBean;
import cn.com.jalmevan.transaction.model.SkuQuantity;
import cn.com.jalmevan.transaction.other.OrderDetailStatusChangeEvent;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.utils.ImageResult;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.utils.PermissionCallback;
import cn.com.jalmevan.utils.RunTimePermissionUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.beahugs.imagepicker.utils.ImageSelector;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/transaction/oderAftermarketApply")
public class OrderAfterMarketApplyFragment extends BaseBindingRxFragment implements IPhotoSelelctView {

    FragmentOrderAftermarketApplyBinding mBinding;
    /**
     * Read from the arguments in onCreate; initView and the request code dereference it without
     * null checks, so it must be supplied.
     */
    private OrderCanAfterMarketInfoBean infoBean;
    /**
     * Sent as afsType; the value 20 is the only one that enables the address switch and address
     * section.
     */
    private int afterMarketType;
    private String afterMarketTypeName;
    /**
     * Quantity sent in SkuQuantity; only the plus and minus handlers change it, and it starts at 1
     * to match the text set in initView.
     */
    private int buyNum = 1;
    /**
     * Upper bound used by the plus button, clamped in initView to at least 1.
     */
    private int canApplyMaxNum = 1;
    /**
     * Same instance handed to PhotoImageAdapter, so it must be changed in place and followed by
     * notifyDataSetChanged; a trailing null marks the add-picture cell.
     */
    private List<String> selectedImageList = new ArrayList<>();
    private int maxSize = 3;
    private PhotoSelectHelper photoSelectHelper;
    private PhotoImageAdapter photoImageAdapter;
    /**
     * Request code for the image picker's result. onActivityResult also handles
     * REQUEST_ADDRESS_MANAGE for the address choice, so the two must stay distinct.
     */
    private int REQUEST_CODE = 20002;
    /**
     * URLs returned by the last upload, joined with the already-remote entries in
     * getPostImageList.
     */
    private List<String> postImageList;
    /**
     * Address used when the exchange switch is off; null until one is chosen or fetched.
     */
    private ReceiverAddressBean newAddress;

    /**
     * Both stay null until their dialogs return a choice; the apply handler refuses to submit
     * while either is null.
     */
    private RefundReasonBean nowReasonBean;
    private RefundMethodData.PickUpMethodsBean nowMethodBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Item, type code and screen title are read under these keys before initView uses them.
        infoBean = (OrderCanAfterMarketInfoBean) bundle.getSerializable("key-bean");
        afterMarketType = bundle.getInt("key-int");
        afterMarketTypeName = bundle.getString("key-string");
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setCenter(afterMarketTypeName);
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup viewGroup) {
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_order_aftermarket_apply, viewGroup, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initView(Bundle bundle) {
        // The helper gets the same maximum as the adapter, so uploads and the grid agree on three
        // images.
        photoSelectHelper = new PhotoSelectHelper(mActivity, this, false);
        photoSelectHelper.setMax(maxSize);
        photoImageAdapter = new PhotoImageAdapter(mActivity, selectedImageList, maxSize, R.drawable.takeout_icon_add_pic);
        mBinding.listviewPics.setAdapter(photoImageAdapter);
        // Clearing after setAdapter is fine because the adapter holds this list; the starting
        // state is [null], a grid with only the add cell.
        selectedImageList.clear();
        selectedImageList.add(null);

        mBinding.tvGoodsName.setText(infoBean.getSkuName());
        // Clamps the item count, e.g. getNumber() of 0 gives a maximum of 1.
        canApplyMaxNum = infoBean.getNumber() >= 1 ? infoBean.getNumber() : 1;
        NoNullUtils.setText(mBinding.goodsNumTV, canApplyMaxNum + "");
        LoadImgUtils.loadImageWithThumb(mBinding.ivGoodsImg, infoBean.getUrl());

        mBinding.tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonDialog();
            }
        });

        mBinding.tvMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMethodDialog();
            }
        });

        mBinding.plusGoodsIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Re-reads the quantity from the text each click; text that does not parse is
                    // caught below and leaves buyNum unchanged.
                    buyNum = Integer.valueOf(mBinding.goodsNumTV.getText().toString().trim());
                    // With a maximum of 3 and the text "3", no increase happens and the limit
                    // toast is shown instead.
                    if (buyNum < canApplyMaxNum) {
                        buyNum = buyNum + 1;
                        mBinding.goodsNumTV.setText(String.valueOf(buyNum));
                    } else {
                        AlyToast.show("最多" + canApplyMaxNum + "件哦");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.minusGoodsIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    buyNum = Integer.valueOf(mBinding.goodsNumTV.getText().toString().trim());
                    // The quantity never goes below 1; at 1 only the toast is shown.
                    if (buyNum > 1) {
                        buyNum = buyNum - 1;
                        mBinding.goodsNumTV.setText(String.valueOf(buyNum));
                    } else {
                        AlyToast.show("最少一件哦");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Overwrites the maximum written into goodsNumTV above, so the field starts at 1 in step
        // with buyNum.
        mBinding.goodsNumTV.setText(String.valueOf(1));

        mBinding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoBean != null) {
                    if (nowReasonBean == null) {
                        AlyToast.show("请选择原因哦");
                        return;
                    }
                    if (nowMethodBean == null) {
                        AlyToast.show("请选择退货方式哦");
                        return;
                    }
                    DialogUtil.showAppHintDialog(Color.parseColor("#037CFE"), mActivity, "确定", "取消", "确定提交申请？", "", new DialogUtil.OnDialogCallBackListener() {
                        @Override
                        public void clickSure(Object data) {
                            // Only local (non-http) paths need uploading; submission then
                            // continues from onUploadComplete once the helper finishes.
                            if (getNoNullListLocal().size() != 0) {
                                photoSelectHelper.upload(getNoNullListLocal());
                                showWaitDialog("加载中");
                            } else {
                                // No local photos: submit at once, and any already-remote http
                                // entries are still included by getPostImageList.
                                submitApply();
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
        });

        mBinding.listviewPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell is the add cell only when it holds the null marker; with three
                // images, position 2 holds a path, so tapping it previews instead.
                if (position == selectedImageList.size() - 1 && selectedImageList.get(position) == null) {
                    chooseImage();
                } else {
                    // Preview gets the list without the null marker, so positions still line up
                    // with the grid.
                    JumpTransactionUtils.toSimplePhotosActivity(mActivity, position, getNoNullList());
                }
            }
        });

        mBinding.tvCanApplyMax.setText("申请数量（最多可申请" + infoBean.getNumber() + "个）");

        // For type 20 the switch is shown and the address row stays hidden until the switch is
        // turned off.
        if (afterMarketType == 20) {
            mBinding.layoutAddressSwitch.setVisibility(View.VISIBLE);
            mBinding.layoutAddress.setVisibility(View.GONE);
        } else {
            mBinding.layoutAddressSwitch.setVisibility(View.GONE);
            mBinding.layoutAddress.setVisibility(View.GONE);
        }

        mBinding.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Refreshes visibility first, then fetches a default address once if none has been
                // chosen yet.
                setAddressUI(isChecked);
                if (newAddress == null) {
                    checkHasReceivedAddress();
                }
            }
        });

        mBinding.layoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen address comes back through onActivityResult under
                // REQUEST_ADDRESS_MANAGE.
                JumpTransactionUtils.toAddressChooseFragment(mActivity, 0l);
            }
        });
    }

    /**
     * Checked hides the address row; unchecked shows it and fills it from newAddress if set. Any
     * type other than 20 hides both rows whatever the switch state.
     */
    private void setAddressUI(boolean isChecked) {
        if (afterMarketType == 20) {
            mBinding.layoutAddressSwitch.setVisibility(View.VISIBLE);
            if (isChecked) {
                mBinding.layoutAddress.setVisibility(View.GONE);
            } else {
                mBinding.layoutAddress.setVisibility(View.VISIBLE);
                if (newAddress != null) {
                    mBinding.tvUserAndPhone.setText(newAddress.getReceiveUser() + "   " + newAddress.getReceiveMobile());
                    mBinding.tvAddress.setText(newAddress.getAddressAll() + newAddress.getReceiveAddress());
                }
            }
        } else {
            mBinding.layoutAddress.setVisibility(View.GONE);
            mBinding.layoutAddressSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNewIntent(Bundle bundle) {
        super.onNewIntent(bundle);
        photoSelectHelper.onNewIntent(bundle);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper sees every result, including cancelled ones, before the RESULT_OK filter
        // below.
        photoSelectHelper.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // address selection result
        if (requestCode == JumpTransactionUtils.REQUEST_ADDRESS_MANAGE && data != null) {
            ReceiverAddressBean selectAddress = data.getParcelableExtra("ReceiverAddressBean");
            // Addresses with an id of 0 or less are ignored, keeping any earlier choice.
            if (selectAddress != null && selectAddress.getId() > 0) {
                newAddress = selectAddress;
                setAddressUI(mBinding.switchBtn.isChecked());
            }
        }
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            boolean isCamera = data.getBooleanExtra("is_camera_image", false);
            // A camera shot replaces only the trailing element and appends, e.g. [a, null] plus
            // [b] gives [a, b] before the marker is re-added; the picker otherwise returns the
            // full selection (seeded by setSelected), so the list is replaced.
            if (isCamera && selectedImageList.size() >= 1) {
                selectedImageList.remove(selectedImageList.size() - 1);
            } else {
                selectedImageList.clear();
            }
            selectedImageList.addAll(result);
            // The add cell is re-added only below the limit, e.g. [a, b] becomes [a, b, null],
            // while three images get no add cell.
            if (selectedImageList.size() < maxSize) {
                selectedImageList.add(null);
            }
            photoImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ArrayList<String> getTempList() {
        return getNoNullList();
    }

    @Override
    public void onResultPhoto(List<String> paths) {
        // Replaces the grid contents with the helper's paths, using the same marker rule as
        // onActivityResult.
        selectedImageList.clear();
        selectedImageList.addAll(paths);
        if (selectedImageList.size() < maxSize) {
            selectedImageList.add(null);
        }
        photoImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadComplete(List<String> urls) {
        // Reads results from the helper rather than the urls argument; submission happens only
        // when at least one result exists, otherwise postImageList is cleared and nothing is sent.
        dismissWaitDialog();
        List<ImageResult> listResults = photoSelectHelper.getUploadResult();
        if(listResults!=null&&listResults.size()>0){
            postImageList = ImageResult.toListString(listResults);
            submitApply();
        }else{
            postImageList = null;
        }
    }

    //选择的图片
    private List<String> getNoNullListLocal() {
        // Non-null entries not starting with "http" are treated as local files that still need
        // uploading.
        List<String> listTemp = new ArrayList<>();
        for (String string : selectedImageList) {
            if (string != null && !string.startsWith("http"))
                listTemp.add(string);
        }
        return listTemp;
    }

    //已上传的图片
    private List<String> getNoNullListNet() {
        // Entries starting with "http" are treated as already remote and are sent as they are.
        List<String> listTemp = new ArrayList<>();
        for (String string : selectedImageList) {
            if (string != null && string.startsWith("http"))
                listTemp.add(string);
        }
        return listTemp;
    }


    /**
     * Returns a copy so callers cannot change the adapter's list; only a trailing null is removed.
     */
    private ArrayList<String> getNoNullList() {
        ArrayList<String> listTemp = new ArrayList<>();
        listTemp.addAll(selectedImageList);
        if (listTemp.size() > 0) {
            if (listTemp.get(listTemp.size() - 1) == null) {
                listTemp.remove(listTemp.size() - 1);
            }
        }
        return listTemp;
    }

    private String getPostImageList() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!NoNullUtils.isEmptyOrNull(getNoNullListNet())) {
            for (String string : getNoNullListNet()) {
                stringBuilder.append(string).append(",");
            }
        }
        if (!NoNullUtils.isEmptyOrNull(postImageList)) {
            for (String string : postImageList) {
                stringBuilder.append(string).append(",");
            }
        }
        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        String url = null;
        if (stringBuilder.length() != 0)
            url = stringBuilder.toString();
        return url;
    }

    private void submitApply() {
        // 0 means no address; requestAftermarketCommit adds the key only for a positive id.
        long addressId = 0;
        if (afterMarketType == 20) {
            // exchange with the switch off: send the chosen address
            if (!mBinding.switchBtn.isChecked() && newAddress != null) {
                addressId = newAddress.getId();
            }
        }
        requestAftermarketCommit(getPostImageList(),
                new SkuQuantity(infoBean.getSkuId(), infoBean.getSkuName(), buyNum, 10), addressId);
    }

    private void showReasonDialog() {
        // The dialog is built for this type, order and SKU, so the reasons it offers depend on all
        // three.
        ChooseRefundReasonDialogFragment reasonDialog = ChooseRefundReasonDialogFragment.
                newInstance(afterMarketType, infoBean.getOrderId(), infoBean.getSkuId());
        reasonDialog.setOnBackCallBack(new ChooseRefundReasonDialogFragment.OnBackCallBack() {
            @Override
            public void onback(RefundReasonBean reasonBean) {
                nowReasonBean = reasonBean;
                if (nowReasonBean != null) {
                    mBinding.tvReason.setText(nowReasonBean.getApplyReasonName());
                }
            }
        });
        reasonDialog.show(mFragmentManager, "reason");
    }

    private void showMethodDialog() {
        ChooseRefundMethodDialogFragment methodDialog = ChooseRefundMethodDialogFragment.
                newInstance(afterMarketType, infoBean.getOrderId(), infoBean.getSkuId());
        methodDialog.setOnBackCallBack(new ChooseRefundMethodDialogFragment.OnBackCallBack() {
            @Override
            public void onback(RefundMethodData.PickUpMethodsBean methodBean, RefundMethodData refundMethodData) {
                nowMethodBean = methodBean;
                if (nowMethodBean != null) {
                    mBinding.tvMethod.setText(nowMethodBean.getValue());
                }

                // Re-applies the address visibility after each method choice, using the current
                // switch state.
                setAddressUI(mBinding.switchBtn.isChecked());
            }
        });
        methodDialog.show(mFragmentManager, "method");
    }

    private void requestAftermarketCommit(String images, SkuQuantity skuQuantity, long addressId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("token", Constant.getLoginToken());
        map.put("orderId", infoBean.getOrderId());
        // Sends the free-text detail field under applyReasonName, next to the chosen reason's id.
        map.put("applyReasonName", mBinding.etReasonDetail.getText().toString().trim());
        // nowReasonBean and nowMethodBean are non-null here because the apply handler checks both
        // before reaching submission.
        map.put("applyReasonId", nowReasonBean.getApplyReasonId());
        map.put("afsType", afterMarketType);
        map.put("questionPic", images);
        map.put("pickWareType", nowMethodBean.getKey());
        map.put("skuQuantity", skuQuantity);
        if (addressId > 0) {
            map.put("addressId", addressId);
        }

        // The request runs on the io scheduler, results are delivered on the main thread, and it
        // is bound to this fragment's lifecycle.
        RequestUtils.<Object>getAfterMarketApply(map)//
                .compose(this.<Object>bindToLifecycle())//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new BaseNetSingleObserver<Object>() {
                    @Override
                    public void onErr(ResultException e) {
                        AlyToast.show(e.toResultMsg().getMessage());
                    }

                    @Override
                    public void onSuccess(Object response) {
                        AlyToast.show("成功");
                        // Posted sticky so an order detail screen that subscribes later still
                        // receives the status change.
                        EventBus.getDefault().postSticky(new OrderDetailStatusChangeEvent());
                        finishAll();
                    }
                });
    }

    private void checkHasReceivedAddress() {
        // Fetches the user's address list and takes only its first entry; an empty or null list
        // leaves newAddress null and the row blank.
        PurchaseRetrofit.getJavaService().getReceiverAddressList(Constant.getLoginToken())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<ReceiverAddressData>() {
                    @Override
                    public void onSuccess(final ReceiverAddressData addressData) {
                        dismissWaitDialog();
                        if (addressData == null || NoNullUtils.isEmptyOrNull(addressData.getShopAddressBeanList())) {
                        } else {
                            // Shows the fetched address right away if the switch is off at that
                            // moment.
                            newAddress = addressData.getShopAddressBeanList().get(0);
                            setAddressUI(mBinding.switchBtn.isChecked());
                        }
                    }

                    @Override
                    public void onErr(ResultException e) {
                        AlyToast.show(e.getErrorMsg());
                    }
                }); //只关注第一个
    }

    private void chooseImage() {
        // The picker opens only after the storage permission is granted; a denial does nothing.
        RunTimePermissionUtils.onStorage(getActivity(), new PermissionCallback() {
            @Override
            public void onPermissionSucess() {
                // Preselects the current images so the picker returns the full selection, which
                // onActivityResult then uses to replace the list.
                ImageSelector.builder()
                        .useCamera(true)
                        .setCrop(false)
                        .setSingle(false)
                        .canPreview(false)
                        .setSelected(getTempList())
                        .setMaxSelectCount(3)
                        .start(getBaseActivity(), REQUEST_CODE);
            }

            @Override
            public void onPermissionFailure() {
            }
        });

    }
}
