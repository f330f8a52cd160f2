/*
 * Concrete binding for the aftermarket detail layout: it gathers the root LinearLayout and its 18
 * id-bearing views into an array and hands them to the abstract parent's fields. A dirty-flag word
 * tracks whether a rebind is pending. The layout binds no variables and observes no fields, so a
 * rebind only clears that flag. The public constructor must run mapBindings before the private one
 * can read the array, and the private one calls invalidateAll last, once all fields are set.
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.jalmevan.transaction.R;

public class FragmentOrderAftermarketDetailBindingImpl extends FragmentOrderAftermarketDetailBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take slots 1 to 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status_head, 1);
        sViewsWithIds.put(R.id.rv_status, 2);
        sViewsWithIds.put(R.id.layout_progress, 3);
        sViewsWithIds.put(R.id.progress_title, 4);
        sViewsWithIds.put(R.id.progress_content, 5);
        sViewsWithIds.put(R.id.layout_send, 6);
        sViewsWithIds.put(R.id.tv_send_person, 7);
        sViewsWithIds.put(R.id.tv_send_tel, 8);
        sViewsWithIds.put(R.id.tv_send_address, 9);
        sViewsWithIds.put(R.id.tv_send_hint, 10);
        sViewsWithIds.put(R.id.tv_express_company, 11);
        sViewsWithIds.put(R.id.tv_to_express, 12);
        sViewsWithIds.put(R.id.iv_goods_img, 13);
        sViewsWithIds.put(R.id.tv_goods_name, 14);
        sViewsWithIds.put(R.id.tv_price_and_count, 15);
        sViewsWithIds.put(R.id.tv_apply_time, 16);
        sViewsWithIds.put(R.id.tv_apply_type, 17);
        sViewsWithIds.put(R.id.tv_cancel, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderAftermarketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root at index 0 plus the 18 slots in the id map, so adding a
        // slot with a higher index to the map means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentOrderAftermarketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and passed in the parent's parameter order, not slot order; for
        // example iv_goods_img sits in slot 13 but goes first, while tv_status_head sits in slot 1
        // but goes 17th. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (cn.com.jalmevan.widget.RoundImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // The root has no entry in the id map, so it sits at index 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the layout placed on the root; setRootTag then stores this binding
        // on the root view, so a later lookup on that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, now that every field is set.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock and calls requestRebind only after the lock is
     * released, so scheduling never runs while this object's monitor is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use, so a check
     * from another thread sees the latest write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout has no variables; the method returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for any field, so a field change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, a pending rebind only resets the flags to 0; hasPendingBindings then
     * returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
