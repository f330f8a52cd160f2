/*
 * Builds and shows a CstDialog with a sure button, an optional cancel button and an iOS-style
 * title and content, then forwards button taps to an OnDialogCallBackListener. An empty cancel
 * text hides the cancel button. Tapping outside does not close the dialog, so the user must press
 * a button. The three overloads differ in button colours and in how the sure button dismisses, and
 * only the colour-only overload returns the dialog.
 */
package cn.com.jalmevan.common.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.jalmevan.widget.dialog.CstDialog;

public class DialogUtil {
    /**
     * callBackListener must be non-null, since each tap calls it without a check. It runs after
     * the dialog is dismissed.
     */
    public static void showAppHintDialog(Context context,String btnSureText,String btnCancelText,String title,
                                         String content,final OnDialogCallBackListener callBackListener){
        final CstDialog mHintDialog=new CstDialog(context);
        mHintDialog.setSure(btnSureText);
        mHintDialog.setTitleImitateIos(title,content);
        if (TextUtils.isEmpty(btnCancelText)){
            mHintDialog.setCancelGone();
        }else {
            mHintDialog.setCancel(btnCancelText);
        }
        mHintDialog.setCanceledOnTouchOutside(false);
        mHintDialog.setCstDialogOnClickListener(new CstDialog.CstDialogOnClickListener() {

            @Override
            public void onClickSure() {
                // The isShowing check avoids dismissing a dialog that is already gone.
                if (mHintDialog.isShowing()){
                    mHintDialog.dismiss();
                }
                callBackListener.clickSure(null);
            }

            @Override
            public void onClickCancel() {
                if (mHintDialog.isShowing()){
                    mHintDialog.dismiss();
                }
                callBackListener.cancel();
            }
        });
        mHintDialog.show();
    }
    /**
     * Returns the shown dialog. On sure it closes only when isOKDismiss() is true, so the caller
     * can keep it open after sure and close it later through this reference.
     */
    public static CstDialog showAppHintDialog(int okDialogColor, Context context,String btnSureText,String btnCancelText,String title,
                                         String content,final OnDialogCallBackListener callBackListener){
        final CstDialog mHintDialog=new CstDialog(context);
        mHintDialog.setTitleImitateIos(title,content);
        if (TextUtils.isEmpty(btnCancelText)){
            mHintDialog.setCancelGone();
        }else {
            mHintDialog.setCancel(btnCancelText);
        }
        mHintDialog.setSure(btnSureText);
        mHintDialog.setSureColor(okDialogColor);
        mHintDialog.setCanceledOnTouchOutside(false);
        mHintDialog.setCstDialogOnClickListener(new CstDialog.CstDialogOnClickListener() {

            @Override
            public void onClickSure() {
                if (mHintDialog.isShowing()){
                    // When isOKDismiss() is false the dialog stays up, but clickSure is still
                    // called.
                    if (mHintDialog.isOKDismiss()){
                        mHintDialog.dismiss();
                    }
                }
                callBackListener.clickSure(null);
            }

            @Override
            public void onClickCancel() {
                if (mHintDialog.isShowing()){
                    mHintDialog.dismiss();
                }
                callBackListener.cancel();
            }
        });
        mHintDialog.show();
        return mHintDialog;
    }

    /**
     * Same behaviour as the first overload, plus colours for both buttons; it returns nothing.
     */
    public static void showAppHintDialog(int okDialogColor,
                                         int cancelDialogColor,
                                         Context context,
                                         String btnSureText, String btnCancelText,
                                         String title, String content,final OnDialogCallBackListener callBackListener){
        final CstDialog mHintDialog=new CstDialog(context);
        mHintDialog.setTitleImitateIos(title,content);
        if (TextUtils.isEmpty(btnCancelText)){
            mHintDialog.setCancelGone();
        }else {
            mHintDialog.setCancel(btnCancelText);
        }
        mHintDialog.setSure(btnSureText);
        mHintDialog.setSureColor(okDialogColor);
        mHintDialog.setCancelColor(cancelDialogColor);
        mHintDialog.setCanceledOnTouchOutside(false);
        mHintDialog.setCstDialogOnClickListener(new CstDialog.CstDialogOnClickListener() {
            @Override
            public void onClickSure() {
                if (mHintDialog.isShowing()){
                    mHintDialog.dismiss();
                }
                callBackListener.clickSure(null);
            }

            @Override
            public void onClickCancel() {
                if (mHintDialog.isShowing()){
                    mHintDialog.dismiss();
                }
                callBackListener.cancel();
            }
        });
        mHintDialog.show();
    }

    /**
     * Every dialog here passes null to clickSure.
     */
    public interface OnDialogCallBackListener{
        void cancel();
        void clickSure(Object data);
    }
}
