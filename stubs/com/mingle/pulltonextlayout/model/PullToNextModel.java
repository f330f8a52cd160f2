// Stand-in for com.mingle.pulltonextlayout (not served by the registries): a small working
// replacement. One page: its layout and what to do when it is bound, shown again, or dropped.
package com.mingle.pulltonextlayout.model;

import android.content.Context;
import android.view.View;

import com.mingle.pulltonextlayout.PullToNextView;

public abstract class PullToNextModel {
    public Context mContext;

    public abstract int getLayoutViewId();

    public abstract void onBindView(int position, View view, PullToNextView pullToNextView);

    public void onResumeView(int position, View view, PullToNextView pullToNextView) {
    }

    public void onUnBindView(int position, View view, PullToNextView pullToNextView) {
    }
}
