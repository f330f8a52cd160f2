/*
 * Registration screen that collects a phone number, an SMS code and a city, and also a name, a
 * school and a building address when type is 1, then submits them through ApplyJoinPresenter. Code
 * sending goes through SmsPresenter, which drives the countdown label through startCountDown and
 * stopCountDown. The city picker writes into the shared nowAddress through mChooseCityCallBack,
 * and the school picker returns schoolId and schoolName through onActivityResult; picking a new
 * city clears the school. Submission runs checkParam, which ends with the agreement check: if the
 * box is unticked, AccountRuleDialogFragment opens, and its confirm ticks the box and submits.
 * Presenter callbacks then show a result dialog or move to the next screen.
 */
package cn.com.jalmevan.purchase.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalmevan.common.address.ChooseCityTwoDialogFragment;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.login.contract.ApplyJoinContract;
import cn.com.jalmevan.purchase.login.contract.ApplyJoinPresenter;
import cn.com.jalmevan.purchase.login.contract.SmsContract;
import cn.com.jalmevan.purchase.login.contract.SmsPresenter;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.CstCountDownTextView;
import cn.com.jalmevan.widget.dialog.CstDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/applyJoin")
public class ApplyJoinFragment extends BaseRxFragment implements
    ApplyJoinContract.IView, SmsContract.IView{

    /**
     * Read from the "key-int" argument and defaults to 0. A value of 1 shows the name, school,
     * student-city and address rows; any other value shows only the boss-city row.
     */
    private int type;

    private TextView toLoginTV;
    private CheckBox agreeCB;
    private EditText nameET;
    private EditText phoneET;
    private TextView cityForStudentTV;
    private TextView cityForBossTV;
    private TextView schoolTV;
    private EditText addressET;
    private TextView commitTV;

    private LinearLayout nameLayout;
    private LinearLayout schoolLayout;
    private LinearLayout cityForStudentLayout;
    private LinearLayout cityForBossLayout;
    private LinearLayout addressLayout;

    /**
     * Created on the first applyJoinResult and reused after that.
     */
    CstDialog dialog;

    /**
     * Filled from the school picker result and cleared whenever a new city is chosen. They are
     * sent as they are, so they stay null for types other than 1.
     */
    private String schoolId;
    private String schoolName;

    private EditText smsCodeET;
    private CstCountDownTextView codeTV;
    private SmsContract.IPresenter smsPresenter;

    private ChooseCityTwoDialogFragment.OnBackCallBack mChooseCityCallBack;
    /**
     * Holds the current province, city, area and town. It is null until the first city pick, and
     * both checkParam and apply depend on it.
     */
    private ReceiverAddressBean nowAddress;

    private ApplyJoinContract.IPresenter iPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bundle comes from the base fragment; with no arguments, type stays 0.
        if (bundle != null) {
            type = bundle.getInt("key-int", 0);
        }
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        if (topBanner != null) {
            topBanner
                .setLeft(R.drawable.icon_blue_back, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishAll();
                    }
                });
            topBanner.setCentre(null, "注册", null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_apply_join;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        iPresenter = new ApplyJoinPresenter(this);
        smsPresenter = new SmsPresenter(this);

        schoolTV = findViewById(R.id.schoolTV);
        schoolTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The school list is keyed by area id, so a city with an area id above 0 must be
                // picked first.
                if(nowAddress == null){
                    toast("请选择城市");
                    return;
                }

                if(nowAddress != null && nowAddress.getReceiveAreaId() <= 0){
                    toast("请选择城市");
                    return;
                }

                // The area id is sent as text, and the chosen school comes back in
                // onActivityResult under JUMP_SCHOOL_SELECT.
                JumpUtils.toSchoolSelectFragment(mActivity, nowAddress.getReceiveAreaId() + "");
            }
        });

        nameLayout = findViewById(R.id.nameLL);
        schoolLayout = findViewById(R.id.schoolLL);
        cityForStudentLayout = findViewById(R.id.cityStudentLL);
        cityForStudentTV = findViewById(R.id.cityStudentTV);
        cityForBossLayout = findViewById(R.id.cityLL);
        cityForBossTV = findViewById(R.id.cityTV);
        addressLayout = findViewById(R.id.addressLL);
        addressET = findViewById(R.id.addressET);
        nameET = findViewById(R.id.nameET);
        agreeCB = findViewById(R.id.agree_cb);

        phoneET = findViewById(R.id.phoneET);

        toLoginTV = findViewById(R.id.tv_to_login);
        toLoginTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toLoginActivity(mActivity);
            }
        });

        commitTV = findViewById(R.id.commitTV);
        commitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkParam()) {
                    apply();
                }
            }
        });

        smsCodeET = findViewById(R.id.smsCodeET);

        codeTV = findViewById(R.id.codeTV);
        // Countdown length of 60, which startCountDown uses once a send succeeds.
        codeTV.setMaxTime(60);
        codeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a code only when the trimmed text is exactly 11 characters; spaces
                // inside the number still count toward the length.
                if (TextUtils.isEmpty(phoneET.getText())
                    || phoneET.getText().toString().trim().length() != 11) {
                    toast("请正确输入11位手机号码~");
                } else {
                    smsPresenter.registerSendSMS(phoneET.getText().toString().trim());
                    // Focus moves to the code field as soon as the request is made, without
                    // waiting for the result.
                    smsCodeET.requestFocus();
                }
            }
        });

        cityForStudentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both city rows open the same picker seeded with nowAddress. mChooseCityCallBack
                // is read at click time, so it is already set even though it is assigned later in
                // initView.
                ChooseCityTwoDialogFragment dialog = ChooseCityTwoDialogFragment.newInstance(nowAddress);
                dialog.setOnBackCallBack(mChooseCityCallBack);
                dialog.show(getActivity().getSupportFragmentManager(), "option");
            }
        });
        cityForBossLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChooseCityTwoDialogFragment dialog = ChooseCityTwoDialogFragment.newInstance(nowAddress);
                dialog.setOnBackCallBack(mChooseCityCallBack);
                dialog.show(getActivity().getSupportFragmentManager(), "option");
            }
        });

        // Only one of the two city rows is visible at a time, and both write to the same
        // nowAddress.
        if (type != 1) {
            schoolLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            cityForStudentLayout.setVisibility(View.GONE);
            cityForBossLayout.setVisibility(View.VISIBLE);
        } else {
            schoolLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.VISIBLE);
            nameLayout.setVisibility(View.VISIBLE);
            cityForStudentLayout.setVisibility(View.VISIBLE);
            cityForBossLayout.setVisibility(View.GONE);
        }

        TextView textView = findViewById(R.id.tv_rule);

        SpannableString spannableString = new SpannableString("同意《易筋经用户服务协议》和《隐私政策》");

        ClickableSpan clickableSpan0 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.toWebViewActivity(mActivity, BaseUrlAddress.getYiJinJingRuleH5Url(), "用户服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.blue_2f8fff));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.toWebViewActivity(mActivity, BaseUrlAddress.getYiJinJingRule2H5Url(), "隐私条款");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.blue_2f8fff));
                ds.setUnderlineText(false);
            }
        };

        // Indexes into the string above. 2 to 13 covers the first title with its brackets (indexes
        // 2 through 12), and 14 to 20 covers the second, ending at the string's length of 20.
        // Recount them if the text changes.
        spannableString.setSpan(clickableSpan0, 2, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        mChooseCityCallBack = new ChooseCityTwoDialogFragment.OnBackCallBack() {
            @Override
            public void onback(ReceiverAddressBean address) {

                // Created on first use so the first pick has an object to copy into. Later picks
                // overwrite the same object, so the click handlers and apply see the change.
                if (nowAddress == null) {
                    nowAddress = new ReceiverAddressBean();
                }

                // a new city invalidates the chosen school
                if (address != null) {
                    nowAddress.setReceiveProvinceId(address.getReceiveProvinceId());
                    nowAddress.setReceiveProvince(address.getReceiveProvince());
                    nowAddress.setReceiveCityId(address.getReceiveCityId());
                    nowAddress.setReceiveCity(address.getReceiveCity());
                    nowAddress.setReceiveAreaId(address.getReceiveAreaId());
                    nowAddress.setReceiveArea(address.getReceiveArea());
                    nowAddress.setTownId(address.getTownId());
                    nowAddress.setTown(address.getTown());

                    schoolId = null;
                    schoolName = null;
                    schoolTV.setText("");
                }

                // Runs even when address is null, redrawing both labels from whatever nowAddress
                // already holds.
                setProvinceCityAreaUI();
            }
        };
    }

    private void setProvinceCityAreaUI(){
        // A province id of 0 counts as nothing chosen. Both labels are updated even though only
        // one of them is visible.
        if(nowAddress == null || nowAddress.getReceiveProvinceId() == 0L){
            NoNullUtils.setText(cityForBossTV, "请选择城市");
            NoNullUtils.setText(cityForStudentTV, "请选择城市");
        }else {
            NoNullUtils.setText(cityForBossTV, nowAddress.getAddressAll());
            NoNullUtils.setText(cityForStudentTV, nowAddress.getAddressAll());
        }
    }

    private void apply() {
        // Reached only after checkParam has confirmed that nowAddress is non-null with a positive
        // province id. Text fields are trimmed before they are sent.
        iPresenter.doApplyJoinNew(type, nameET.getText().toString().trim(),
                nowAddress.getReceiveProvinceId(),
                nowAddress.getReceiveProvince(),
                nowAddress.getReceiveCityId(), nowAddress.getReceiveCity(),
                nowAddress.getReceiveAreaId(), nowAddress.getReceiveArea(),
                schoolId, schoolName,
                addressET.getText().toString().trim(), phoneET.getText().toString().trim(), smsCodeET.getText().toString().trim()
        );
    }

    private boolean checkParam() {

        // Type-1 fields are checked first and in screen order, so the toast names the first
        // missing field.
        if (type == 1) {
            if (TextUtils.isEmpty(nameET.getText())) {
                toast("请输入姓名");
                return false;
            }
            if(nowAddress == null){
                toast("请选择城市");
                return false;
            }

            if(nowAddress.getReceiveProvinceId() <= 0){
                toast("请选择城市");
                return false;
            }
            if (TextUtils.isEmpty(schoolTV.getText())) {
                toast("请选择学校");
                return false;
            }
            if (TextUtils.isEmpty(addressET.getText())) {
                toast("请输入楼栋地址");
                return false;
            }
        }
        if (TextUtils.isEmpty(phoneET.getText())) {
            toast("请填写手机号");
            return false;
        }
        // Input shorter than 11 after trimming is rejected here, but longer input passes, whereas
        // the send-code button demands exactly 11.
        if (phoneET.getText().toString().trim().length() < 11) {
            toast("手机号码不能少于11位~");
            return false;
        }
        if (TextUtils.isEmpty(smsCodeET.getText())) {
            toast("请输入手机验证码~");
            return false;
        }
        // Checked again outside the type branch because every type needs a city and apply reads
        // nowAddress.
        if(nowAddress == null){
            toast("请选择城市");
            return false;
        }
        if(nowAddress.getReceiveProvinceId() <= 0){
            toast("请选择城市");
            return false;
        }

        // Runs last, so the agreement dialog appears only once every field is valid. It returns
        // false while the dialog handles submission itself.
        return checkCanLogin();
    }

    private boolean checkCanLogin() {
        if (!agreeCB.isChecked()) {
            AccountRuleDialogFragment.newInstance(new AccountRuleDialogFragment.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    // Ticking the box here lets a later commit pass this check without the dialog.
                    // apply is called directly because the other fields were already validated.
                    agreeCB.setChecked(true);
                    apply();
                }
            }).show(getFragmentManager(), "ruleDialog");
            return false;
        }

        return true;
    }

    @Override
    public void applyJoinResult() {
        // The dialog is built once with its cancel button hidden. Its sure button dismisses it and
        // closes the flow through finishAll.
        if (dialog == null) {
            dialog = new CstDialog(mActivity);
            dialog.setTitle("您的入驻申请已提交，审核结果请留意短信通知~");
            dialog.setSure("我知道了");
            dialog.setCancelGone();
            dialog.setCstDialogOnClickListener(new CstDialog.CstDialogOnClickListener() {
                @Override
                public void onClickSure() {
                    dialog.dismiss();
                    finishAll();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void registerResult() {
        try {
            UserInfoBean shopInfoBean = UserInfoUtils.getShopInfoBean();
            // A shop whose check status is anything other than 3 goes to the qualification screen.
            // A null shop, or status 3, goes to the main screen.
            if (shopInfoBean != null && shopInfoBean.getCheckStatus() != 3) {
                JumpUtils.toShopQualificationFragmentClearTop(mActivity);
            } else {
                JumpUtils.toMainActivityClearTop(mActivity);
            }

            finishAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startCountDown() {
        codeTV.onStartCountDown();
    }

    @Override
    public void verifyResult(String msg) {

    }

    @Override
    public void stopCountDown() {
        codeTV.onStopCountDown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful school pick counts; a cancelled picker or missing extras leave the
        // previous school unchanged.
        if (requestCode == JumpUtils.JUMP_SCHOOL_SELECT && resultCode == getActivity().RESULT_OK) {
            if(data != null && data.getExtras() != null){
                schoolId = data.getStringExtra("schoolId");
                schoolName = data.getStringExtra("schoolName");

                schoolTV.setText(schoolName);
            }
        }
    }
}
