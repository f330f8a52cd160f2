/*
 * Collects a city from ChooseCityTwoDialogFragment and a school from the school picker screen,
 * then sends both through CompleteCityPresenter. nowAddress, schoolId and schoolName are the state
 * shared by the two pickers and the commit button. The school picker opens only once a city with a
 * positive area id is held. completeResult opens the main screen and closes this flow with
 * RESULT_OK.
 */
package cn.com.jalmevan.purchase.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.jalmevan.common.address.ChooseCityTwoDialogFragment;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.login.contract.CompleteCityContract;
import cn.com.jalmevan.purchase.login.contract.CompleteCityPresenter;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.rx.BaseRxFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Completes the city and the school of a logged-in account whose profile lacks them (what
 * UserInfoBean.isInfoComplete asks for). Picking a new city clears the school, as on the register form.
 */
@Route(path = "/app/completeCityAndSchool")
public class CompleteCityAndSchoolFragment extends BaseRxFragment implements CompleteCityContract.IView {
    /**
     * Null until a city is picked. It is passed into the dialog each time the dialog opens.
     */
    private ReceiverAddressBean nowAddress;
    /**
     * Null means no school is chosen. Commit checks only this id, not the name.
     */
    private String schoolId;
    private String schoolName;
    private TextView cityTV;
    private TextView schoolTV;
    private CompleteCityContract.IPresenter iPresenter;

    @Override
    public void initToolBar() {
        super.initToolBar();
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
        setCenter("完善信息");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_complete_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        iPresenter = new CompleteCityPresenter(this);
        cityTV = findViewById(R.id.cityTV);
        schoolTV = findViewById(R.id.schoolTV);
        findViewById(R.id.cityLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseCityTwoDialogFragment dialog = ChooseCityTwoDialogFragment.newInstance(nowAddress);
                dialog.setOnBackCallBack(new ChooseCityTwoDialogFragment.OnBackCallBack() {
                    @Override
                    public void onback(ReceiverAddressBean address) {
                        // A null address leaves the current city and school unchanged.
                        if (address != null) {
                            nowAddress = address;
                            cityTV.setText(address.getAddressAll());
                            schoolId = null;
                            schoolName = null;
                            schoolTV.setText("");
                        }
                    }
                });
                dialog.show(getActivity().getSupportFragmentManager(), "option");
            }
        });
        schoolTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened with the area id, so an address whose area id is 0 or below
                // cannot open it. The id goes as text, e.g. 110105 becomes "110105".
                if (nowAddress == null || nowAddress.getReceiveAreaId() <= 0) {
                    toast("请选择城市");
                    return;
                }
                JumpUtils.toSchoolSelectFragment(mActivity, nowAddress.getReceiveAreaId() + "");
            }
        });
        findViewById(R.id.commitTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check uses the province id, whereas the school button checks the area id.
                if (nowAddress == null || nowAddress.getReceiveProvinceId() <= 0) {
                    toast("请选择城市");
                    return;
                }
                if (schoolId == null) {
                    toast("请选择学校");
                    return;
                }
                // Passes all six address parts, ids and names from the held address, together with
                // the school id and name.
                iPresenter.doCompleteInfo(nowAddress.getReceiveProvinceId(), nowAddress.getReceiveProvince(),
                        nowAddress.getReceiveCityId(), nowAddress.getReceiveCity(),
                        nowAddress.getReceiveAreaId(), nowAddress.getReceiveArea(), schoolId, schoolName);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries an intent counts, and a cancelled picker keeps the
        // previous school. A result without "schoolId" sets schoolId to null, so commit still
        // refuses.
        if (requestCode == JumpUtils.JUMP_SCHOOL_SELECT && resultCode == Activity.RESULT_OK && data != null) {
            schoolId = data.getStringExtra("schoolId");
            schoolName = data.getStringExtra("schoolName");
            schoolTV.setText(schoolName);
        }
    }

    @Override
    public void completeResult() {
        toast("信息已完善~");
        // Opens the main screen with clear-top first. The host then finishes with RESULT_OK, so a
        // caller waiting on this flow sees it completed.
        JumpUtils.toMainActivityClearTop(mActivity);
        finishAllWithResult(Activity.RESULT_OK);
    }
}
