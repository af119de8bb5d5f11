/*
 * Implements the battery charging info binding by copying a charging session's power, price and
 * energy strings from the view model into three text views. It sets each view's visibility by
 * whether its value is present. setViewModel and LiveData changes only set dirty bits and request
 * a rebind. executeBindings later reads and clears those bits, walks from viewModel to
 * chargingCompat to the session LiveData to its current value, and writes the views. The LiveData
 * is re-registered on every pass, so its updates come back through onFieldChange as bit 0x1.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingCompat;
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingSessionInfo;

import kotlin.Pair;

public class LayoutBatteryChargingInfoBindingImpl extends LayoutBatteryChargingInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings finds each of the nine views by its binding tag
        // rather than by view id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutBatteryChargingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps the inflated views into an array of nine slots. The private constructor below casts
        // each slot to its field, so the slot order must match the layout's binding indexes.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private LayoutBatteryChargingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single LiveData slot 0 used
        // by updateLiveDataRegistration.
        super(bindingComponent, roots[0], 1
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[1]
            , (android.widget.ImageView) bindings[0]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[6]
            );
        // The binding tags are cleared once lookup is done. setRootTag then tags the root so the
        // binding can later be found from the root view.
        this.barrierBelowPriceEnergyInfo.setTag(null);
        this.cableStatusImageView.setTag(null);
        this.cableStatusTopSpacing.setTag(null);
        this.chargingPowerTextView.setTag(null);
        this.chargingSpeedImageView.setTag(null);
        this.endOfChargeLabelTextView.setTag(null);
        this.endOfChargeTextView.setTag(null);
        this.energyChargedTextView.setTag(null);
        this.priceTextView.setTag(null);
        setRootTag(roots);
        // Starting with a full invalidation makes the first executeBindings pass fill every view,
        // even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit. Assigning rather than or-ing is enough, since any bit
                // inside the 0x7 mask tested by executeBindings triggers the full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet reached the views; executeBindings resets
            // the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, the same id setViewModel announces. Any other id
        // returns false, telling the caller the variable was not applied here.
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
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // pass that follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChargingCompatChargingSessionInfo((androidx.lifecycle.MutableLiveData<com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingSessionInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and reports the change so that a rebind is requested. Any nonzero fieldId
     * leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelChargingCompatChargingSessionInfo(androidx.lifecycle.MutableLiveData<com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingSessionInfo> ViewModelChargingCompatChargingSessionInfo, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and clearing under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChargingCompatChargingSessionInfoChargingPower = null;
        com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel viewModel = mViewModel;
        java.lang.String viewModelChargingCompatChargingSessionInfoGrossPrice = null;
        int viewModelChargingCompatChargingSessionInfoGrossPriceViewVISIBLEViewGONE = 0;
        java.lang.String viewModelChargingCompatChargingSessionInfoTotalEnergyInKWh = null;
        int viewModelChargingCompatChargingSessionInfoChargingPowerViewVISIBLEViewINVISIBLE = 0;
        ChargingCompat<Pair<String, String>> viewModelChargingCompat = null;
        com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingSessionInfo viewModelChargingCompatChargingSessionInfo = null;
        MutableLiveData<ChargingSessionInfo> viewModelChargingCompatChargingSessionInfo2 = null;
        int viewModelChargingCompatChargingSessionInfoTotalEnergyInKWhViewVISIBLEViewGONE = 0;
        boolean viewModelChargingCompatChargingSessionInfoChargingPowerJavaLangObjectNull = false;
        boolean viewModelChargingCompatChargingPriceJavaLangObjectNull1 = false;
        boolean viewModelChargingCompatTotalEnergyInKWhJavaLangObjectNull2 = false;

        // Bits 0x1, 0x2 and 0x4 all lead to the same full recomputation, because the chain below
        // depends on the model, the LiveData and its value alike.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.chargingCompat
                viewModelChargingCompat = viewModel.getChargingCompat();
            }


            if (viewModelChargingCompat != null) {
                // read viewModel.chargingCompat.chargingSessionInfo
                viewModelChargingCompatChargingSessionInfo2 = viewModelChargingCompat.getChargingSessionInfo();
            }
            // This runs even when the LiveData is null, so the observer always follows the
            // LiveData that the current model exposes.
            updateLiveDataRegistration(0, viewModelChargingCompatChargingSessionInfo2);


            if (viewModelChargingCompatChargingSessionInfo2 != null) {
                // read viewModel.chargingCompat.chargingSessionInfo.getValue()
                viewModelChargingCompatChargingSessionInfo = viewModelChargingCompatChargingSessionInfo2.getValue();
            }


            if (viewModelChargingCompatChargingSessionInfo != null) {
                // read viewModel.chargingCompat.chargingSessionInfo.getValue().chargingPower
                viewModelChargingCompatChargingSessionInfoChargingPower = viewModelChargingCompatChargingSessionInfo.getChargingPower();
                // read viewModel.chargingCompat.chargingSessionInfo.getValue().grossPrice
                viewModelChargingCompatChargingSessionInfoGrossPrice = viewModelChargingCompatChargingSessionInfo.getGrossPrice();
                // read viewModel.chargingCompat.chargingSessionInfo.getValue().totalEnergyInKWh
                viewModelChargingCompatChargingSessionInfoTotalEnergyInKWh = viewModelChargingCompatChargingSessionInfo.getTotalEnergyInKWh();
            }


            // A null model, chargingCompat, LiveData or LiveData value leaves all three strings
            // null, which makes every check false and hides all three views.
            viewModelChargingCompatChargingSessionInfoChargingPowerJavaLangObjectNull = (viewModelChargingCompatChargingSessionInfoChargingPower) != (null);
            viewModelChargingCompatChargingPriceJavaLangObjectNull1 = (viewModelChargingCompatChargingSessionInfoGrossPrice) != (null);
            viewModelChargingCompatTotalEnergyInKWhJavaLangObjectNull2 = (viewModelChargingCompatChargingSessionInfoTotalEnergyInKWh) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelChargingCompatChargingSessionInfoChargingPowerJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelChargingCompatChargingPriceJavaLangObjectNull1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelChargingCompatTotalEnergyInKWhJavaLangObjectNull2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // Power uses INVISIBLE, so its text and icon keep their space when missing. Price and
            // energy use GONE and give their space up. For example, a session with power and
            // energy but no price shows both of those and removes the price view.
            viewModelChargingCompatChargingSessionInfoChargingPowerViewVISIBLEViewINVISIBLE = ((viewModelChargingCompatChargingSessionInfoChargingPowerJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            viewModelChargingCompatChargingSessionInfoGrossPriceViewVISIBLEViewGONE = ((viewModelChargingCompatChargingPriceJavaLangObjectNull1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelChargingCompatChargingSessionInfoTotalEnergyInKWhViewVISIBLEViewGONE = ((viewModelChargingCompatTotalEnergyInKWhJavaLangObjectNull2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The power visibility is shared by the power text and the charging speed icon, so
            // they always show and hide together. The cable status views and end-of-charge texts
            // are not written in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingPowerTextView, viewModelChargingCompatChargingSessionInfoChargingPower);
            this.chargingPowerTextView.setVisibility(viewModelChargingCompatChargingSessionInfoChargingPowerViewVISIBLEViewINVISIBLE);
            this.chargingSpeedImageView.setVisibility(viewModelChargingCompatChargingSessionInfoChargingPowerViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.energyChargedTextView, viewModelChargingCompatChargingSessionInfoTotalEnergyInKWh);
            this.energyChargedTextView.setVisibility(viewModelChargingCompatChargingSessionInfoTotalEnergyInKWhViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, viewModelChargingCompatChargingSessionInfoGrossPrice);
            this.priceTextView.setVisibility(viewModelChargingCompatChargingSessionInfoGrossPriceViewVISIBLEViewGONE);
        }
    }
    // dirty bits: 0x1 session info changed, 0x2 view model changed, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
