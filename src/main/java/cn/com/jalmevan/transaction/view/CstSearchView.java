/*
 * Builds a title-bar search bar entirely in code: a weighted box holding the text field and a
 * clear icon, followed by a cancel text. Sizes come from a 10dp unit converted with the screen
 * density. User actions reach an optional ISearchListener: the clear icon empties the field and
 * calls onClear, the keyboard's search key calls onSearch with the trimmed text, and the cancel
 * text calls onCancle. A text watcher keeps the clear icon visible only while the field holds
 * text.
 */
package cn.com.jalmevan.transaction.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search bar for the title bar: the box (with a clear button while it holds text) and a cancel
 * text. The keyboard's search key searches.
 */
public class CstSearchView extends LinearLayout {
    /**
     * Kept as a field so setLayoutBackground styles only the box, not the cancel text.
     */
    private final LinearLayout boxLayout;
    private final EditText editText;
    private final ImageView clearIV;
    /**
     * May be null; every callback checks it first, so actions before setISearchListener is called
     * are simply dropped.
     */
    private ISearchListener searchListener;

    public CstSearchView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10dp in pixels, for example 30 px at density 3; the clear icon is sized at twice this.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, 0, padding / 2);
        boxLayout = new LinearLayout(context);
        boxLayout.setGravity(Gravity.CENTER_VERTICAL);
        boxLayout.setPadding(padding, 0, padding, 0);
        editText = new EditText(context);
        // Removing the field's own background lets the box background set through
        // setLayoutBackground show through.
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(14);
        // Makes the keyboard show a search key, whose action the editor listener below handles.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A width of 0 with weight 1 gives the field all the space left beside the clear icon; the
        // box gets the same treatment beside the cancel text.
        boxLayout.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearIV = new ImageView(context);
        // Starts hidden because the field starts empty.
        clearIV.setVisibility(GONE);
        boxLayout.addView(clearIV, new LayoutParams(padding * 2, padding * 2));
        addView(boxLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        TextView cancelTV = new TextView(context);
        cancelTV.setText("取消");
        cancelTV.setPadding(padding, 0, padding, 0);
        cancelTV.setGravity(Gravity.CENTER);
        addView(cancelTV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        clearIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher, which hides the icon.
                editText.setText("");
                if (searchListener != null) {
                    searchListener.onClear();
                }
            }
        });
        cancelTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onCancle();
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only when a listener took the search; otherwise false leaves the
                // action to the system's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && searchListener != null) {
                    searchListener.onSearch(editText.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces count as text here, even though onSearch trims them away.
                clearIV.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    public void setClearButtonImage(int resId) {
        clearIV.setImageResource(resId);
    }

    public void setLayoutBackground(int resId) {
        boxLayout.setBackgroundResource(resId);
    }

    public void setISearchListener(ISearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end so typing continues after the preset text.
        editText.setSelection(editText.getText().length());
    }

    public EditText getEditText() {
        return editText;
    }

    public interface ISearchListener {
        void onClear();

        void onSearch(String str);

        void onCancle();
    }
}
