/*
 * Concrete binding for the nearby row, with three dirty bits: 0x1 for the item's LiveData list,
 * 0x2 for the item and 0x4 for a full invalidate. setItem sets 0x2, and an emission of the
 * LiveData that item.getItems() returns reaches onFieldChange through slot 0 and sets 0x1. When
 * any bit is set, executeBindings re-reads that LiveData, moves the slot-0 observer onto it, and
 * passes its current list to LayoutBindings.bindItemsToLayout for the inner LinearLayout.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Lays out a NearByItem's elements, one view each.
 */
public class ItemNearbyBindingImpl extends ItemNearbyBinding {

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
    private final android.widget.LinearLayout mboundView1;

    public ItemNearbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of size 2 holds the root LinearLayout at 0 and the inner LinearLayout that
        // receives the items at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to locate the inner view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x7 mask in executeBindings and forces a full rebind.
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByItem Item) {
        // The item is not observed directly. Only the LiveData it returns from getItems() is
        // registered, inside executeBindings.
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
                // Slot 0 only ever holds the LiveData registered in executeBindings, so the cast
                // holds.
                return onChangeItemItems((androidx.lifecycle.LiveData<java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemItems(androidx.lifecycle.LiveData<java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>> ItemValue, int fieldId) {
        // An emission arrives as BR._all. Setting 0x1 and returning true lets the base class
        // schedule a rebind.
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
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByItem item = mItem;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>> itemLive0 = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> itemValue0 = null;

        // For example, an emission alone leaves dirtyFlags at 0x1, and 0x1 & 0x7 = 1, so the list
        // is re-bound even though the item is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.getItems()
                itemLive0 = item.getItems();
            }
            // Re-registered on every pass so that a new item's LiveData replaces the old one. Null
            // clears the slot.
            updateLiveDataRegistration(0, itemLive0);
            if (itemLive0 != null) {
                // The value stays null while the LiveData has not emitted.
                itemValue0 = itemLive0.getValue();
            }
            // Receives null when there is no item, no LiveData or no list yet. Only mboundView1 is
            // filled, not the root.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindItemsToLayout(this.mboundView1, itemValue0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getItems()
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
