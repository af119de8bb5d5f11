/*
 * Connects the vehicle battery dialog layout to a VehicleBatteryViewModel through Android data
 * binding. Static tables describe a 25-slot view array: slot 0 is the root, slot 1 contains six
 * included sub-layouts whose bindings fill slots 2 to 7, and slots 8 to 24 are plain views found
 * by ID. Changes are recorded as bits in mDirtyFlags: bits 0 to 5 for the included bindings, bit 6
 * for the view model and bit 7 for a full invalidation. executeBindings drains that mask, hands
 * the view model only to the charging info section, then runs pending work on all six included
 * bindings.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogVehiclebatteryBindingImpl extends DialogVehiclebatteryBinding  {

    /**
     * Says which sub-layouts are included and which slot each one's binding takes; built once in
     * the static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // All six includes sit inside slot 1, the ConstraintLayout later exposed as
        // batteryViewLayout; the three arrays are parallel, so the nth name, slot and layout
        // resource describe one include, e.g. layout_battery_current_soc goes to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_battery_top_info", "layout_battery_current_soc", "layout_battery_target_soc_slider", "layout_battery_charging_info", "layout_battery_range_assist_drive_on", "layout_battery_departure_time_card"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.ixtatia.mycar.R.layout.layout_battery_top_info, com.ixtatia.mycar.R.layout.layout_battery_current_soc, com.ixtatia.mycar.R.layout.layout_battery_target_soc_slider, com.ixtatia.mycar.R.layout.layout_battery_charging_info, com.ixtatia.mycar.R.layout.layout_battery_range_assist_drive_on, com.ixtatia.mycar.R.layout.layout_battery_departure_time_card});
        // Views with an ID but no binding expression, each mapped to its slot so mapBindings can
        // store it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.mycar.R.id.scroll_view, 8);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.battery_background, 9);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.battery_animation_view, 10);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.end_of_battery_animation, 11);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.divider_above_chargingSettings, 12);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.cable_unprotected_msg_layout, 13);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.cable_unprotected_msg, 14);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.additional_control_charge_restriction_v2, 15);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.additional_control_charge_restriction, 16);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.additional_control_precond, 17);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.additional_control_charging, 18);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.additional_control_charging_breaks, 19);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.intelligent_finder, 20);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.additional_control_nacs_charging_adapter, 21);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.additional_control_fast_charging, 22);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.white_spacer, 23);
        sViewsWithIds.put(com.ixtatia.mycar.R.id.charging_info, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Maps the inflated root into a 25-element array of views and sub-bindings, then hands it to
     * the private constructor.
     */
    public DialogVehiclebatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogVehiclebatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of locally observed fields, matching local field ids 0 to 5 handled
        // in onFieldChange; each cast reads the slot given by the static tables, e.g. scroll_view
        // from slot 8.
        super(bindingComponent, root, 6
            , (com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView) bindings[18]
            , (com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView) bindings[19]
            , (com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView) bindings[22]
            , (com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView) bindings[21]
            , (com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView) bindings[17]
            , (com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.batteryview.MBVehicleBatteryView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[24]
            , (com.ixtatia.mycar.databinding.LayoutBatteryChargingInfoBinding) bindings[5]
            , (com.ixtatia.mycar.databinding.LayoutBatteryCurrentSocBinding) bindings[3]
            , (com.ixtatia.mycar.databinding.LayoutBatteryDepartureTimeCardBinding) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView) bindings[20]
            , (com.ixtatia.mycar.databinding.LayoutBatteryRangeAssistDriveOnBinding) bindings[6]
            , (android.widget.ScrollView) bindings[8]
            , (com.ixtatia.mycar.databinding.LayoutBatteryTargetSocSliderBinding) bindings[4]
            , (com.ixtatia.mycar.databinding.LayoutBatteryTopInfoBinding) bindings[2]
            , (android.view.View) bindings[23]
            );
        // Clears the tag used to find this view during mapping, as is done for the root
        // LinearLayout below.
        this.batteryViewLayout.setTag(null);
        // Marks each included binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.chargingInfoSection);
        setContainedBinding(this.currentSoc);
        setContainedBinding(this.departureTimeCard);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rangeAssistDriveOn);
        setContainedBinding(this.targetSocSlider);
        setContainedBinding(this.topInfo);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must run after every field is assigned because it reaches into each included binding; it
        // also replaces the all-ones initial value of mDirtyFlags with bit 7 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 alone is enough for a full pass: executeBindings tests 0xc0, so the view
                // model is pushed again, while the included bindings are invalidated directly
                // below.
                mDirtyFlags = 0x80L;
        }
        topInfo.invalidateAll();
        currentSoc.invalidateAll();
        targetSocSlider.invalidateAll();
        chargingInfoSection.invalidateAll();
        rangeAssistDriveOn.invalidateAll();
        departureTimeCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's own mask has any bit set or any included binding has work
        // pending; the checks stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topInfo.hasPendingBindings()) {
            return true;
        }
        if (currentSoc.hasPendingBindings()) {
            return true;
        }
        if (targetSocSlider.hasPendingBindings()) {
            return true;
        }
        if (chargingInfoSection.hasPendingBindings()) {
            return true;
        }
        if (rangeAssistDriveOn.hasPendingBindings()) {
            return true;
        }
        if (departureTimeCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted; for any other id nothing is stored and false tells
        // the caller this layout has no such variable.
        boolean variableSet = true;
        // 14: binding id of the viewModel variable
        if (14 == variableId) {
            setViewModel((com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel ViewModel) {
        // Stores the view model, sets bit 6 under the lock, announces id 14 and schedules a
        // rebind; a null view model is stored the same way and later passed on as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to all six included bindings after setting it here.
        super.setLifecycleOwner(lifecycleOwner);
        topInfo.setLifecycleOwner(lifecycleOwner);
        currentSoc.setLifecycleOwner(lifecycleOwner);
        targetSocSlider.setLifecycleOwner(lifecycleOwner);
        chargingInfoSection.setLifecycleOwner(lifecycleOwner);
        rangeAssistDriveOn.setLifecycleOwner(lifecycleOwner);
        departureTimeCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Turns a change from an observed field into a dirty bit; localFieldId picks the included
        // binding (0 is targetSocSlider, 3 is topInfo and so on), and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTargetSocSlider((com.ixtatia.mycar.databinding.LayoutBatteryTargetSocSliderBinding) object, fieldId);
            case 1 :
                return onChangeChargingInfoSection((com.ixtatia.mycar.databinding.LayoutBatteryChargingInfoBinding) object, fieldId);
            case 2 :
                return onChangeCurrentSoc((com.ixtatia.mycar.databinding.LayoutBatteryCurrentSocBinding) object, fieldId);
            case 3 :
                return onChangeTopInfo((com.ixtatia.mycar.databinding.LayoutBatteryTopInfoBinding) object, fieldId);
            case 4 :
                return onChangeRangeAssistDriveOn((com.ixtatia.mycar.databinding.LayoutBatteryRangeAssistDriveOnBinding) object, fieldId);
            case 5 :
                return onChangeDepartureTimeCard((com.ixtatia.mycar.databinding.LayoutBatteryDepartureTimeCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change: it sets bit 0 and returns true to ask for a rebind, any
     * other id is ignored. The five handlers below follow the same pattern with bits 1 to 5.
     */
    private boolean onChangeTargetSocSlider(com.ixtatia.mycar.databinding.LayoutBatteryTargetSocSliderBinding TargetSocSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChargingInfoSection(com.ixtatia.mycar.databinding.LayoutBatteryChargingInfoBinding ChargingInfoSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentSoc(com.ixtatia.mycar.databinding.LayoutBatteryCurrentSocBinding CurrentSoc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopInfo(com.ixtatia.mycar.databinding.LayoutBatteryTopInfoBinding TopInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRangeAssistDriveOn(com.ixtatia.mycar.databinding.LayoutBatteryRangeAssistDriveOnBinding RangeAssistDriveOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDepartureTimeCard(com.ixtatia.mycar.databinding.LayoutBatteryDepartureTimeCardBinding DepartureTimeCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a change arriving while bindings run
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel viewModel = mViewModel;
        // 0xc0 covers bit 6 (new view model) and bit 7 (full invalidation). After setViewModel the
        // mask is 0x40 and 0x40 & 0xc0 is nonzero, so the model is passed on; a change only in
        // topInfo gives 0x8, and 0x8 & 0xc0 is 0.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.chargingInfoSection.setViewModel(viewModel);
        }
        // Every included binding is run on each pass whatever bits were set; each one decides from
        // its own state whether it has work.
        executeBindingsOn(topInfo);
        executeBindingsOn(currentSoc);
        executeBindingsOn(targetSocSlider);
        executeBindingsOn(chargingInfoSection);
        executeBindingsOn(rangeAssistDriveOn);
        executeBindingsOn(departureTimeCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): targetSocSlider
        flag 1 (0x2L): chargingInfoSection
        flag 2 (0x4L): currentSoc
        flag 3 (0x8L): topInfo
        flag 4 (0x10L): rangeAssistDriveOn
        flag 5 (0x20L): departureTimeCard
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
