/*
 * Concrete binding for the after-sale apply layout. It finds the eighteen views with ids plus the
 * NestedScrollView root in one pass over the tree, and passes them to the parent constructor. It
 * keeps the root in a private field of its own. One dirty flag records pending work. With no
 * variables or observable fields, a binding pass only clears that flag.
 */
package cn.com.jalmevan.transaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.widget.RoundImageView;
import cn.com.jalmevan.widget.forscrollview.GridViewForScrollView;

public class FragmentOrderAftermarketApplyBindingImpl extends FragmentOrderAftermarketApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array. The root takes slot 0, which is not in
     * this map, so nineteen slots are needed.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productLayout, 1);
        sViewsWithIds.put(R.id.iv_goods_img, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_can_apply_max, 4);
        sViewsWithIds.put(R.id.minusGoodsIV, 5);
        sViewsWithIds.put(R.id.goodsNumTV, 6);
        sViewsWithIds.put(R.id.plusGoodsIV, 7);
        sViewsWithIds.put(R.id.tv_reason, 8);
        sViewsWithIds.put(R.id.et_reason_detail, 9);
        sViewsWithIds.put(R.id.listview_pics, 10);
        sViewsWithIds.put(R.id.tv_method, 11);
        sViewsWithIds.put(R.id.layout_address_switch, 12);
        sViewsWithIds.put(R.id.switch_btn, 13);
        sViewsWithIds.put(R.id.layout_address, 14);
        sViewsWithIds.put(R.id.right_arrow, 15);
        sViewsWithIds.put(R.id.tv_user_and_phone, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.tv_apply, 18);
    }
    /**
     * The root scroll view has no public field in the parent, so it is held here.
     */
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentOrderAftermarketApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and stores each mapped view in its slot. For example,
        // the view with id tv_apply lands in slot 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentOrderAftermarketApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each index must match
        // the id map. For example, slot 18 becomes tvApply, the thirteenth view argument. A wrong
        // index would give a field the wrong view or make the cast fail.
        super(bindingComponent, root, 0
            , (EditText) bindings[9]
            , (TextView) bindings[6]
            , (RoundImageView) bindings[2]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (GridViewForScrollView) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[15]
            , (Switch) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[16]);
        // Slot 0 holds the root, so this cast only holds while the layout's root is a
        // NestedScrollView.
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind calls for it return this
        // instance.
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because nothing in the layout can change.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until the first pass. The field starts with every bit set, and
            // invalidateAll keeps bit 0 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so every id is accepted and ignored, and the method
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only resets the flags, which makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
