/*
 * Lets the user pick one of two roles by tapping their images. updateUI redraws the images, hollow
 * markers and checkbox icons for the chosen role, and the next button passes the role number, 1 or
 * 2, to the join application screen. A login link opens the login screen. A true boolean argument
 * opens login straight away from onCreate, while this screen still goes on with its own setup.
 */
package cn.com.jalmevan.purchase.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.utils.BarUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/selectUserRole")
public class SelectUserRoleFragment extends BaseFragment {

    /**
     * Read from the bundle key key-boolean; it stays false when no bundle is given.
     */
    boolean isToLogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bundle != null) {
            isToLogin = bundle.getBoolean("key-boolean");
        }
        if (isToLogin) {
            // The jump does not return early, so the rest of onCreate and the view setup still
            // run.
            JumpUtils.toLoginActivity(mActivity);
        }
        BarUtils.setStyle(mActivity, false, true, Color.parseColor("#0875f9"));
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        removeDivider();
        if (topBanner != null) {
            topBanner.setCentre(null, "选择身份", null);

            topBanner.setCentreTextColor(Color.WHITE);
            topBanner.setBackColor(Color.parseColor("#FF0875F9"));
        }
    }

    /**
     * Starts at 2, so the second role is already selected on the first draw. The image taps set
     * only 1 or 2, and updateUI draws any other value with nothing selected.
     */
    private int selectMode = 2; //1 学生兔滴工  2 老板

    ImageView studentIV;
    ImageView studentCheckBox;
    ImageView studentHollow;

    ImageView bossIV;
    ImageView bossCheckBox;
    ImageView bossHollow;

    TextView loginTV;
    TextView nextTV;

    @Override
    protected void initView(Bundle savedInstanceState) {
        studentIV = findViewById(R.id.roleStudentTudigongIV);
        studentCheckBox = findViewById(R.id.roleStudentTudigongCheckbox);
        studentHollow = findViewById(R.id.roleStudentTudigongHollow);

        bossIV = findViewById(R.id.roleBossIV);
        bossCheckBox = findViewById(R.id.roleBossCheckbox);
        bossHollow = findViewById(R.id.roleBossHollow);

        loginTV = findViewById(R.id.tv_login);
        nextTV = findViewById(R.id.tv_next);


        // A tap only changes selectMode and redraws; navigation waits for the next button.
        studentIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode = 1;
                updateUI();
            }
        });

        bossIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMode = 2;
                updateUI();
            }
        });

        nextTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen mode is passed on unchanged as the role argument; for example, mode 1
                // calls toApplyJoinFragment with 1.
                if (selectMode == 0) {
                    AlyToast.show("请选择身份类型");
                } else if (selectMode == 1) {
                    JumpUtils.toApplyJoinFragment(mActivity, 1);
                } else if (selectMode == 2) {
                    JumpUtils.toApplyJoinFragment(mActivity, 2);
                }
            }
        });

        loginTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toLoginActivity(mActivity);
            }
        });

        // This first draw makes the views match the default selectMode before any tap.
        updateUI();

    }

    /**
     * Each branch sets all six views, so switching modes never leaves an image from the previous
     * choice. Mode 1 shows an orange checkbox and mode 2 a blue one.
     */
    public void updateUI() {
        if (selectMode == 1) {
            NoNullUtils.setImageResource(studentIV, R.drawable.student_tudigong_checked);
            NoNullUtils.setImageResource(bossIV, R.drawable.boss_default);

            NoNullUtils.setVisible(studentHollow, true);
            NoNullUtils.setVisible(bossHollow, false);

            NoNullUtils.setImageResource(studentCheckBox, R.drawable.ic_checkbox_checked_orange);
            NoNullUtils.setImageResource(bossCheckBox, R.drawable.ic_checkbox_default);
        } else if (selectMode == 2) {
            NoNullUtils.setImageResource(studentIV, R.drawable.student_tudigong_defalut);
            NoNullUtils.setImageResource(bossIV, R.drawable.boss_checked);

            NoNullUtils.setVisible(studentHollow, false);
            NoNullUtils.setVisible(bossHollow, true);

            NoNullUtils.setImageResource(studentCheckBox, R.drawable.ic_checkbox_default);
            NoNullUtils.setImageResource(bossCheckBox, R.drawable.ic_checkbox_checked_blue);
        } else {

            NoNullUtils.setImageResource(studentIV, R.drawable.student_tudigong_defalut);
            NoNullUtils.setImageResource(bossIV, R.drawable.boss_default);

            NoNullUtils.setVisible(studentHollow, false);
            NoNullUtils.setVisible(bossHollow, false);

            NoNullUtils.setImageResource(studentCheckBox, R.drawable.ic_checkbox_default);
            NoNullUtils.setImageResource(bossCheckBox, R.drawable.ic_checkbox_default);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_user_role;
    }

}
