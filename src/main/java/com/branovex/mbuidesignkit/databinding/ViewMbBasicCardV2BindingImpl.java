/*
 * Concrete binding for the basic card layout, mapping three slots: the root ConstraintLayout at 0,
 * the content FrameLayout at 1 and the badge at 2. It has no includes, variables or observable
 * fields, so a binding pass only clears the dirty flag.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMbBasicCardV2BindingImpl extends ViewMbBasicCardV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.branovex.mbuidesignkit.R.id.cardContentContainer, 1);
        sViewsWithIds.put(com.branovex.mbuidesignkit.R.id.mbBadgeForCard, 2);
    }

    public ViewMbBasicCardV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, matching the indices 0 to 2 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMbBasicCardV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: container from slot 1, badge from 2 and root
        // from 0. The 0 means there are no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.badge.MBBadge) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mbBasicCardV2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * A nonzero value means a pass is pending. invalidateAll sets it to 0x1 and executeBindings
     * resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
