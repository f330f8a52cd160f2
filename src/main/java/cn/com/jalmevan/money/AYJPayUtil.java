/*
 * Runs an in-app credit payment as a chain of asynchronous requests: create a transaction, check
 * that the account is open, check that a payment password exists (offering a dialog to set one),
 * compare available credit with the price, collect and verify a six-digit password, then submit
 * the payment and send a notification. Each step starts the next from its listener callback, so
 * the order is fixed and a failure ends the chain with callBack.fail and a negative code string.
 * One static wait dialog spans the chain: the first request shows it, the checks keep it up, and
 * it is dismissed before any dialog or result. The context passed in must be an Activity, since
 * the wait dialog is built from it.
 */
package cn.com.jalmevan.money;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalmevan.money.interfaces.AyjCallBack;
import cn.com.jalmevan.money.interfaces.AyjResultType;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.ResultMessage;
import cn.com.jalmevan.net.exception.ServerException;
import cn.com.jalmevan.net.ion.IonNetInterface;
import cn.com.jalmevan.net.request.RequestListner;
import cn.com.jalmevan.widget.dialog.CstWaitDialog;
import cn.com.jalmevan.widget.password.GridPasswordView;
import cn.com.jalmevan.widget.toast.AlyToast;
import cn.com.comlibs.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AYJPayUtil implements AyjResultType {

    /**
     * One wait dialog shared by every request in the chain. It is bound to the Activity of the
     * call that creates it and let go when dismissed, so the next payment makes its own.
     */
    private static CstWaitDialog cstWaitDialog;

    /**
     * 上传order_id和价钱得到tran_id
     *
     * @param context
     * @param requestParem
     * @param tag
     * @param callBack
     */
    public static void payOnAYJ(final Context context, RequestParem requestParem, final String tag, final AyjCallBack callBack) {
        // Entry point of the chain; the response must carry trans_id and total_fee, which every
        // later step reuses.
        IonNetInterface.get().doRequest(requestParem, new RequestListner<ZeroPayBean>(tag, ZeroPayBean.class) {
            @Override
            public void onStart() {
                showWaitDialog(context, "支付请求中…");
            }

            @Override
            public void onEnd(ResultMessage resultMessage) {
                // On success nothing is dismissed here: the wait dialog stays up for the account
                // and password checks, which have no onStart of their own.
                if (!resultMessage.isSuccess()) {
                    dismissWaitDialog();
                    callBack.fail("-1000", resultMessage.getMessage());
                }
            }

            @Override
            public boolean onSuccess(ZeroPayBean bean) throws Exception {
                // A missing body or an empty trans_id or total_fee returns false here, and the
                // next step is never started.
                if (bean == null || TextUtils.isEmpty(bean.getTransId()) || TextUtils.isEmpty(bean.getTotalFee())) {
                    return false;
                }
                // The transaction id travels on as orderId and total_fee as price, so the credit
                // check, the final payment and the notification all use these two values.
                getIsOpenPayAyj(context, bean.getTransId(), bean.getTotalFee(), tag, callBack);
                return true;
            }

        });

    }


    /**
     * 是否开通俺有金
     *
     * @param context
     * @param orderId
     * @param price
     * @param tag
     * @param callBack
     */

    public static void getIsOpenPayAyj(final Context context, final String orderId, final String price, String tag, final AyjCallBack callBack) {

        // Only the success flag of this response is used; the String body is ignored.
        RequestParem requestParem = MoneyRequestParemUtils.getIsOpenAyj();
        IonNetInterface.get().doRequest(requestParem, new RequestListner<String>(tag, String.class) {
            @Override
            public void onEnd(ResultMessage resultMessage) {
                if (resultMessage.isSuccess()) {
                    getIsPaymentPwdExist(context, orderId, price, tag, callBack);
                } else {
                    dismissWaitDialog();
                    callBack.fail("-2000", "还没有开通俺有金,快去开通吧");
                }
            }
        });
    }

    /**
     * 是否设置支付密码
     *
     * @param context
     * @param price
     * @param tag
     * @param callBack
     */

    public static void getIsPaymentPwdExist(final Context context, final String orderId, final String price, String tag, final AyjCallBack callBack) {
        RequestParem requestParem = MoneyRequestParemUtils.getIsPayPwdExist();
        IonNetInterface.get().doRequest(requestParem, new RequestListner<String>(tag, String.class) {

            @Override
            public void onEnd(ResultMessage resultMessage) {
                // A successful reply means a password exists, so the chain goes straight to the
                // credit check with the wait dialog still showing.
                if (resultMessage.isSuccess()) {
                    //有密码
                    getAvailableCreditline(context, orderId, price, tag, callBack);
                } else {
                    // The wait dialog is removed before the set-password dialog opens; from here
                    // the chain waits on the user, and callBack hears nothing until that dialog
                    // ends.
                    dismissWaitDialog();
                    AlyToast.show("还没有设置俺有金交易密码，去设置吧");
                    showSetPayPwdDialog(context, orderId, price, tag, callBack);
                }
            }
        });
    }

    /**
     * 设置支付密码
     *
     * @param password
     * @param tag
     * @param callBack
     */
    public static void setPassword(String password, String tag, final AyjCallBack callBack) {
        // Shows no wait dialog and reports "1" on success or "-3000" with the server message;
        // showSetPayPwdDialog decides what happens next.
        RequestParem requestParem = MoneyRequestParemUtils.getSetPwd(password);
        IonNetInterface.get().doRequest(requestParem, new RequestListner<String>(tag, String.class) {

            @Override
            public void onEnd(ResultMessage resultMessage) {
                if (resultMessage.isSuccess()) {
                    callBack.success("1");
                } else {
                    callBack.fail("-3000", resultMessage.getMessage());
                }
            }
        });
    }

    /**
     * 验证支付密码
     *
     * @param context
     * @param password
     * @param tag
     */
    public static void authPassword(final Context context, String password, String tag, final AyjCallBack callBack) {
        // Runs from the password dialog after the chain's wait dialog has already been dismissed,
        // so it shows its own and dismisses it on every outcome before reporting "1" or "-4000".
        RequestParem requestParem = MoneyRequestParemUtils.getAuthPwd(password);
        IonNetInterface.get().doRequest(requestParem, new RequestListner<String>(tag, String.class) {
            @Override
            public void onStart() {
                showWaitDialog(context, "密码校验中…");
            }

            @Override
            public void onEnd(ResultMessage resultMessage) {
                dismissWaitDialog();
                if (resultMessage.isSuccess()) {
                    callBack.success("1");
                } else {
                    callBack.fail("-4000", resultMessage.getMessage());
                }
            }
        });
    }

    /**
     * 获取校验可用额度
     *
     * @param context
     */
    public static void getAvailableCreditline(final Context context, final String orderId, final String price, String tag, final AyjCallBack callBack) {
        RequestParem requestParem = MoneyRequestParemUtils.getAvailableCreditline();
        IonNetInterface.get().doRequest(requestParem, new RequestListner<AyjAvailableBean>(tag, AyjAvailableBean.class) {
            @Override
            public boolean onSuccess(AyjAvailableBean ayjAvailableBean) throws Exception {
                if (ayjAvailableBean == null)
                    return false;
                // Both strings are parsed as doubles: available "50.00" against price "99.90"
                // gives 50.0 < 99.9 and throws. An empty credit line throws as well, and a
                // non-numeric string makes Double.valueOf throw NumberFormatException instead.
                if (TextUtils.isEmpty(ayjAvailableBean.getAvailableCreditLine()) ||
                        Double.valueOf(ayjAvailableBean.getAvailableCreditLine()) < Double.valueOf(price)) {
                    // -12100 is the code onEnd matches to report "-5000" with the
                    // insufficient-credit message.
                    throw new ServerException("信用额度不够", -12100);
                }
                // The wait dialog goes before the password dialog opens; the chain resumes only
                // through the listener below.
                dismissWaitDialog();
                showAyjPayPwdDialog(context, orderId, price, ayjAvailableBean.getAvailableCreditLine(), tag, new OnDialogCallBackListener() {
                    @Override
                    public void clickSure(Object pwd) {
                        // The order time is taken when the password is confirmed, in the device's
                        // default time zone, as a 24-hour year-month-day hour:minute:second
                        // string.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String time = df.format(new Date());//时间取当前时间
                        requestPay(context, orderId, price, tag, time, callBack);
                    }

                    @Override
                    public void cancel() {
                        callBack.fail("-4001", "未成功验证密码，支付失败");
                    }
                });
                return true;
            }

            @Override
            public void onEnd(ResultMessage resultMessage) {
                // Runs on every outcome; after onSuccess has already dismissed the dialog this
                // finds the field null and does nothing.
                dismissWaitDialog();
                if (!resultMessage.isSuccess()) {
                    // -12100 becomes "-5000"; every other error becomes "-5001" with the server
                    // message.
                    if (resultMessage.getErrorCode() == -12100) {
                        callBack.fail("-5000", "信用额度不够");
                    } else {
                        callBack.fail("-5001", resultMessage.getMessage());
                    }
                }
            }
        });
    }


    /**
     * 请求支付
     *
     * @param context
     * @param orderId
     * @param price
     * @param tag
     * @param orderTime
     */
    public static void requestPay(final Context context, final String orderId, String price, String tag, String orderTime, final AyjCallBack callBack) {
        // Sends the fixed trade type "0" together with the order time from the confirmation step.
        RequestParem requestParem = MoneyRequestParemUtils.getRequestPay(orderId, price, "0", orderTime);
        IonNetInterface.get().doRequest(requestParem, new RequestListner<String>(tag, String.class) {
            @Override
            public void onStart() {
                showWaitDialog(context, "支付请求中…");
            }

            @Override
            public void onEnd(ResultMessage resultMessage) {
                // On success the wait dialog stays up through the notification, which dismisses
                // it.
                if (resultMessage.isSuccess()) {
                    ayjNotition(context, orderId, 0, tag, callBack);
                } else {
                    dismissWaitDialog();
                    callBack.fail("-6000", "支付失败");
                }
            }
        });
    }

    /**
     * 通知
     *
     * @param context
     * @param tran_id
     * @param status
     * @param tag
     */

    public static void ayjNotition(final Context context, String tran_id, int status, String tag, final AyjCallBack callBack) {

        // requestPay always passes status 0 here.
        RequestParem requestParem = MoneyRequestParemUtils.getNotationAyjPay(tran_id, status);
        IonNetInterface.get().doRequest(requestParem, new RequestListner<String>(tag, String.class) {
            @Override
            public void onEnd(ResultMessage resultMessage) {
                // callBack.success is called on both outcomes, "1" when the notification succeeded
                // and "-7000" when it did not, so callers must tell them apart by the string.
                dismissWaitDialog();
                if (resultMessage.isSuccess()) {
                    callBack.success("1");
                } else {
                    callBack.success("-7000");
                }
            }
        });
    }


    /**
     * 支付密码输入框
     *
     * @param context
     * @param orderPrice
     * @param tag
     */

    public static void showAyjPayPwdDialog(final Context context, final String orderId, String orderPrice, String availablePrice, final String tag, final OnDialogCallBackListener callBackListener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The Back key is swallowed and outside touches are disabled, so the dialog closes only
        // after a verified password or through the exit image.
        final Dialog dialog = new Dialog(context, R.style.hintDialog) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_money_input_pwd, null);
        TextView tvPrice = view.findViewById(R.id.tv_order_price);
        final GridPasswordView mGridPasswordView = view.findViewById(R.id.GridPasswordView);
        // Gives the password field focus as soon as the dialog is built.
        mGridPasswordView.forceInputViewGetFocus();
        Button btnPay = view.findViewById(R.id.btn_pwd_pay);
        TextView tvAvailablePrice = view.findViewById(R.id.tv_available_money);
        ImageView imgExit = view.findViewById(R.id.img_pwd_exit);
        // Both amounts are shown as passed in, with a yen sign in front and no formatting.
        tvPrice.setText("¥" + orderPrice);
        tvAvailablePrice.setText("¥" + availablePrice);
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = mGridPasswordView.getPassWord();
                // Only a six-character entry sends a request: "12345" just shows the toast. The
                // server checks the entered password through authPassword.
                if (!TextUtils.isEmpty(password) && password.length() == 6) {
                    //验证密码
                    authPassword(context, password, tag, new AyjCallBack() {
                        // The dialog is dismissed first, then clickSure receives authPassword's
                        // result "1".
                        @Override
                        public void success(String result) {
                            //后续操作
                            dialog.dismiss();
                            callBackListener.clickSure(result);
                        }

                        // On a wrong password the dialog stays open, so the user can try again.
                        @Override
                        public void fail(String result, String error) {
                            AlyToast.show(error);
                        }
                    });
                } else
                    AlyToast.show("请输入6位数字密码");
            }
        });
        // Closing without a verified password calls cancel, which getAvailableCreditline turns
        // into "-4001".
        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //之后逻辑
                callBackListener.cancel();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * clickSure gets the verification result as an Object, and getAvailableCreditline ignores it;
     * cancel follows a close through the exit image.
     */
    public interface OnDialogCallBackListener {
        void clickSure(Object str);

        void cancel();
    }

    /**
     * 设置支付密码对话框
     */

    public static void showSetPayPwdDialog(final Context context, final String orderId, final String orderPrice, final String tag, final AyjCallBack callBack) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // As in the pay dialog, Back and outside touches cannot close it, so only a saved password
        // or the exit image ends it.
        final Dialog dialog = new Dialog(context, R.style.hintDialog) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_money_set_password, null);
        final EditText mPasswordInputEdit = view.findViewById(R.id.edit_input_pwd);
        final EditText mPasswordAgainEdit = view.findViewById(R.id.edit_input_pwd_again);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        ImageView imgExit = view.findViewById(R.id.img_pwd_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order (first field, second field, match) on trimmed text, and
                // each one stops at its own toast: " 123456 " passes as "123456", while "12345"
                // stops at the first check.
                if (mPasswordInputEdit.getText().toString().trim().length() != 6) {
                    AlyToast.show("请输入6位密码");
                    return;
                } else if (mPasswordAgainEdit.getText().toString().trim().length() != 6) {
                    AlyToast.show("请再次输入6位密码");
                    return;
                } else if (!mPasswordInputEdit.getText().toString().trim().equals(mPasswordAgainEdit.getText().toString().trim())) {
                    AlyToast.show("两次输入的密码不一致");
                    return;
                }
                // The trimmed first entry is what is saved.
                setPassword(mPasswordInputEdit.getText().toString().trim(), tag, new AyjCallBack() {
                    @Override
                    public void success(String result) {
                        // After saving, the chain resumes at the credit check and skips the
                        // account and password checks; no wait dialog shows during that request,
                        // since getAvailableCreditline has no onStart.
                        dialog.dismiss();
                        getAvailableCreditline(context, orderId, orderPrice, tag, callBack);
                    }

                    @Override
                    public void fail(String result, String error) {
                        // On failure the dialog stays open with the server message, so the user
                        // can retry.
                        AlyToast.show(error);
                    }
                });
            }
        });
        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 不设置密码直接退出
                callBack.fail("-3000", "未设置支付密码");
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The cast requires an Activity context. A dialog that is still live is reused, so a repeat
     * call only changes its message.
     */
    public static void showWaitDialog(Context context, String message) {
        if (null == cstWaitDialog) {
            cstWaitDialog = new CstWaitDialog((Activity) context);
        }
        cstWaitDialog.show(message, true, null);
    }

    public static void dismissWaitDialog() {
        if (cstWaitDialog != null && cstWaitDialog.isShowing()) {
            cstWaitDialog.cancel();
        }
        // Cleared even when not showing, so the next payment builds a dialog for its own Activity.
        cstWaitDialog = null;
    }

}
