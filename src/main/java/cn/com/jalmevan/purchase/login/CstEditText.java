/*
 * Builds both of its children in code: a weighted EditText that takes the spare width, and a
 * fixed-width clear label beside it. A text watcher on the field shows or hides the label.
 */
package cn.com.jalmevan.purchase.login;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalmevan.purchase.R;

/**
 * Phone number field with a clear button that shows while there is text. getText gives the text
 * as a String.
 */
public class CstEditText extends LinearLayout {
    private final EditText editText;

    public CstEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        // A fixed id lets a screen reach the inner field with findViewById. ForgetPasswordFragment
        // does this to prefill the number.
        editText.setId(R.id.cst_edit_input);
        editText.setBackground(null);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        // Caps input at 11 characters. LengthFilter cuts longer pasted text down to its first 11.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        editText.setTextSize(15);
        // Reads the raw android:hint value from the XML attributes, so the hint works as on a
        // plain EditText. When built without attributes, there is no hint.
        editText.setHint(attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint"));
        // Width 0 with weight 1 makes the field fill whatever width the clear label leaves.
        addView(editText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        final TextView clear = new TextView(context);
        clear.setText("×");
        clear.setTextSize(18);
        clear.setPadding(16, 0, 16, 0);
        clear.setVisibility(GONE);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the text watcher, which hides the label again.
                editText.setText("");
            }
        });
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the new length on every change, so text set from code updates
                // the label as well.
                clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getText() {
        return editText.getText().toString();
    }
}
