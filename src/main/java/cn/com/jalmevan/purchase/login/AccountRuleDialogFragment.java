/*
 * Dialog that asks the user to accept the service agreement and the privacy policy before
 * continuing. Its text carries two clickable spans, each opening one document in a web view.
 * Cancel only closes the dialog, while confirm runs the caller's OnConfirmClickListener and then
 * closes it. In onStart, once the dialog exists, the window is widened to full width and given a
 * transparent background.
 */
package cn.com.jalmevan.purchase.login;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.purchase.utils.UrlAddress;

public class AccountRuleDialogFragment extends DialogFragment {

    /**
     * Set by newInstance or the setter; when null, confirm only dismisses the dialog.
     */
    OnConfirmClickListener onConfirmClickListener;

    public static AccountRuleDialogFragment newInstance(OnConfirmClickListener onConfirmClickListener) {
        AccountRuleDialogFragment fragment = new AccountRuleDialogFragment();
        Bundle args = new Bundle();
        // The arguments Bundle is empty; the listener reaches the fragment only through the field
        // set on the next line.
        fragment.setArguments(args);
        fragment.setOnConfirmClickListener(onConfirmClickListener);

        return fragment;
    }

    public AccountRuleDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window exist by then; MATCH_PARENT makes the
        // dialog as wide as the screen.
        Window dialogWindow = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
        // background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the window content is set, so it comes
        // first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.login_dialog_rule, container, false);

        TextView textView = view.findViewById(R.id.tv_rule);

        SpannableString spannableString = new SpannableString("为了更好地保障您的合法权益，请阅读并同意《易筋经用户服务协议》、《隐私政策》");

        ClickableSpan clickableSpan0 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.toWebViewActivity(getActivity(), UrlAddress.getYiJinJingRuleH5Url(), "用户服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#0064FF"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.toWebViewActivity(getActivity(), UrlAddress.getYiJinJingRule2H5Url(), "隐私条款");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#0064FF"));
                ds.setUnderlineText(false);
            }
        };

        // These are character indexes into the string above. 20 to 31 covers the first title with
        // its 《 》 brackets (indexes 20 through 30), and 32 to 38 covers the second, ending at the
        // string's length of 38. Editing the text means recounting them.
        spannableString.setSpan(clickableSpan0, 20, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, so neither
        // link would open.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it acts while the dialog is still attached.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });

        return view;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
