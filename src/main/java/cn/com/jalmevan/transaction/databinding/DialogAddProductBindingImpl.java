/*
 * Renders a GoodsDetailBeanEntity into the add-product dialog. setData records the entity and
 * raises a dirty flag. A later executeBindings pass takes the flags under a lock, reads the
 * entity's fields and writes seven text views. The static table maps view ids to slots in the
 * array that mapBindings fills, and the private constructor hands those slots to the parent's view
 * fields. After construction, mDirtyFlags is read and written only inside synchronized(this).
 */
package cn.com.jalmevan.transaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.jalmevan.transaction.BR;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;

public class DialogAddProductBindingImpl extends DialogAddProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 8 to 16 hold views that carry only an id. Slot 0 is the root, and slots 1 to 7 are
        // the views with bound text, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 8);
        sViewsWithIds.put(R.id.imgProduct, 9);
        sViewsWithIds.put(R.id.tvStock, 10);
        sViewsWithIds.put(R.id.imgSub, 11);
        sViewsWithIds.put(R.id.tvCurrentNum, 12);
        sViewsWithIds.put(R.id.imgAdd, 13);
        sViewsWithIds.put(R.id.tvNum, 14);
        sViewsWithIds.put(R.id.tvAmount, 15);
        sViewsWithIds.put(R.id.tvAddCar, 16);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): data, flag 1 (0x2L): invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAddProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, covering indices 0 to 16, the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DialogAddProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, imgAdd comes
        // from slot 13.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[8], (android.widget.EditText) bindings[12], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the root and of the seven bound text views. The root tag is then set
        // to this binding, and invalidateAll requests the first render.
        this.mboundView0.setTag(null);
        this.tvMultipleLimit.setTag(null);
        this.tvNumLimit.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvProductName.setTag(null);
        this.tvSize.setTag(null);
        this.tvUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flag, which replaces the all-ones initial value.
            // Bit 0x2 alone is enough, because either bit triggers a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is recognised; any other id returns false and changes nothing. A value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so changes inside the entity never trigger a rebind;
        // only setData does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a setData arriving during
            // rendering marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsDetailBeanEntity data = mData;
        int dataMinSendMultiple = 0;
        int dataMinSendUnit = 0;
        String dataRealPriceStr = null;
        String dataCartonSize = null;
        String dataUnit = null;
        String dataSpecialOfferStr = null;
        String dataGdName = null;
        String tvMultipleLimitText = null;
        String tvNumLimitText = null;
        String tvOriginPriceText = null;
        String tvPriceText = null;
        String tvSizeText = null;

        // Example: minSendUnit 10 with unit "box" gives "10box" followed by the fixed suffix. The
        // int is concatenated with the String here, not added to it.
        if ((dirtyFlags & 0x3L) != 0) {

            // With null data the numbers stay 0 and the strings stay null, so string concatenation
            // writes literal text, such as "¥null" for the price.
            if (data != null) {
                // read data.realPriceStr
                dataRealPriceStr = data.getRealPriceStr();
                // read data.minSendMultiple
                dataMinSendMultiple = data.getMinSendMultiple();
                // read data.cartonSize
                dataCartonSize = data.getCartonSize();
                // read data.unit
                dataUnit = data.getUnit();
                // read data.specialOfferStr
                dataSpecialOfferStr = data.getSpecialOfferStr();
                // read data.gdName
                dataGdName = data.getGdName();
                // read data.minSendUnit
                dataMinSendUnit = data.getMinSendUnit();
            }

            // read ("¥") + (data.realPriceStr)
            tvPriceText = ("¥") + (dataRealPriceStr);
            // read ("箱规：") + (data.cartonSize)
            tvSizeText = ("箱规：") + (dataCartonSize);
            // read ((data.minSendMultiple + data.unit) + ("累加"))
            tvMultipleLimitText = (dataMinSendMultiple + dataUnit) + ("累加");
            // read ((data.minSendUnit + data.unit) + ("起订"))
            tvNumLimitText = (dataMinSendUnit + dataUnit) + ("起订");
            // read ((("¥") + (data.specialOfferStr)) + ("/")) + (data.unit)
            tvOriginPriceText = (("¥") + (dataSpecialOfferStr) + ("/")) + (dataUnit);
        }
        // Because the same mask is checked, every pass rewrites all seven views, including the
        // name and unit, which are written without any prefix.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvMultipleLimit, tvMultipleLimitText);
            TextViewBindingAdapter.setText(this.tvNumLimit, tvNumLimitText);
            TextViewBindingAdapter.setText(this.tvOriginPrice, tvOriginPriceText);
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceText);
            TextViewBindingAdapter.setText(this.tvProductName, dataGdName);
            TextViewBindingAdapter.setText(this.tvSize, tvSizeText);
            TextViewBindingAdapter.setText(this.tvUnit, dataUnit);
        }
    }
}
