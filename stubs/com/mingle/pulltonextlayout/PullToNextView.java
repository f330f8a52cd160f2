// Stand-in for com.mingle.pulltonextlayout (not served by the registries): a small working
// replacement. One page on screen: the page's layout with the pull hint under it.
package com.mingle.pulltonextlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PullToNextView extends LinearLayout {
    private final PromptEntity promptEntity = new PromptEntity();
    private final TextView promptTV;
    private View contentView;

    public PullToNextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        promptTV = new TextView(context);
        promptTV.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        promptTV.setPadding(padding, padding, padding, padding);
    }

    public PromptEntity getPromptEntity() {
        return promptEntity;
    }

    void setContentView(View view) {
        removeAllViews();
        contentView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(promptTV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    View getContentView() {
        return contentView;
    }

    /**
     * Shows the hint for the pull in progress: toward the next page (up) or the previous (down).
     */
    void showPrompt(boolean up, boolean released, boolean hasPage) {
        String text;
        if (up) {
            text = !hasPage ? promptEntity.noMoreDatePtn : released ? promptEntity.releaseToNextPtn : promptEntity.pullUpToNextPtn;
        } else {
            text = !hasPage ? promptEntity.theFirstPtn : released ? promptEntity.releaseToPreviousPtn : promptEntity.pullDownToPreviousPtn;
        }
        promptTV.setText(text);
        promptTV.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
