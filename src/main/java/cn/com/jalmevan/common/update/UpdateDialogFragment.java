/*
 * Shows the pending update as a dialog. When its view is created it reads the last saved update
 * entry through UpdateUtil.getLocalUpdateBean and shows that entry's reason text. The close icon
 * only dismisses the dialog. The confirm text passes the same entry and the host activity to
 * UpdateUtil.load, then dismisses. The content comes from stored preferences rather than fragment
 * arguments, so the entry must be saved before the dialog is shown, as UpdateUtil.update does.
 */
package cn.com.jalmevan.common.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.com.jalmevan.commom.R;

public class UpdateDialogFragment extends DialogFragment {

    private TextView confirmTV;
    private ImageView closeIV;
    private TextView contentTV;

    public static UpdateDialogFragment newInstance() {
        UpdateDialogFragment dialog = new UpdateDialogFragment();

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment object across configuration changes instead
        // of recreating it.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 隐藏标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 背景为透明
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);

        View view = inflater.inflate(R.layout.app_dialog_update, container, false);
        contentTV = view.findViewById(R.id.tv_content);
        closeIV = view.findViewById(R.id.iv_close);
        confirmTV = view.findViewById(R.id.tv_confirm);

        // Read once and captured as final, so the confirm listener uses the same entry that filled
        // the text. It is null when nothing was stored or parsing failed, and then the text keeps
        // its layout default.
        final UpdateResponse updateResponse = UpdateUtil.getLocalUpdateBean();
        if (updateResponse != null) {

            contentTV.setText(updateResponse.getUpdate_reason());

        }
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // load casts the context to Activity, so the fragment must still be attached when
                // this runs.
                UpdateUtil.load(getActivity(), updateResponse);
                dismiss();
            }
        });

        return view;


    }

}
