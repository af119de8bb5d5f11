/*
 * Fills the plug type list from a PlugTypesItem whose items are held in a MutableLiveArrayList.
 * setItem and changes of that LiveData set dirty bits and ask for a rebind. executeBindings then
 * reads the current items, moves the observer onto the current LiveData and hands the value to
 * bindItemsToListAdapter. mDirtyFlags is only touched inside synchronized(this), so bits set
 * during a bind are kept for the next pass.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;

/**
 * Binds a PlugTypesItem: its plug type elements in the list. Dirty bits: 0x1 item.items, 0x2 item, 0x4 full rebind.
 */
public class ItemMyChargingStationsPlugTypesBindingImpl extends ItemMyChargingStationsPlugTypesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemMyChargingStationsPlugTypesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers two views: the root frame at index 0 and the list at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationsPlugTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot: 0 item.items.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.plugTypesList.setTag(null);
        setRootTag(root);
        // Replaces the field initializer's all-ones value with 0x4, which passes the 0x7 mask, so
        // the first bind hands the list its items.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already runs the only block in
                // executeBindings.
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
        // Only BR.item is accepted and returns true; any other id changes nothing and returns
        // false. A value of another type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 lies in 0x7, so a new item re-reads its items and moves slot 0 onto its
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items LiveData. Only BR._all marks 0x1, returning true so that the base
        // class schedules a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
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
            // Reading and clearing under one lock means a change made during this bind sets fresh
            // bits and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem item = mItem;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem> itemItems = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem> itemItemsGetValue = null;

        // Every bit this class sets (0x1, 0x2 and 0x4) lies in 0x7, so any change re-reads the
        // items and passes them to the list again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.items
                    itemItems = item.getItems();
                }
                // Called with null too, so slot 0 stops observing the previous item's list.
                updateLiveDataRegistration(0, itemItems);
                if (itemItems != null) {
                    // read item.items.getValue()
                    itemItemsGetValue = itemItems.getValue();
                }
            // The list receives null when there is no item or the items have no value.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.plugTypesList, itemItemsGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
