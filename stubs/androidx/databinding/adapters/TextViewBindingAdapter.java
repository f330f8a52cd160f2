// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (the data-binding runtime is
// not served): sets a bound text only when it differs from the shown one.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Text with the same characters but other spans is not set here; the library sets a
        // Spanned unless it equals the shown text.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
