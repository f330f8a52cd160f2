/*
 * Shows the current shop's profile from the locally cached shop info and lets the user change the
 * nickname and shop name. initView fills the fields once from UserInfoUtils. The toolbar's save
 * action reads both fields and passes them to requestEditNickName, which sends them with the login
 * token. On success, updateUserInfo writes the same values into the cache and posts a sticky
 * change event. Tapping the phone number hands it to RunTimePermissionUtils.onCall, and the
 * address link opens address management.
 */
package cn.com.jalmevan.transaction.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.other.UserInfoChangeEvent;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.utils.RunTimePermissionUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/transaction/myShop")
public class MyShopFragment extends BaseRxFragment {
    private TextView etShopName;
    private TextView tvPhone;
    private TextView tvId;
    private TextView tvBoss;
    private TextView tvShopType;
    private TextView tvShopAddress;
    private String oldNickName;
    private EditText etName;

    @Override
    public void initToolBar() {
        super.initToolBar();
        // The back, title and save actions are only installed when the base class provided a top
        // banner; without it no save action is set here.
        if (topBanner != null) {
            setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAll();
                }
            });
            setCenter("我的信息");
            topBanner.setRightTextColor(Color.parseColor("#0875F9"));
            setRight("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both values are read at click time, so the user's current edits are sent;
                    // the shop name comes from etShopName even though it is held as a TextView.
                    requestEditNickName(etName.getText().toString(), etShopName.getText().toString());
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myshop_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etName = findViewById(R.id.tvName);
        tvId = findViewById(R.id.tvId);
        tvBoss = findViewById(R.id.tv_boss);
        etShopName = findViewById(R.id.etShopName);
        tvShopType = findViewById(R.id.tvShopType);
        tvShopAddress = findViewById(R.id.tvShopAddress);

        tvPhone = findViewById(R.id.tvPhone);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RunTimePermissionUtils.onCall(mActivity, tvPhone.getText().toString());
            }
        });

        // When no cached shop info exists, every field keeps the text its layout defines.
        UserInfoBean userInfoBean = UserInfoUtils.getShopInfoBean();


        if (userInfoBean != null) {
            oldNickName = userInfoBean.getNickName();
            NoNullUtils.setText(etName, userInfoBean.getNickName());
            // Moves the cursor past the loaded nickname so typing continues at its end; skipped
            // when the nickname is empty.
            if (etName != null && !TextUtils.isEmpty(etName.getText())) {
                etName.setSelection(etName.getText().length());
            }
            // Concatenating with an empty string turns the shop id into text before it is shown.
            NoNullUtils.setText(tvId, "" + userInfoBean.getShopId());
            NoNullUtils.setText(tvBoss, userInfoBean.getLegalPerson());
            NoNullUtils.setText(etShopName, userInfoBean.getName());
            NoNullUtils.setText(tvShopType, userInfoBean.getShopType());
            // The address view is only overwritten when the cached address is non-empty; otherwise
            // its layout text remains.
            if (!NoNullUtils.isEmpty(userInfoBean.getBusinessAddress())) {
                NoNullUtils.setText(tvShopAddress, userInfoBean.getBusinessAddress());
            }
        }
        findViewById(R.id.tv_to_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toAddressManageFragment(mActivity);
            }
        });
    }

    private void updateUserInfo(String nickName, String name) {
        // As in initView, a missing cached shop info is left alone.
        UserInfoBean userInfoBean = UserInfoUtils.getShopInfoBean();
        if (userInfoBean != null) {
            userInfoBean.setNickName(nickName);
            userInfoBean.setName(name);
            UserInfoUtils.setShopInfo(userInfoBean);
        }
        // Posted even when no cached info was found; being sticky, it also reaches subscribers
        // that register after this call.
        EventBus.getDefault().postSticky(new UserInfoChangeEvent());
    }

    private void requestEditNickName(final String nickName, final String name) {
        // Only the nickname is required; an empty shop name is still sent.
        if (TextUtils.isEmpty(nickName)) {
            toast("请填写昵称~");
            return;
        }
        // The dialog opened here is closed in both callbacks below, so either outcome of the
        // request ends it.
        showWaitDialog("提交中...");
        // The request runs on an IO thread, its callbacks run on the main thread, and
        // bindToLifecycle ties the subscription to this fragment's lifecycle.
        RequestUtils.getUpdateNickname(Constant.getLoginToken(), nickName, name).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {
                    @Override
                    public void onSuccess(String o) {
                        dismissWaitDialog();
                        AlyToast.show("保存成功");
                        // The cache changes only after the server accepts the edit, and it uses
                        // the values captured when save was tapped, not the fields' current text.
                        updateUserInfo(nickName, name);
                    }

                    @Override
                    public void onErr(ResultException e) {
                        dismissWaitDialog();
                        // The server's error message is shown as is, and the cache stays
                        // unchanged.
                        AlyToast.show(e.getErrorMsg());
                    }
                });
    }
}
