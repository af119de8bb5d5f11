/*
 * Binds a FuelingStationAddressItem to the text views of an address row; the item's address,
 * availability text, distance, color and duration are each a MutableLiveData. Seven dirty bits
 * track changes: bit 0 the item, bits 1 to 5 the five LiveData fields, and bit 6 a full refresh.
 * setItem and the per-field change callbacks set bits, and executeBindings snapshots and clears
 * them, re-reads and re-registers each LiveData whose mask is hit, and writes only the views that
 * depend on the changed bits. Every view mask includes the item bit and the refresh bit, so a new
 * item or invalidateAll rewrites every bound view.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemFuelingStationAddressBindingImpl extends ItemFuelingStationAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id instead of tag; the numbers are their
        // slots in the bindings array, after the tagged slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.route_distance_marker_icon, 5);
        sViewsWithIds.put(R.id.dot_divider, 6);
        sViewsWithIds.put(R.id.route_duration_icon, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFuelingStationAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root, 1 to 4 for the tagged text views, and 5 to 8 for the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFuelingStationAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observation slots: 0 for the item and 1 to 5 for its LiveData fields, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on the views located by tag; the id-only views are not touched
        // here.
        this.fuelingLocationAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.routeFuelingStationDistance.setTag(null);
        this.tvFuelingStationAvailability.setTag(null);
        this.tvRouteStationDuration.setTag(null);
        setRootTag(root);
        // Sets the refresh bit, so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is bit 6; it replaces any earlier bits, and every view mask in
                // executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the seven bits is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is known here; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.fueling.items.FuelingStationAddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.fueling.items.FuelingStationAddressItem Item) {
        // Moves observation slot 0 to the new item; slots 1 to 5 are re-pointed to its LiveData
        // fields later in executeBindings, not here.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.fueling.items.FuelingStationAddressItem) object, fieldId);
            case 1 :
                // Each LiveData slot owns one bit: slot 1 sets 0x2, 2 sets 0x4, 3 sets 0x8, 4 sets
                // 0x10 and 5 sets 0x20.
                return onChangeItemAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemAvailabilityText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeItemDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.fueling.items.FuelingStationAddressItem Item, int fieldId) {
        // Only a notification for all properties marks the item dirty; any other id returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAddress, int fieldId) {
        // Sets the address bit 0x2, which belongs to mask 0x43 that guards the address text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAvailabilityText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAvailabilityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemColor, int fieldId) {
        // The color bit 0x10 falls under mask 0x51, which drives only the availability view's text
        // color.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDuration, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the same lock keeps changes that arrive during binding for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemAddressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemColor = null;
        com.ixtatia.ris.enterprise.mymap.ui.fueling.items.FuelingStationAddressItem item = mItem;
        java.lang.String itemDistanceGetValue = null;
        int itemColorGetValueSafeUnbox = 0;
        java.lang.String itemDurationGetValue = null;
        java.lang.Integer itemColorGetValue = null;
        java.lang.String itemAvailabilityTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDistance = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDuration = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAvailabilityText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAddress = null;

        // 0x7f covers all seven bits; when none is set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 = item 0x1 + address 0x2 + refresh 0x40. For example, a new address value sets
            // only 0x2 and reruns just this block, while the other fields keep their null locals
            // and their views are skipped below.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (item != null) {
                        // read item.address
                        itemAddress = item.getAddress();
                    }
                    // Re-points slot 1 at the current address LiveData, or drops the registration
                    // when the item or its address is null, so later address updates arrive
                    // through onChangeItemAddress.
                    updateLiveDataRegistration(1, itemAddress);


                if (itemAddress != null) {
                    // read item.address.getValue()
                    itemAddressGetValue = itemAddress.getValue();
                }
            }
            // 0x45 = item 0x1 + availability text 0x4 + refresh 0x40.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (item != null) {
                        // read item.availabilityText
                        itemAvailabilityText = item.getAvailabilityText();
                    }
                    updateLiveDataRegistration(2, itemAvailabilityText);


                if (itemAvailabilityText != null) {
                    // read item.availabilityText.getValue()
                    itemAvailabilityTextGetValue = itemAvailabilityText.getValue();
                }
            }
            // 0x49 = item 0x1 + distance 0x8 + refresh 0x40.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (item != null) {
                        // read item.distance
                        itemDistance = item.getDistance();
                    }
                    updateLiveDataRegistration(3, itemDistance);


                if (itemDistance != null) {
                    // read item.distance.getValue()
                    itemDistanceGetValue = itemDistance.getValue();
                }
            }
            // 0x51 = item 0x1 + color 0x10 + refresh 0x40.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (item != null) {
                        // read item.color
                        itemColor = item.getColor();
                    }
                    updateLiveDataRegistration(4, itemColor);


                // safeUnbox then gives 0 for a null Integer; the int is treated as a color
                // resource id and resolved through the root view's context, and the same variable
                // is reused for the resulting color.
                if (itemColor != null) {
                    // read item.color.getValue()
                    itemColorGetValue = itemColor.getValue();
                }


                // read safeUnbox(item.color.getValue())
                itemColorGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemColorGetValue);


                // read ContextCompat.getColor(getRoot().getContext(), safeUnbox(item.color.getValue()))
                itemColorGetValueSafeUnbox = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), itemColorGetValueSafeUnbox);
            }
            // 0x61 = item 0x1 + duration 0x20 + refresh 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (item != null) {
                        // read item.duration
                        itemDuration = item.getDuration();
                    }
                    // Re-points slot 5 the same way slot 1 is handled above, so duration updates
                    // reach onChangeItemDuration.
                    updateLiveDataRegistration(5, itemDuration);


                if (itemDuration != null) {
                    // read item.duration.getValue()
                    itemDurationGetValue = itemDuration.getValue();
                }
            }
        }
        // The writes use the same masks as the reads, so a view is only written in a pass that
        // computed its value; every other view keeps its current content.
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fuelingLocationAddress, itemAddressGetValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeFuelingStationDistance, itemDistanceGetValue);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFuelingStationAvailability, itemAvailabilityTextGetValue);
        }
        // Text and color of the availability view are set under separate masks, so a color change
        // does not rewrite the text and a text change does not resolve the color again.
        if ((dirtyFlags & 0x51L) != 0) {

            this.tvFuelingStationAvailability.setTextColor(itemColorGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteStationDuration, itemDurationGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.address
        flag 2 (0x4L): item.availabilityText
        flag 3 (0x8L): item.distance
        flag 4 (0x10L): item.color
        flag 5 (0x20L): item.duration
        flag 6 (0x40L): null
    flag mapping end*/
}
