/*
 * Title bar made from an inflated layout: a left side (icon and text), a centre title, a right
 * side (icon, text or added views) and a divider. setSide shows a side when it is set, and within
 * it shows only the icon or text that was given. setCustomedTopBanner hides the three sections and
 * puts a caller's view over the bar.
 */
package cn.com.jalmevan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.comlibs.R;

/**
 * Title bar of a screen: a left icon and text, a centre title and a right text or icon. A side
 * stays hidden until something is set on it.
 */
public class CstTopBanner extends RelativeLayout {
    private final View leftLayout;
    private final ImageView leftIV;
    private final TextView leftTV;
    private final TextView centreTV;
    private final View rightLayout;
    private final ImageView rightIV;
    private final TextView rightTV;
    private final View divider;

    public CstTopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view means every lookup below searches the inflated layout's children.
        LayoutInflater.from(context).inflate(R.layout.cst_top_banner, this, true);
        leftLayout = findViewById(R.id.top_banner_left);
        leftIV = findViewById(R.id.top_banner_left_icon);
        leftTV = findViewById(R.id.top_banner_left_text);
        centreTV = findViewById(R.id.top_banner_centre);
        rightLayout = findViewById(R.id.top_banner_right);
        rightIV = findViewById(R.id.top_banner_right_icon);
        rightTV = findViewById(R.id.top_banner_right_text);
        divider = findViewById(R.id.top_banner_divider);
    }

    public void setLeft(int iconRes, String text, OnClickListener listener) {
        // An iconRes of 0 means no icon, so the left icon view is hidden.
        setSide(leftLayout, leftIV, leftTV, iconRes == 0 ? null : getResources().getDrawable(iconRes), text, listener);
    }

    public void setRight(Drawable icon, String text, OnClickListener listener) {
        setSide(rightLayout, rightIV, rightTV, icon, text, listener);
    }

    public void setRight(int iconRes, OnClickListener listener) {
        // Passes a null text, so the right text view is hidden; unlike setLeft, 0 is not read as
        // no icon here, so iconRes must name a drawable.
        setRight(getResources().getDrawable(iconRes), null, listener);
    }

    /**
     * The title, with optional icons before and after it.
     */
    public void setCentre(Drawable left, String text, Drawable right) {
        centreTV.setText(text);
        // Intrinsic bounds size each icon to its natural size; the nulls clear the top and bottom
        // slots.
        centreTV.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);
    }

    public void setCentreTextColor(int color) {
        centreTV.setTextColor(color);
    }

    public void setRightVisible(boolean visible) {
        // GONE also removes the right side's space from the bar.
        rightLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Same effect as setBgColor.
     */
    public void setBackColor(int color) {
        setBgColor(color);
    }

    public TextView getCentreText() {
        return centreTV;
    }

    public View getRightLayout() {
        return rightLayout;
    }

    /**
     * Adds a view at the right end, after the right text and icon.
     */
    public void addToRight(View view) {
        ((ViewGroup) rightLayout).addView(view);
        // The right section is cast to a ViewGroup, so the layout must define it as one; adding a
        // view also makes the section visible.
        rightLayout.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        rightTV.setTextColor(color);
    }

    /**
     * Replaces the bar's content with the given view (e.g. a search box).
     */
    public void setCustomedTopBanner(View view) {
        // The three sections are hidden, but the divider stays as it is.
        leftLayout.setVisibility(GONE);
        centreTV.setVisibility(GONE);
        rightLayout.setVisibility(GONE);
        // The view fills the whole bar; each call adds one more view without removing the earlier
        // ones.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeDivider() {
        // Hides the divider with GONE, so it also gives up its space.
        divider.setVisibility(GONE);
    }

    private static void setSide(View layout, ImageView iv, TextView tv, Drawable icon, String text, OnClickListener listener) {
        iv.setImageDrawable(icon);
        // A null icon hides the image view, so a text-only side takes no space for the icon.
        iv.setVisibility(icon == null ? GONE : VISIBLE);
        tv.setText(text);
        // A null or empty text hides the text view.
        tv.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        layout.setOnClickListener(listener);
        // The side is shown even when both its icon and text end up hidden, so its click area
        // still exists.
        layout.setVisibility(VISIBLE);
    }
}
