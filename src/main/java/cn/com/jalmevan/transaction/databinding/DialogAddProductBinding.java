/*
 * Binds the dialog_add_product layout to a GoodsDetailBeanEntity. The final fields hold the
 * layout's views, and the bindable mData holds the product being shown. The static inflate and
 * bind methods build an instance either from a newly inflated view or from an existing one. Every
 * overload without a component argument delegates to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent() and the layout id through to ViewDataBinding. Text
 * rendering lives in DialogAddProductBindingImpl, which refreshes the views after setData.
 */
package cn.com.jalmevan.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;

/**
 * The class is abstract, so the subclass supplies setData and the rendering; callers see only the
 * view fields and the data accessor.
 */
public abstract class DialogAddProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final ImageView imgProduct;

    @NonNull
    public final ImageView imgSub;

    @NonNull
    public final TextView tvAddCar;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCancel;

    /**
     * Unlike the other text views, the quantity field is an EditText, so the count shown there can
     * be edited as well as set.
     */
    @NonNull
    public final EditText tvCurrentNum;

    @NonNull
    public final TextView tvMultipleLimit;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvNumLimit;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final TextView tvUnit;

    /**
     * Holds the bound product, which setData stores. getData returns whatever was last set,
     * including null.
     */
    @Bindable
    protected GoodsDetailBeanEntity mData;

    /**
     * Stores each resolved view in its field. Callers must pass the views in exactly this
     * parameter order, as the subclass does from its bindings array.
     */
    protected DialogAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgAdd, ImageView imgProduct, ImageView imgSub, TextView tvAddCar, TextView tvAmount, TextView tvCancel, EditText tvCurrentNum, TextView tvMultipleLimit, TextView tvNum, TextView tvNumLimit, TextView tvOriginPrice, TextView tvPrice, TextView tvProductName, TextView tvSize, TextView tvStock, TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAdd = imgAdd;
        this.imgProduct = imgProduct;
        this.imgSub = imgSub;
        this.tvAddCar = tvAddCar;
        this.tvAmount = tvAmount;
        this.tvCancel = tvCancel;
        this.tvCurrentNum = tvCurrentNum;
        this.tvMultipleLimit = tvMultipleLimit;
        this.tvNum = tvNum;
        this.tvNumLimit = tvNumLimit;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.tvSize = tvSize;
        this.tvStock = tvStock;
        this.tvUnit = tvUnit;
    }

    /**
     * The subclass stores the entity, raises a dirty flag and requests a rebind. Null is accepted.
     */
    public abstract void setData(@Nullable GoodsDetailBeanEntity data);

    @Nullable
    public GoodsDetailBeanEntity getData() {
        return mData;
    }

    @NonNull
    public static DialogAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated use {link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static DialogAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAddProductBinding>inflateInternal(inflater, R.layout.dialog_add_product, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAddProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated use {link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static DialogAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAddProductBinding>inflateInternal(inflater, R.layout.dialog_add_product, null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, rather than inflating a new one.
     */
    public static DialogAddProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @deprecated use {link #bind(View)}
     */
    @Deprecated
    public static DialogAddProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the matching binding is created. The cast relies on the view
        // having been inflated from dialog_add_product.
        return (DialogAddProductBinding) bind(component, view, R.layout.dialog_add_product);
    }
}
