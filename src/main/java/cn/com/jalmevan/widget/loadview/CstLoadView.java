/*
 * Stacks four children: a progress wheel, an error text, a no-data text and a frame for a
 * fragment. setVisible shows any mix of the first three, keeps the frame with the no-data text,
 * and hides the whole view when nothing is shown; the view starts fully hidden. The other setters
 * change the no-data text, colour and drawable, or put a fragment in the frame.
 */
package cn.com.jalmevan.widget.loadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The state of a list's load: a progress wheel, an error text, or the no-data text with an
 * optional fragment shown under it.
 */
public class CstLoadView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView exceptionTV;
    private final TextView noDataTV;
    private final FrameLayout footLayout;

    public CstLoadView(Context context) {
        this(context, null);
    }

    public CstLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        exceptionTV = new TextView(context);
        // Default texts; setNoDataMsg and setNoDataContent replace the no-data one.
        exceptionTV.setText("加载失败，请稍后重试~");
        noDataTV = new TextView(context);
        noDataTV.setText("空空如也~");
        noDataTV.setGravity(Gravity.CENTER);
        footLayout = new FrameLayout(context);
        // A generated id gives the fragment transaction a container to target.
        footLayout.setId(View.generateViewId());
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(exceptionTV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(noDataTV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisible(false, false, false);
    }

    public void setNoDataMsg(String msg, int color) {
        noDataTV.setText(msg);
        noDataTV.setTextColor(color);
    }

    public void setNoDataContent(String msg) {
        noDataTV.setText(msg);
    }

    public void setNoDataDrawable(int drawableRes) {
        // Puts the drawable above the text; a value of 0 removes it.
        noDataTV.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    /**
     * Shows a fragment under the no-data text (e.g. goods the user may like).
     */
    public void setFootView(FragmentManager fragmentManager, Fragment fragment) {
        // commitAllowingStateLoss lets this run even after the activity's state is saved, at the
        // cost of the change being lost if that state is restored.
        fragmentManager.beginTransaction().replace(footLayout.getId(), fragment).commitAllowingStateLoss();
    }

    public void setVisible(boolean progress, boolean exception, boolean noData) {
        progressBar.setVisibility(progress ? VISIBLE : GONE);
        exceptionTV.setVisibility(exception ? VISIBLE : GONE);
        noDataTV.setVisibility(noData ? VISIBLE : GONE);
        // The fragment frame follows the no-data text.
        footLayout.setVisibility(noData ? VISIBLE : GONE);
        // The view itself is gone when none of its parts are shown.
        setVisibility(progress || exception || noData ? VISIBLE : GONE);
    }
}
