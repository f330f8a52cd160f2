/*
 * Sends a password change to the PHP service, passing both password fields through
 * AES256Cipher.encrypt before the request is built. The view gets modifyPasswordResult when the
 * server accepts the change; on failure the server's error message is shown as a toast.
 */
package cn.com.jalmevan.purchase.login.contract;

import cn.com.jalmevan.purchase.utils.PurchaseRetrofit;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.utils.AES256Cipher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyPasswordPresenter implements ModifyPasswordContract.IPresenter {

    private ModifyPasswordContract.IView iView;

    public ModifyPasswordPresenter(ModifyPasswordContract.IView iView) {
        this.iView = iView;
    }

    @Override
    public void modifyPassword(String phone, String author, String newPassword, String resetPassword) {
        try {
            // Both fields use the same cipher and key; if encryption throws, the catch below ends
            // the method before any request is made.
            String encryptedNewPassword = AES256Cipher.encrypt(newPassword, "YOUR_AES_KEY_16B");
            String encryptedResetPassword = AES256Cipher.encrypt(resetPassword, "YOUR_AES_KEY_16B");
            PurchaseRetrofit.getPhpService().getModifyPassword(phone, author, encryptedNewPassword, encryptedResetPassword)
                    .compose(iView.<String>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseNetSingleObserver<String>() {
                        @Override
                        public void onErr(ResultException e) {
                            // No wait dialog is opened in this flow, so an error only needs the
                            // toast.
                            iView.toast(e.getErrorMsg());
                        }

                        @Override
                        public void onSuccess(String s) {
                            iView.modifyPasswordResult();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
