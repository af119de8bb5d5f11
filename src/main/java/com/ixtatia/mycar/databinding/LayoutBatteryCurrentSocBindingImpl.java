/*
 * Implements the state-of-charge binding with no variables and no observed data, so
 * executeBindings writes nothing to the views. The class only locates the views and tracks whether
 * a pass is pending.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

public class LayoutBatteryCurrentSocBindingImpl extends LayoutBatteryCurrentSocBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by view id into slots 2 to 4. Slots 0 and 1, the charge indicator
        // and the text container, are found by binding tag. mapBindings is sized for all five
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.soc_text_view, 2);
        sViewsWithIds.put(R.id.electric_range_text_view, 3);
        sViewsWithIds.put(R.id.electric_gained_range_text_view, 4);
    }

    public LayoutBatteryCurrentSocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBatteryCurrentSocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4TextView) bindings[2]
            );
        // Only the two tag-mapped views have their tags cleared; the three id-mapped views keep
        // whatever tags they have.
        this.chargeIndicatorImageView.setTag(null);
        this.llSocText.setTag(null);
        setRootTag(roots);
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
        // There is no variable to store, so any id is reported as set and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. After it, hasPendingBindings returns false until
        // invalidateAll sets bit 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
