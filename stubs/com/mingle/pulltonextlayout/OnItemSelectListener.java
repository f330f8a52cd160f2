// Stand-in for com.mingle.pulltonextlayout (not served by the registries): a small working
// replacement. Told which page became current.
package com.mingle.pulltonextlayout;

import android.view.View;

public interface OnItemSelectListener {
    void onSelectItem(int currentItem, View contentView);
}
