/*
 * Binds a ParkingCostItem to the parking layout by rendering the item's costs list into the
 * LinearLayout test123. The item is observed as local field 0 and its costs LiveData as field 1. A
 * change to either, or invalidateAll, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads the current list and hands it to LayoutBindings.bindItemsToLayout.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemChargingPointParkingBindingImpl extends ItemChargingPointParkingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // navigateTo is mapped by its id to array index 2. It carries no bound value, so the
        // constructor leaves its tag alone, unlike the other two views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigateTo, 2);
    }

    public ItemChargingPointParkingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointParkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: the item and its costs. The array order differs from the parameter
        // order: index 0 is the FrameLayout root, 1 the LinearLayout and 2 the text view.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.creditRoot.setTag(null);
        this.test123.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag and falls inside the 0x7 mask, so the first pass
                // binds the costs list.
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem) variable);
        }
        else {
            // Any id other than BR.item is reported as not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem Item) {
        // Observation moves from the previous item to this one before the field changes.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem) object, fieldId);
            case 1 :
                return onChangeItemCosts((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem Item, int fieldId) {
        // Only BR._all counts. Other property ids return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCosts(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ItemCosts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a change that arrives mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ItemCosts = null;
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem item = mItem;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ItemCostsGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.costs
                    ItemCosts = item.getCosts();
                }
                // This runs even when item is null, so the previous item's costs LiveData stops
                // being observed.
                updateLiveDataRegistration(1, ItemCosts);


                if (ItemCosts != null) {
                    // read item.costs.getValue()
                    ItemCostsGetValue = ItemCosts.getValue();
                }
        }
        // Every flag leads to this one write, so any change rebuilds the layout. The list is null
        // when the item, its costs or the current value is null, and bindItemsToLayout receives
        // that null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindItemsToLayout(this.test123, ItemCostsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.costs
        flag 2 (0x4L): null
    flag mapping end*/
}
