/*
 * Holds one EditText, filling the width, that takes only digits, masks them and stops at six
 * characters. forceInputViewGetFocus opens the keyboard on it, and getPassWord reads the text.
 */
package cn.com.jalmevan.widget.password;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A six-digit payment password field: digits only, shown as dots.
 */
public class GridPasswordView extends LinearLayout {
    private static final int LENGTH = 6;
    private final EditText inputView;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputView = new EditText(context);
        // A number class with the password variation masks the digits.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input past six characters is dropped.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        inputView.setGravity(Gravity.CENTER);
        // Spacing of one em spreads the dots apart.
        inputView.setLetterSpacing(1f);
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Focuses the field and opens the keyboard on it.
     */
    public void forceInputViewGetFocus() {
        // The field is made focusable first, since requestFocus fails on a view that cannot take
        // focus.
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public String getPassWord() {
        // The text as typed, which may have fewer than six digits.
        return inputView.getText().toString();
    }
}
