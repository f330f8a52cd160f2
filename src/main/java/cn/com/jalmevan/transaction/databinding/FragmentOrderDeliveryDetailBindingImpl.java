/*
 * Maps a layout with a LinearLayout root and eight named views to typed fields: express name,
 * code, copy button, receive time and their rows, a RecyclerView and a no-data text. It has no
 * bound variables or expressions. The constructor runs mapBindings once, passes the views to the
 * superclass in that class's argument order and ties the root to this binding. Afterwards the
 * dirty flag only records whether a pass is pending, and executeBindings just clears it.
 */
package cn.com.jalmevan.transaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.transaction.R;

public class FragmentOrderDeliveryDetailBindingImpl extends FragmentOrderDeliveryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 hold the named views; slot 0 is the LinearLayout root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the bindings-array slot that mapBindings fills with the view of that id.
        sViewsWithIds.put(R.id.llayout_express, 1);
        sViewsWithIds.put(R.id.tv_express_name, 2);
        sViewsWithIds.put(R.id.tv_express_code, 3);
        sViewsWithIds.put(R.id.tv_copy_express_code, 4);
        sViewsWithIds.put(R.id.layout_express_receive_time, 5);
        sViewsWithIds.put(R.id.tv_express_receive_time, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tv_no_data, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentOrderDeliveryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = the root in slot 0 plus the eight named views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDeliveryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments do not follow slot order: slot 5 (layout_express_receive_time)
        // comes first, then 1, 7, and the TextViews 4, 3, 2, 6, 8. A view added to the layout
        // needs both a slot here and its place in this argument list.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout's marker tag from the root once mapped; setRootTag then links the root
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, which for this layout sets nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; nonzero means a pass is pending.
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
        // With no variable fields to fill, every id is answered with true.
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
            // No expressions to evaluate, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
