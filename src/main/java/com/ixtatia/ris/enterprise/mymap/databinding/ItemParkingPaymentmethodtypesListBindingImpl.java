/*
 * Feeds the list held by a ParkingPaymentMethodTypesList into the RecyclerView of
 * item_parking_paymentmethodtypes_list. setItem registers the item in observer slot 0, stores it,
 * sets dirty bit 0x1 and requests a rebind. A whole-object change notification on the item sets
 * the same bit via onFieldChange. executeBindings snapshots and clears the bits under the lock,
 * reads the current list when any bit of 0x3 is set, and passes it to
 * Bindings.bindItemsToListAdapter. invalidateAll, called from the constructor, sets bit 0x2 so the
 * first pass always runs.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

public class ItemParkingPaymentmethodtypesListBindingImpl extends ItemParkingPaymentmethodtypesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ItemParkingPaymentmethodtypesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the RecyclerView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemParkingPaymentmethodtypesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, reserved for the item.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root so a later bind on that view finds this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2; that bit alone passes the 0x3
                // mask, so the next pass runs.
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList Item) {
        // Moves the slot-0 observer onto the new item; null just unregisters the previous one.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList Item, int fieldId) {
        // A change reported for a single property id is ignored; only a whole-object notification
        // sets bit 0x1.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means updates made during the pass set new bits and cause a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList item = mItem;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> itemList = null;
        // Example: a snapshot of 0x1 from setItem or 0x2 from invalidateAll is nonzero after AND
        // with 0x3, so the adapter call runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item, itemList stays null and is still passed on; how a null list is handled
            // is up to bindItemsToListAdapter.
            if (item != null) {
                // Reads the holder's current list once; no observer is registered on the holder,
                // so a later change in it shows only after another pass.
                itemList = item.getParkingPaymentMethodsTypesList().getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The third argument is null on every pass.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.mboundView1, itemList, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
