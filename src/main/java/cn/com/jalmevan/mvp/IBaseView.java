/*
 * Screen calls: show a short message, and show or dismiss a wait dialog.
 */
package cn.com.jalmevan.mvp;

public interface IBaseView {
    void toast(String msg);

    void showWaitDialog(String msg);

    void dismissWaitDialog();
}
