/*
 * Concrete binding for view_part_error_dialog_v2. The constructor maps the inflated tree into a
 * two-slot array, with the root at 0 and the icon at 1, and passes the icon up. It then tags the
 * root with this binding and marks it dirty. setVariable routes only the model id to setModel, and
 * a rebind changes no view.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.mbuidesignkit.BR;

public class ViewPartErrorDialogV2BindingImpl extends ViewPartErrorDialogV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon's id goes to slot 1 of the array that mapBindings fills; slot 0 is the root,
        // hence the size 2 below.
        sViewsWithIds.put(com.branovex.mbuidesignkit.R.id.iv_dialog_error_icon, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPartErrorDialogV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPartErrorDialogV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root, so a later
        // lookup of the root's binding finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Returns false for any id but BR.model and changes nothing. A model of another type fails the
     * cast, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBErrorDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBErrorDialogViewModel Model) {
        // The layout reads no expression of the model; it is only held.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, matching the local field count of 0 given to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it. Every access holds
     * this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
