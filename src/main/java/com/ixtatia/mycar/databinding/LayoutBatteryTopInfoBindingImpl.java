/*
 * Binds a layout made of a root ConstraintLayout and thirteen id-bearing child views, with no
 * binding variables. The public constructor lets mapBindings place each view into a 14-slot array
 * through sViewsWithIds, and the private constructor passes those slots on as typed references.
 * invalidateAll sets the one dirty bit in mDirtyFlags and requests a rebind; executeBindings only
 * clears it, as there are no values to push into the views.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

public class LayoutBatteryTopInfoBindingImpl extends LayoutBatteryTopInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its bindings slot; slot 0 holds the root, so the ids fill slots 1
        // to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charging_program_layout, 1);
        sViewsWithIds.put(R.id.charging_program_icon, 2);
        sViewsWithIds.put(R.id.charging_program_label, 3);
        sViewsWithIds.put(R.id.charging_program_value, 4);
        sViewsWithIds.put(R.id.eco_fast_charging_layout, 5);
        sViewsWithIds.put(R.id.eco_fast_charging_icon, 6);
        sViewsWithIds.put(R.id.eco_fast_charging_label, 7);
        sViewsWithIds.put(R.id.eco_fast_charging_value, 8);
        sViewsWithIds.put(R.id.eco_charging_limit_value, 9);
        sViewsWithIds.put(R.id.lid_status_layout, 10);
        sViewsWithIds.put(R.id.lid_status_icon, 11);
        sViewsWithIds.put(R.id.lid_status_label, 12);
        sViewsWithIds.put(R.id.lid_status_value, 13);
    }

    public LayoutBatteryTopInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutBatteryTopInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order: the first view passed is
        // slot 2, then slot 3, then slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[0]
            );
        this.topInfoGroup.setTag(null);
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

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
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
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1 until
     * executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
