/*
 * Holds any content view in a title-less dialog, where cancelable governs both the back key and
 * taps outside. Each show method sets the given view as content, clears the window background,
 * places the window and sets its width before showing. Reusing one dialog therefore replaces its
 * content.
 */
package cn.com.jalmevan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.comlibs.R;

/**
 * A plain dialog around any content view, shown in the middle of the screen or along its bottom.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        this(context, true);
    }

    public MyDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public void showCenter(View contentView) {
        setContentView(contentView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is 85% of the screen width, e.g. 918 px on a 1080 px screen.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
        window.setAttributes(lp);
        show();
    }

    /**
     * Shows the content across the bottom of the screen, sliding in.
     */
    public void showBottom(View contentView) {
        setContentView(contentView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        // The window animation style gives the slide in, and the width below spans the full
        // screen.
        window.setWindowAnimations(R.style.BottomAnimStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        show();
    }
}
