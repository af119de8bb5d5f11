/*
 * Concrete binding for dialog_sheet_bottom_action_dealer that locates its views once and then
 * tracks only a dirty flag. The static id table tells mapBindings which slot of a nine-element
 * array each view goes into, and the private constructor hands those slots to the parent's fields.
 * No variable is stored and no field is observed, so a rebind only clears mDirtyFlags.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mycar.R;

public class DialogSheetBottomActionDealerBindingImpl extends DialogSheetBottomActionDealerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots. Slot 0 is kept for the root ConstraintLayout, so the ids
        // use 1 through 8 and the array size passed to mapBindings is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dealer_name, 1);
        sViewsWithIds.put(R.id.divider_name, 2);
        sViewsWithIds.put(R.id.tv_call, 3);
        sViewsWithIds.put(R.id.tv_navigate, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.progress_save, 6);
        sViewsWithIds.put(R.id.divider_options, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts non-zero, so the binding reports pending work until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public DialogSheetBottomActionDealerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSheetBottomActionDealerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match sViewsWithIds. For example, tv_dealer_name is mapped to 1,
        // so bindings[1] becomes tvDealerName; a wrong index would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root by inflation. setRootTag then stores this binding on
        // root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
