/*
 * Concrete binding that pushes the model's bullet point list into the layout's root LinearLayout.
 * Setting the model or invalidating everything sets a bit in mDirtyFlags under this object's lock
 * and then requests a rebind. executeBindings later reads and clears the flags in one locked step.
 * It calls BulletPointBindings.bindBulletPoints when either bit is set and a model is present. No
 * observable fields are tracked, so a change inside the model never triggers a rebind on its own.
 */
package com.ixtatia.ris.enterprise.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.shared.BR;
import com.ixtatia.ris.enterprise.shared.ui.popup.bulletpoint.BulletPointBindings;
import com.ixtatia.ris.enterprise.shared.ui.popup.bulletpoint.MBBulletPointDialogViewModel;

/**
 * Binds the model's bullet point list to the root LinearLayout (app:bulletPoints). Dirty bits: 0x1
 * model, 0x2 full rebind.
 */
public class ViewPartBulletPointsDialogBindingImpl extends ViewPartBulletPointsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    public ViewPartBulletPointsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told there is one bound view, the root, with no included layouts and no
        // extra ids, so bindings[0] is the LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewPartBulletPointsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which always returns false, because nothing
        // observable is registered.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 marks a full rebind; the 0x3 mask in executeBindings covers this bit
            // as well as the model bit 0x1.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.model is accepted; any other id returns false so the caller knows this layout
        // has no such variable.
        if (BR.model == variableId) {
            setModel((MBBulletPointDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable MBBulletPointDialogViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen together under the lock, so a setModel that arrives
            // during binding sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        MBBulletPointDialogViewModel model = mModel;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, but with
        // a null model nothing binds while the flags are still cleared; a later setModel sets 0x1
        // and the list binds then.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            // The adapter appends one view per point, so the list is bound once per model.
            BulletPointBindings.bindBulletPoints(this.mboundView0, model.getBulletPointList());
        }
    }

    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor, which leaves
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
