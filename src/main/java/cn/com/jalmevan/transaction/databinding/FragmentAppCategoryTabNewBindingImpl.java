/*
 * Concrete binding for the category tab layout. In one pass over the tree it finds the fourteen
 * views that have ids, plus the root, and passes them to the parent constructor. Pending work is
 * tracked in a single dirty flag. The layout has no variables or observable fields, so a binding
 * pass only clears that flag.
 */
package cn.com.jalmevan.transaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.transaction.R;

public class FragmentAppCategoryTabNewBindingImpl extends FragmentAppCategoryTabNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not in this map and holds the
     * root layout, so the array needs fifteen slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_search, 1);
        sViewsWithIds.put(R.id.ivSearchIcon, 2);
        sViewsWithIds.put(R.id.rv_category, 3);
        sViewsWithIds.put(R.id.tv_sell_new, 4);
        sViewsWithIds.put(R.id.tv_sell_hot, 5);
        sViewsWithIds.put(R.id.tv_sell_count, 6);
        sViewsWithIds.put(R.id.tv_price_root, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.fragment_replace, 9);
        sViewsWithIds.put(R.id.layout_price_sort, 10);
        sViewsWithIds.put(R.id.tv_sort_default, 11);
        sViewsWithIds.put(R.id.tvsort_price_low_to_high, 12);
        sViewsWithIds.put(R.id.tvsort_price_high_to_low, 13);
        sViewsWithIds.put(R.id.tvsort_space, 14);
    }

    public FragmentAppCategoryTabNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array by id. For example, the view with id
        // tv_price lands in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAppCategoryTabNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so every index here must
        // agree with the id map. For example, slot 8 becomes tvPrice, the seventh view argument. A
        // mismatch would put the wrong view in a field or fail the cast.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[14]);
        // Clears the tag on the root layout once mapping is done.
        this.layoutRoot.setTag(null);
        // Stores this binding on the root view so that later bind calls for that view find this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, because no variable or field can change.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first binding pass. The field starts with
            // all bits set, and invalidateAll leaves bit 0 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
