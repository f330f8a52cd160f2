// Stand-in for com.mingle.pulltonextlayout (not served by the registries): a small working
// replacement. The pages of a PullToNextLayout.
package com.mingle.pulltonextlayout.adapter;

import android.content.Context;

import com.mingle.pulltonextlayout.model.PullToNextModel;

import java.util.List;

public class PullToNextModelAdapter {
    private final List<PullToNextModel> models;

    public PullToNextModelAdapter(Context context, List<PullToNextModel> models) {
        this.models = models;
        for (PullToNextModel model : models) {
            model.mContext = context;
        }
    }

    public int getCount() {
        return models.size();
    }

    public PullToNextModel getItem(int position) {
        return models.get(position);
    }
}
