/*
 * Maps the views of the home charging explanation layout into the bindings array by id and hands
 * them to the parent constructor in its parameter order. There are no variables and no observable
 * fields, so setVariable, onFieldChange and executeBindings bind nothing. The dirty flag only
 * records that the initial pass is pending until executeBindings clears it.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class LeafPageHomeChargingCdrExplanationBindingImpl extends LeafPageHomeChargingCdrExplanationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each listed child is placed by mapBindings at the index given here; index 0 is left for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.home_charging_history_text_1, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.list_title, 6);
        sViewsWithIds.put(R.id.home_charging_advice_1_icon, 7);
        sViewsWithIds.put(R.id.home_charging_advice_1_text, 8);
        sViewsWithIds.put(R.id.home_charging_advice_2_icon, 9);
        sViewsWithIds.put(R.id.home_charging_advice_2_text, 10);
        sViewsWithIds.put(R.id.home_charging_advice_3_icon, 11);
        sViewsWithIds.put(R.id.home_charging_advice_3_text, 12);
        sViewsWithIds.put(R.id.home_charging_advice_4_icon, 13);
        sViewsWithIds.put(R.id.home_charging_advice_4_text, 14);
        sViewsWithIds.put(R.id.home_charging_history_info_text, 15);
        sViewsWithIds.put(R.id.action_info_icon, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LeafPageHomeChargingCdrExplanationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: index 0 for the root ConstraintLayout and 1 to 16 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LeafPageHomeChargingCdrExplanationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because nothing is observed. Each cast index must match
        // sViewsWithIds; for example, action_info_icon is at 16 and becomes actionInfoIcon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[14]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[15]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[6]
            , (android.widget.ScrollView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            );
        // The root is bound at index 0 but is not exposed by the parent class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so hasPendingBindings stays true until executeBindings
                // runs.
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
        // Reports true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
