package cn.com.jalmevan.transaction.address;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jalmevan.common.address.ChooseCityTwoDialogFragment;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds a receiver address, or with "address" set edits or deletes that one. A done save, update or
 * delete finishes with RESULT_OK, and an update also returns its "addressId", so the address list
 * reloads.
 */
@Route(path = "/address/edit")
public class AddressEditFragment extends BaseRxFragment {
    private ReceiverAddressBean oldAddress;
    private ReceiverAddressBean nowArea;
    private EditText receiverET;
    private EditText mobileET;
    private EditText addressET;
    private TextView areaTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "address" leaves oldAddress null, which means add mode everywhere in this
        // class.
        oldAddress = (ReceiverAddressBean) bundle.getSerializable("address");
        // nowArea starts as the old address, so an unchanged area saves the old ids, and the area
        // dialog opens on it.
        nowArea = oldAddress;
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
        setCenter(oldAddress == null ? "新增收货地址" : "编辑收货地址");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_address_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        receiverET = findViewById(R.id.et_receiver);
        mobileET = findViewById(R.id.et_mobile);
        areaTV = findViewById(R.id.tv_area);
        addressET = findViewById(R.id.et_address);
        if (oldAddress != null) {
            receiverET.setText(oldAddress.getReceiveUser());
            mobileET.setText(oldAddress.getReceiveMobile());
            areaTV.setText(oldAddress.getAddressAll());
            addressET.setText(oldAddress.getReceiveAddress());
            // The delete button is shown only in edit mode; its click uses oldAddress.getId().
            findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
        }
        areaTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseCityTwoDialogFragment dialog = ChooseCityTwoDialogFragment.newInstance(nowArea);
                dialog.setOnBackCallBack(new ChooseCityTwoDialogFragment.OnBackCallBack() {
                    @Override
                    public void onback(ReceiverAddressBean address) {
                        // A null choice keeps the previous area and text.
                        if (address != null) {
                            nowArea = address;
                            areaTV.setText(address.getAddressAll());
                        }
                    }
                });
                dialog.show(getActivity().getSupportFragmentManager(), "option");
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are trimmed, so input made only of spaces counts as empty.
                save(receiverET.getText().toString().trim(), mobileET.getText().toString().trim(), addressET.getText().toString().trim());
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(PurchaseRetrofit.getJavaService().getDelAddress(Constant.getLoginToken(), oldAddress.getId()), null);
            }
        });
    }

    private void save(String receiver, String mobile, String address) {
        if (TextUtils.isEmpty(receiver)) {
            toast("请填写收货人");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            toast("请填写手机号码");
            return;
        }
        // A province id above 0 is the only area check. City, area and town ids are sent as they
        // are, whatever their value.
        if (nowArea == null || nowArea.getReceiveProvinceId() <= 0) {
            toast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            toast("请填写详细地址");
            return;
        }
        String provinceId = String.valueOf(nowArea.getReceiveProvinceId());
        String cityId = String.valueOf(nowArea.getReceiveCityId());
        String areaId = String.valueOf(nowArea.getReceiveAreaId());
        String townId = String.valueOf(nowArea.getTownId());
        if (oldAddress == null) {
            submit(PurchaseRetrofit.getJavaService().getSaveAddress(Constant.getLoginToken(), 1, receiver, mobile, "",
                    provinceId, nowArea.getReceiveProvince(), cityId, nowArea.getReceiveCity(), areaId, nowArea.getReceiveArea(),
                    townId, nowArea.getTown(), address), null);
        } else {
            // Only an update returns addressId; a save or delete returns RESULT_OK alone.
            Bundle result = new Bundle();
            result.putLong("addressId", oldAddress.getId());
            submit(PurchaseRetrofit.getJavaService().getUpdateAddress(Constant.getLoginToken(), oldAddress.getId(), 1, receiver, mobile, "",
                    provinceId, nowArea.getReceiveProvince(), cityId, nowArea.getReceiveCity(), areaId, nowArea.getReceiveArea(),
                    townId, nowArea.getTown(), address), result);
        }
    }

    /**
     * Sends the save, update or delete; on success finishes with RESULT_OK (and the result bundle
     * when there is one), otherwise toasts the server's message and stays.
     */
    private void submit(Single<String> request, final Bundle result) {
        // Both outcomes dismiss the dialog. A request cancelled by the lifecycle reaches neither,
        // so nothing else runs.
        showWaitDialog("提交中...");
        request.compose(this.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {
                    @Override
                    public void onSuccess(String message) {
                        dismissWaitDialog();
                        // The server's answer text is shown as the success message.
                        AlyToast.show(message);
                        if (result == null) {
                            finishAllWithResult(Activity.RESULT_OK);
                        } else {
                            finishAllWithResult(result);
                        }
                    }

                    @Override
                    public void onErr(ResultException e) {
                        dismissWaitDialog();
                        AlyToast.show(e.getErrorMsg());
                    }
                });
    }
}
