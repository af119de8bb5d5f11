/*
 * Concrete binding for the preset dialog layout. A static table gives each of 24 view ids a slot
 * from 1 to 24, and mapBindings walks the inflated tree once to fill a 25-slot array in which slot
 * 0 holds the root. The private constructor then casts each slot into the matching base-class
 * field. No variables are bound and no fields are observed, so the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a single flag.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

public class DialogChinaWallboxPresetCharingBindingImpl extends DialogChinaWallboxPresetCharingBinding  {

    /**
     * Null because this layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers are indexes into the bindings array, so each must be unique and below the count
     * of 25 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wallbox_preset_charing_content_layout, 1);
        sViewsWithIds.put(R.id.wallbox_preset_charing_title, 2);
        sViewsWithIds.put(R.id.wallbox_preset_charing_divider_top, 3);
        sViewsWithIds.put(R.id.wallbox_preset_charing_auto_stop_title, 4);
        sViewsWithIds.put(R.id.wallbox_preset_charing_auto_stop_switch, 5);
        sViewsWithIds.put(R.id.wallbox_preset_charing_divider_middle, 6);
        sViewsWithIds.put(R.id.wallbox_preset_charing_start_end_picker_layout, 7);
        sViewsWithIds.put(R.id.wallbox_preset_charing_start_picker_title, 8);
        sViewsWithIds.put(R.id.wallbox_preset_charing_end_picker_title, 9);
        sViewsWithIds.put(R.id.wallbox_preset_charing_start_picker_select_view, 10);
        sViewsWithIds.put(R.id.wallbox_preset_charing_end_picker_select_view, 11);
        sViewsWithIds.put(R.id.wallbox_preset_charing_auto_stop_picker_layout, 12);
        sViewsWithIds.put(R.id.wallbox_preset_charing_auto_stop_picker_title, 13);
        sViewsWithIds.put(R.id.wallbox_preset_charing_auto_stop_picker_select_view, 14);
        sViewsWithIds.put(R.id.picker_barrier, 15);
        sViewsWithIds.put(R.id.cl_provide_correct_contact_tip, 16);
        sViewsWithIds.put(R.id.iv_tips, 17);
        sViewsWithIds.put(R.id.tv_tips, 18);
        sViewsWithIds.put(R.id.wallbox_preset_botttom_info_divider_top, 19);
        sViewsWithIds.put(R.id.wallbox_preset_charing_divider_bottom, 20);
        sViewsWithIds.put(R.id.wallbox_preset_charing_cancel_btn, 21);
        sViewsWithIds.put(R.id.wallbox_preset_charing_confirm_btn, 22);
        sViewsWithIds.put(R.id.wallbox_preset_layout_loading_layout, 23);
        sViewsWithIds.put(R.id.wallbox_preset_layout_loading, 24);
    }
    /**
     * Root FrameLayout, read from slot 0; it has no entry in the id table.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogChinaWallboxPresetCharingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the 24 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogChinaWallboxPresetCharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table: cl_provide_correct_contact_tip is registered as 16, so
        // clProvideCorrectContactTip is read from bindings[16]. The leading 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset.ChinaWallboxPresetTwoColumnSelectView) bindings[14]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[13]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[21]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset.ChinaWallboxPresetTwoColumnSelectView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset.ChinaWallboxPresetTwoColumnSelectView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so the view can later
        // be mapped back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; it only schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so nothing is stored for any id and the call reports
        // success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no change notification can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
