/*
 * Binds the fueling activation dialog layout, which has no variables and no observed fields, so
 * mDirtyFlags is its only state. The constructor maps three views from the root, gives the text
 * views in slots 1 and 2 to the base class, and keeps the LinearLayout root from slot 0. It then
 * invalidates so that one pass runs, and that pass only clears the flag because there is nothing
 * to apply.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

public class DialogFuelingActivationBindingImpl extends DialogFuelingActivationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices cast in the private constructor, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.fueling_activation_comfort, 1);
        sViewsWithIds.put(R.id.fueling_activation_toggle, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFuelingActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFuelingActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this layout uses.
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
            // Only resets the flags, because with no variables there are no view properties to
            // set. hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully dirty until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
