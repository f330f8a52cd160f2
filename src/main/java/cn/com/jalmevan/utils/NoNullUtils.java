/*
 * Static helpers that accept null views or values: checks for empty strings and collections, and
 * view setters that skip a null view and pass everything else on unchanged.
 */
package cn.com.jalmevan.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collection;

/**
 * Checks and view setters that accept null and then do nothing.
 */
public class NoNullUtils {

    public static boolean isEmpty(String s) {
        // True for null as well as for a zero-length string.
        return TextUtils.isEmpty(s);
    }

    public static boolean isEmptyOrNull(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * TextUtils.equals treats two nulls as equal and null against any string as unequal.
     */
    public static boolean isEqule(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            // A null text is shown as an empty string.
            textView.setText(text == null ? "" : text);
        }
    }

    public static void setTextColor(TextView textView, int color) {
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            // Hiding uses GONE, so the view also gives up its layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setImageResource(ImageView imageView, int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void setTextViewDrawableLeft(Context context, TextView textView, int resId) {
        // Index 0 is the left slot of setDrawable.
        setDrawable(context, textView, resId, 0);
    }

    public static void setTextViewDrawableRight(Context context, TextView textView, int resId) {
        // Index 2 is the right slot.
        setDrawable(context, textView, resId, 2);
    }

    /**
     * Index 3 is the bottom slot.
     */
    public static void setTextViewDrawableBottom(Context context, TextView textView, int resId) {
        setDrawable(context, textView, resId, 3);
    }

    public static void removeTextViewDrawable(TextView textView) {
        if (textView != null) {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * side: 0 left, 1 top, 2 right, 3 bottom; the other sides are cleared.
     */
    private static void setDrawable(Context context, TextView textView, int resId, int side) {
        // A null context or view makes the call do nothing.
        if (context == null || textView == null) {
            return;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        // setCompoundDrawables draws each drawable at its own bounds, so they are set to the
        // intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] drawables = new Drawable[4];
        // Only the chosen slot is filled; for side 2 the array is {null, null, drawable, null},
        // which clears the other three sides.
        drawables[side] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static void setBackground(View view, int colorRes) {
        if (view != null) {
            view.setBackgroundResource(colorRes);
        }
    }
}
