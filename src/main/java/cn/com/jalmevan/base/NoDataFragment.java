/*
 * Shows the empty state of a screen: a text and an optional button. Values set before the view
 * exists are kept in fields and applied once onCreateView has found the views, so the setters can
 * be called at any time.
 */
package cn.com.jalmevan.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.comlibs.R;

/**
 * The empty state of a loading screen: a text and an optional button.
 */
public class NoDataFragment extends Fragment {
    private String nodataText;
    private String btnText;
    private View.OnClickListener btnListener;
    private TextView textTV;
    private TextView btnTV;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_nodata, container, false);
        textTV = view.findViewById(R.id.base_nodata_text);
        btnTV = view.findViewById(R.id.base_nodata_btn);
        show();
        return view;
    }

    public void setNodataText(String text) {
        nodataText = text;
        show();
    }

    public void setNodataBtn(String text, View.OnClickListener listener) {
        btnText = text;
        btnListener = listener;
        show();
    }

    /**
     * Does nothing until the views exist. The text is written only when one was set, so otherwise
     * the layout's own text stays. A null button text hides the button, and whatever is set
     * replaces the last click listener.
     */
    private void show() {
        if (textTV == null) {
            return;
        }
        if (nodataText != null) {
            textTV.setText(nodataText);
        }
        btnTV.setVisibility(btnText == null ? View.GONE : View.VISIBLE);
        btnTV.setText(btnText);
        btnTV.setOnClickListener(btnListener);
    }
}
