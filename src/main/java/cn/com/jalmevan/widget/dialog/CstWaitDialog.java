/*
 * Wraps one dialog built from a layout resource that shows a message. show can be called again
 * while the dialog is up to change its message, cancelability and cancel listener. cancel closes
 * it through the dialog's cancel path.
 */
package cn.com.jalmevan.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import cn.com.comlibs.R;

/**
 * Progress dialog shown while a request runs.
 */
public class CstWaitDialog {
    private final Dialog dialog;
    private final TextView msgTV;

    public CstWaitDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cst_wait_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Outside taps never close it, even when show makes it cancelable; then only the back key
        // can.
        dialog.setCanceledOnTouchOutside(false);
        msgTV = dialog.findViewById(R.id.wait_msg);
    }

    public void show(String msg, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        msgTV.setText(msg);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(onCancelListener);
        // A dialog that is already up is not shown again; only its text and settings change.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void cancel() {
        dialog.cancel();
    }
}
