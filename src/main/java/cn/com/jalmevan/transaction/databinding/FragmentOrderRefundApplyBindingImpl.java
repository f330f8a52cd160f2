/*
 * Maps a refund-apply layout with a LinearLayout root and six named views to typed fields: a
 * product area, reason, hint and apply texts, and name and phone input fields. It has no bound
 * variables or expressions. The constructor runs mapBindings once, hands the views to the
 * superclass in that class's argument order and ties the root to this binding. The dirty flag then
 * only marks a pending pass, which executeBindings clears.
 */
package cn.com.jalmevan.transaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.jalmevan.transaction.R;

public class FragmentOrderRefundApplyBindingImpl extends FragmentOrderRefundApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 hold the named views; slot 0 is the LinearLayout root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array that mapBindings fills with the view of
        // that id.
        sViewsWithIds.put(R.id.productLayout, 1);
        sViewsWithIds.put(R.id.tv_reason, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_tel, 4);
        sViewsWithIds.put(R.id.tv_hint, 5);
        sViewsWithIds.put(R.id.tv_apply, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentOrderRefundApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = the root in slot 0 plus the six named views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOrderRefundApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not slot order: slots 1, 6, 5, 3, 2, 4. Slots
        // 3 (tv_name) and 4 (tv_tel) are cast to EditText, so those ids must stay editable fields
        // in the layout, or the cast fails when the binding is built.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (EditText) bindings[3]
            , (TextView) bindings[2]
            , (EditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout's marker tag from the root after mapping; setRootTag then links the
        // root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules a first pass, which sets nothing in this layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so nothing is stored and every id reports true.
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
            // With no expressions, a pass only clears the flags, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
