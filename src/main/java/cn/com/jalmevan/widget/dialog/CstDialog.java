/*
 * Builds a hint dialog from a layout resource, with a title, a content line whose visibility
 * follows the setter used, a sure and a cancel button, and an optional close mark added at run
 * time. Button clicks go to the CstDialogOnClickListener when one is set. The sure button then
 * leaves closing to that listener, while the cancel button always dismisses after it. show widens
 * the window once it is on screen.
 */
package cn.com.jalmevan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.comlibs.R;

/**
 * Hint dialog with a title, an optional content line and a sure and a cancel button.
 */
public class CstDialog extends Dialog {
    private final TextView titleTV;
    private final TextView contentTV;
    private final TextView sureTV;
    private final TextView cancelTV;
    private CstDialogOnClickListener listener;
    private boolean okDismiss = true;
    private ImageView closeIV;

    public CstDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cst_dialog);
        // A transparent window background means only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        titleTV = findViewById(R.id.cst_dialog_title);
        contentTV = findViewById(R.id.cst_dialog_content);
        sureTV = findViewById(R.id.cst_dialog_sure);
        cancelTV = findViewById(R.id.cst_dialog_cancel);
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open after sure; the listener must dismiss
                // it if it should close.
                if (listener != null) {
                    listener.onClickSure();
                } else {
                    dismiss();
                }
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickCancel();
                }
                // Cancel dismisses whether or not a listener was set, after the listener has run.
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 80% of the screen width, e.g. 864 px on a 1080 px screen. It is set after
        // super.show() so it applies to the window now showing.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        getWindow().setAttributes(lp);
    }

    public void setTitle(String title) {
        titleTV.setText(title);
        // A plain title hides the content line, even if one was set earlier.
        contentTV.setVisibility(View.GONE);
    }

    /**
     * A bold title over a content line; a null or empty content leaves only the title.
     */
    public void setTitleImitateIos(String title, String content) {
        titleTV.setText(title);
        contentTV.setText(content);
        contentTV.setVisibility(content == null || content.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setSure(String text) {
        sureTV.setText(text);
    }

    public void setCancel(String text) {
        cancelTV.setText(text);
        // Makes the button visible again after setCancelGone.
        cancelTV.setVisibility(View.VISIBLE);
    }

    public void setCancelGone() {
        cancelTV.setVisibility(View.GONE);
    }

    public void setSureColor(int color) {
        sureTV.setTextColor(color);
    }

    public void setCancelColor(int color) {
        cancelTV.setTextColor(color);
    }

    public void setOKDismiss(boolean okDismiss) {
        this.okDismiss = okDismiss;
    }

    /**
     * A close mark at the top right of the dialog that dismisses it.
     */
    public void setHasCloseBtn(boolean hasCloseBtn) {
        ViewGroup root = (ViewGroup) titleTV.getParent();
        // Any previous close mark is removed first, so repeated calls never stack marks and
        // passing false removes it.
        if (closeIV != null) {
            root.removeView(closeIV);
            closeIV = null;
        }
        if (hasCloseBtn) {
            closeIV = new ImageView(getContext());
            closeIV.setImageResource(R.drawable.app_close);
            // A 36 dp square with a quarter of that as padding on each side, e.g. 108 px and 27 px
            // at density 3.
            int size = (int) (36 * getContext().getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.gravity = Gravity.END;
            closeIV.setPadding(size / 4, size / 4, size / 4, size / 4);
            closeIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Added as the first child of the title's parent, with LinearLayout params aligned to
            // the end; the cast assumes that parent is a ViewGroup.
            root.addView(closeIV, 0, lp);
        }
    }

    public boolean isOKDismiss() {
        return okDismiss;
    }

    public void setCstDialogOnClickListener(CstDialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface CstDialogOnClickListener {
        void onClickSure();

        void onClickCancel();
    }
}
