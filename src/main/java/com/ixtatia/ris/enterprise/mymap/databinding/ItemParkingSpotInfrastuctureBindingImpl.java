/*
 * Wires the parking-spot infrastructure row to its item. It observes the item in slot 0, its
 * maxHeight LiveData in slot 1 and its infrastructureList LiveData in slot 2. On rebind it pushes
 * the entrance-height text, that text's visibility and the infrastructure list into the views.
 * Dirty bits are 0x1 item, 0x2 maxHeight, 0x4 infrastructureList and 0x8 invalidate-all. setItem
 * and the change handlers set bits and request a rebind, and executeBindings snapshots and clears
 * them, then updates only the views whose inputs changed.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemParkingSpotInfrastuctureBindingImpl extends ItemParkingSpotInfrastuctureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the divider is located by id, into array slot 3; the entrance-height text and the
        // infrastructure container are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemParkingSpotInfrastuctureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree into a four-slot array: 0 is the root, 1 the
        // entrance-height text, 2 the infrastructure container and 3 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemParkingSpotInfrastuctureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once located, the tag-found views have their lookup tags cleared, and setRootTag marks
        // the root as owned by this binding.
        this.rootLayout.setTag(null);
        this.parkingEntranceHeight.setTag(null);
        this.parkingInfrastructure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList Item) {
        // Registers the item in slot 0, replacing any earlier item's listener, so the item's own
        // change notifications reach onFieldChange. Bit 0x1 then recomputes all three bindings,
        // because every mask below includes it.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the slots passed to updateRegistration and
        // updateLiveDataRegistration. Each handler sets its bit and returns true only for BR._all;
        // a true return makes the base class schedule a rebind, and other field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList) object, fieldId);
            case 1 :
                return onChangeItemMaxHeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemInfrastructureList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMaxHeight(androidx.lifecycle.MutableLiveData<java.lang.String> ItemMaxHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfrastructureList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ItemInfrastructureList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList item = mItem;
        java.lang.String itemMaxHeightValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemMaxHeight = null;
        java.util.List<java.lang.String> itemInfrastructureListGetValue = null;
        boolean itemMaxHeightIsAvailable = false;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> itemInfrastructureList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers item, maxHeight or invalidate-all, and re-reads maxHeight and
            // re-registers it in slot 1. A null item gives a null LiveData, which drops the old
            // registration and leaves the text null.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        // read item.maxHeight
                        itemMaxHeight = item.getMaxHeight();
                    }
                    updateLiveDataRegistration(1, itemMaxHeight);

                if (itemMaxHeight != null) {
                    // read item.maxHeight.value
                    itemMaxHeightValue = itemMaxHeight.getValue();
                }
            }
            // Mask 0x9 covers item or invalidate-all only, because visibility comes from a plain
            // getter on the item. A maxHeight LiveData change alone does not recompute it, and a
            // null item yields false.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        // read item.maxHeightAvailable
                        itemMaxHeightIsAvailable = item.isMaxHeightAvailable();
                    }
            }
            // Mask 0xd covers item, infrastructureList or invalidate-all. Example: a new
            // infrastructure list arrives as 0x4. Then 0x4 & 0xd is 4, while 0x4 & 0xb and 0x4 &
            // 0x9 are both 0, so only bindParkingFacility runs again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.infrastructureList
                        itemInfrastructureList = item.getInfrastructureList();
                    }
                    updateLiveDataRegistration(2, itemInfrastructureList);

                if (itemInfrastructureList != null) {
                    // read item.infrastructureList.value
                    itemInfrastructureListGetValue = itemInfrastructureList.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingEntranceHeight, itemMaxHeightValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.parkingEntranceHeight.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemMaxHeightIsAvailable));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.ParkingBinding.bindParkingFacility(this.parkingInfrastructure, itemInfrastructureListGetValue);
        }
    }
}
