/*
 * Binds the unregister screen's layout to its view fields, with no data variables. A static table
 * maps view ids to slots in the bindings array, and the constructor passes those slots to the
 * superclass. The dirty-flag methods only track whether a rebind is pending. With no variables or
 * observable fields, executeBindings just clears the flag.
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalmevan.transaction.R;

public class UsercenterFragmentUnregisterBindingImpl extends UsercenterFragmentUnregisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot that mapBindings fills for that id; slot 0 is the root layout, so
        // the eight tagged views use slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_normal, 1);
        sViewsWithIds.put(R.id.tv_unregister_title, 2);
        sViewsWithIds.put(R.id.agree_cb, 3);
        sViewsWithIds.put(R.id.tv_rule, 4);
        sViewsWithIds.put(R.id.confirmTV, 5);
        sViewsWithIds.put(R.id.layout_applying, 6);
        sViewsWithIds.put(R.id.tv_apply_time, 7);
        sViewsWithIds.put(R.id.cancel, 8);
    }

    public UsercenterFragmentUnregisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at slot 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UsercenterFragmentUnregisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts must follow the superclass
        // parameter order; for example, bindings[3] is the agree_cb view passed as a CheckBox, and
        // bindings[0] is the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag left on the root layout from mapping; setRootTag then links this binding
        // to root so it can be found from the view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first pending bind runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables that could each need their
                // own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since there are no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock makes hasPendingBindings report false once binding has
            // run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
