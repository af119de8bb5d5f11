/*
 * Keeps three TextViews in step with an AddressItem's address, duration and distance LiveData
 * values. setItem() stores the item and sets bit 0x8. executeBindings() then reads the three
 * LiveData objects, registers each in its own slot (0, 1, 2), and writes their current values as
 * text. When a registered LiveData reports a change, onFieldChange() routes it by slot to a
 * handler that sets bit 0x1, 0x2 or 0x4, and the next pass rebinds. Any pass that runs, for any of
 * the five bits, rewrites all three texts.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Shows an AddressItem's address, driving time and distance as they come in.
 */
public class ItemAddressBindingImpl extends ItemAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 views are the LinearLayout root at index 0 and the three TextViews at indexes 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observed LiveData. The item itself takes no slot.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full rebind and falls inside the 0x1f mask. The first pass
                // therefore reads the item and writes all three texts, each null while no item is
                // set.
                mDirtyFlags = 0x10L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem Item) {
        // Unlike its LiveData fields, the item object is not observed. Only bit 0x8 records the
        // new reference.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the order of the updateLiveDataRegistration calls in
                // executeBindings: 0 is address, 1 is duration and 2 is distance.
                return onChangeItemAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemDistance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAddress(androidx.lifecycle.LiveData<java.lang.String> ItemValue, int fieldId) {
        // Only BR._all sets bit 0x1. Any other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDuration(androidx.lifecycle.LiveData<java.lang.String> ItemValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDistance(androidx.lifecycle.LiveData<java.lang.String> ItemValue, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem item = mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemLive0 = null;
        java.lang.String itemValue0 = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLive1 = null;
        java.lang.String itemValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLive2 = null;
        java.lang.String itemValue2 = null;

        // 0x1f covers all five bits, so any single change refreshes every text. For example, a new
        // distance value sets only 0x4, yet 0x4 & 0x1f is nonzero, so all three LiveData are read
        // again.
        if ((dirtyFlags & 0x1fL) != 0) {
            // With a null item the three locals stay null. The registrations below then drop the
            // old observers and all three texts are cleared.
            if (item != null) {
                // read item.getAddress()
                itemLive0 = item.getAddress();
                // read item.getDuration()
                itemLive1 = item.getDuration();
                // read item.getDistance()
                itemLive2 = item.getDistance();
            }
            // Registering before reading keeps the slot attached to whatever LiveData the item
            // returns now, including a different one after setItem().
            updateLiveDataRegistration(0, itemLive0);
            if (itemLive0 != null) {
                itemValue0 = itemLive0.getValue();
            }
            updateLiveDataRegistration(1, itemLive1);
            if (itemLive1 != null) {
                itemValue1 = itemLive1.getValue();
            }
            updateLiveDataRegistration(2, itemLive2);
            if (itemLive2 != null) {
                itemValue2 = itemLive2.getValue();
            }
            // Index 1 shows the address, 2 the duration and 3 the distance, in the order the
            // values were read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemValue0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemValue2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getAddress()
        flag 1 (0x2L): item.getDuration()
        flag 2 (0x4L): item.getDistance()
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
