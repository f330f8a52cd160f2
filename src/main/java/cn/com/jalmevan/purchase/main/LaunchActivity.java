/*
 * Runs the splash screen: it shows a full-screen launcher image, then decides where to go. Until
 * the rules have been accepted, a rules dialog blocks routing. Accepting records the choice,
 * reports the grant to MobSDK, runs InitUtils and calls toStart again. Once the rules are
 * accepted, a main-thread handler waits two seconds and then opens one of four screens: the guide,
 * shop qualification, the main screen or role selection. It then finishes. onDestroy drops the
 * pending callback so that routing cannot run after the activity has gone.
 */
package cn.com.jalmevan.purchase.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalmevan.base.BaseActivity;
import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.utils.InitUtils;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.net.AppSettingUtils;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.purchase.utils.UrlAddress;
import cn.com.jalmevan.utils.DevUtils;
import cn.com.jalmevan.utils.LogUtils;
import cn.com.jalmevan.widget.dialog.MyDialog;

import com.mob.MobSDK;

public class LaunchActivity extends BaseActivity {

    @Override
    protected BaseFragment getFragment() {
        return null;
    }

    @Override
    protected boolean isCanBackToast() {
        return true;
    }

    @Override
    protected boolean hasContentView() {
        // The content is set in onCreate from a code-built ImageView rather than a layout.
        return false;
    }

    /**
     * Posts to the main looper so that the delayed routing touches UI on the main thread;
     * onDestroy clears it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected boolean isCheckYYB() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("LaunchActivity onCreate");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Launched again while the task already exists: just bring the existing task forward
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // A centre-cropped launcher image fills the screen while the two-second delay runs.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.launcher);
        setContentView(imageView);
        toStart();

    }

    private void toStart() {

        // Stops a second call from opening another dialog or scheduling routing while the rules
        // dialog is up.
        if (isShowingAgreement) {
            return;
        }
        // Routing waits for acceptance; the accept button sets the flag and then calls toStart
        // again, so this branch is passed on that second call.
        if (!AppSettingUtils.getHasReadRule()) {
            isShowingAgreement = true;
            showRuleDialog();
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set inside the delayed task, so it runs only after the rules have been accepted
                // and initWithReadRule has run.
                Constant.setDeviceId(DevUtils.getDeviceId());
                if (AppSettingUtils.getFirstPlayFullVideo()) {
                    JumpUtils.toGuideActivity(LaunchActivity.this);
                } else {
                    if (Constant.isLogin) {
                        UserInfoBean shopInfoBean = UserInfoUtils.getShopInfoBean();
                        // A logged-in user whose shop info is null or has status 3 goes to the
                        // main screen; any other status, for example 0, goes to shop
                        // qualification.
                        if (shopInfoBean != null && shopInfoBean.getCheckStatus() != 3) {
                            JumpUtils.toShopQualificationFragmentClearTop(LaunchActivity.this);
                        } else {
                            JumpUtils.toMainActivity(LaunchActivity.this);
                        }
                    } else {
                        JumpUtils.toSelectUserRoleFragment(LaunchActivity.this, false);
                    }
                }
                // Finishing after every branch keeps the splash screen out of the back stack.
                finish();
            }
        }, 2000L);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message, so leaving within the two seconds cancels
        // the navigation.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Set before the rules dialog opens and cleared only when the user accepts.
     */
    private boolean isShowingAgreement = false;
    /**
     * Created once and reused when the disagree dialog reopens the rules dialog.
     */
    MyDialog myDialog;

    private void showRuleDialog() {
        if (!AppSettingUtils.getHasReadRule()) {
            // A fresh content view is inflated on each call, and the listeners below are bound to
            // that view.
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_rule_hint, null);
            if (myDialog == null) {
                myDialog = new MyDialog(this, false);
            }

            TextView tv_content = contentView.findViewById(R.id.tv_content);
            TextView tv_sure = contentView.findViewById(R.id.cst_dialog_sure);
            TextView tv_cancel = contentView.findViewById(R.id.cst_dialog_cancel);
            tv_sure.setText("同意并继续");
            tv_cancel.setText("不同意");
            SpannableString lineString = new SpannableString(getString(R.string.app_rules));

            ClickableSpan serviceTipsSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    JumpUtils.toWebViewActivity(LaunchActivity.this,
                            UrlAddress.getYiJinJingRuleH5Url(), "用户服务协议");

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.green_26ad60));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan privateRuleSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    JumpUtils.toWebViewActivity(LaunchActivity.this, UrlAddress.getYiJinJingRule2H5Url(), "隐私条款");

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.green_26ad60));
                    ds.setUnderlineText(false);
                }
            };

            // The offsets are fixed character positions in the app_rules string, covering [32,43)
            // and [44,50); they must be moved whenever that text changes, and setSpan throws if an
            // end passes the string's length.
            lineString.setSpan(serviceTipsSpan, 32, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lineString.setSpan(privateRuleSpan, 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_content.setText(lineString);
            // Without LinkMovementMethod, taps on the ClickableSpans would not be delivered.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The flag must be saved and isShowingAgreement cleared before toStart runs;
                    // otherwise toStart would reopen the dialog or return at its guard.
                    AppSettingUtils.setHasReadRule(true);
                    submitPrivacyGrantResult(true);
                    InitUtils.initWithReadRule();
                    myDialog.dismiss();
                    isShowingAgreement = false;
                    toStart();

                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining swaps the rules dialog for a confirmation dialog and records
                    // nothing.
                    showDisagreeDialog();
                    myDialog.dismiss();
                }

            });


            myDialog.showCenter(contentView);
        }
    }

    private void showDisagreeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您需要同意《易筋经用户服务协议》和《隐私政策》后，才能继续使用易筋经的服务哦");
        // Not cancelable, so the user must pick one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("去同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Reopens the rules dialog, reusing the same MyDialog instance.
                showRuleDialog();
            }
        });
        builder.setNegativeButton("暂不", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Exits without saving the choice, so the rules dialog appears again on the next
                // launch.
                finish();
            }
        });
        builder.show();
    }

    private void submitPrivacyGrantResult(boolean granted) {
        // Within this class it is only called with true, from the accept button.
        MobSDK.submitPolicyGrantResult(granted);
    }

    @Override
    protected String getPageName() {
        return "启动页";
    }


}
