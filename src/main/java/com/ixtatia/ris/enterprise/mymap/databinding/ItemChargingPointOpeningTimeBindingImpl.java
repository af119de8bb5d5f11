/*
 * Concrete binding for the opening-time row, with three dirty bits: 0x1 for the stationData
 * LiveData, 0x2 for the item and 0x4 for a full invalidate. setItem sets 0x2, and a LiveData
 * emission reaches onFieldChange through slot 0 and sets 0x1. When any of the three bits is set,
 * executeBindings re-reads item.getStationData(), moves the slot-0 observer onto that LiveData,
 * and passes its current value to the layout helper.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Lists the opening times of the item's station in the root LinearLayout (ChargingBinding.addOpeningTimes), again
 * whenever the item's station data changes.
 */
public class ItemChargingPointOpeningTimeBindingImpl extends ItemChargingPointOpeningTimeBinding {

    /**
     * Only the root is mapped; there are no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChargingPointOpeningTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 of the size-1 array is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointOpeningTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the bound view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields above are assigned, so the first pass sees mboundView0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches the 0x7 mask in executeBindings, so the next pass rebuilds the
                // list from the current item.
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes Item) {
        // The item itself is not registered as an observable. Only its stationData LiveData is,
        // and that happens inside executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is always the stationData LiveData registered in executeBindings, which
                // is why this cast holds.
                return onChangeItemStationData((androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemStationData(androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData> ItemStationData, int fieldId) {
        // A LiveData emission arrives as BR._all. Returning true, with 0x1 set, lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes item = mItem;
        androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData> itemStationData = null;
        com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData itemStationDataGetValue = null;

        // For example, after setItem dirtyFlags is 0x2, and 0x2 & 0x7 = 2, so the block runs. When
        // the bits are 0 it is skipped entirely.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null item leaves itemStationData null, which the registration below treats as
                // clearing slot 0.
                if (item != null) {
                    // read item.stationData
                    itemStationData = item.getStationData();
                }
                // Runs on every pass so the observer always follows the current item's LiveData
                // and drops the previous one.
                updateLiveDataRegistration(0, itemStationData);

                // getValue() is null until the LiveData has received a value.
                if (itemStationData != null) {
                    // read item.stationData.getValue()
                    itemStationDataGetValue = itemStationData.getValue();
                }
            // Still called when the value is null, so the helper receives null whenever there is
            // no item, no LiveData or no value yet.
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.addOpeningTimes(this.mboundView0, itemStationDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.stationData
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
