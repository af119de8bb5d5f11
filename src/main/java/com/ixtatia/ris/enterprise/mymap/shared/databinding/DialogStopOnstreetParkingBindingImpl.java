/*
 * Concrete binding for dialog_stop_onstreet_parking. mapBindings fills a five-slot array: slot 0
 * with the root LinearLayout and slots 1 to 4 with the text views listed in sViewsWithIds. The
 * four views go to the base constructor in slot order, and invalidateAll marks a pass. With no
 * variables or observable fields, setVariable and onFieldChange accept nothing, and
 * executeBindings only clears the flags.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.BR;

public class DialogStopOnstreetParkingBindingImpl extends DialogStopOnstreetParkingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot; the slot order here must match the order of the base
        // constructor's view parameters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.shared.R.id.parking_duration_time, 1);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.shared.R.id.parking_price, 2);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.shared.R.id.payment_arrival_time, 3);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.shared.R.id.payment_departure_time, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogStopOnstreetParkingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 is the root plus the four mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogStopOnstreetParkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after lookup so it no longer marks the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, 0x1, is the only flag, so any invalidation means a full pass.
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
        // The layout has no variables, so every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, under the same lock as invalidateAll; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts fully set and is narrowed to 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
