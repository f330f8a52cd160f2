// Stand-in for the androidx.databinding runtime (not served by the registries): only the members
// that the generated binding classes call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * Base of the generated bindings. Views are found by the "binding_N" tags of the compiled layout
 * and by the ids the binding lists; a rebind runs at once.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final WeakHashMap<View, ViewDataBinding> sBindings = new WeakHashMap<>();
    private final View mRoot;

    /**
     * The component and localFieldCount are ignored here; the library keeps per-field observers
     * sized by localFieldCount.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public static class IncludedLayouts {
    }

    public View getRoot() {
        return mRoot;
    }

    static ViewDataBinding getBinding(View view) {
        return sBindings.get(view);
    }

    protected void setRootTag(View view) {
        sBindings.put(view, this);
    }

    /**
     * The library schedules this rebind for the next frame instead.
     */
    protected void requestRebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * The includes argument is ignored, so unlike the library this stub makes no bindings for
     * included layouts.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup group, Object[] bindings, SparseIntArray viewsWithIds) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int index = -1;
            Object tag = child.getTag();
            if (tag instanceof String && ((String) tag).startsWith("binding_")) {
                index = Integer.parseInt(((String) tag).substring("binding_".length()));
            } else if (viewsWithIds != null && child.getId() != View.NO_ID) {
                index = viewsWithIds.get(child.getId(), -1);
            }
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, viewsWithIds);
            }
        }
    }
}
