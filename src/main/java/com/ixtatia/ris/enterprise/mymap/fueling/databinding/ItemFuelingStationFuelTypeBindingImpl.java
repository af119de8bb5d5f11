/*
 * Binds one fuel-type row, a ConstraintLayout root holding a FuelPriceView and a TextView, to a
 * single FuelingStationFuelTypeItem. setItem, or a whole-object change notice from the item, sets
 * bit 0x1 of mDirtyFlags and asks for a rebind. executeBindings later takes and clears the flags
 * under the object lock, then pushes the item's price and text resource id to the two views. Bit
 * 0x2 stands for values that do not depend on the item. Only invalidateAll sets it, and the
 * constructor calls invalidateAll once, so the first pass fills every view.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationFuelTypeItem;

public class ItemFuelingStationFuelTypeBindingImpl extends ItemFuelingStationFuelTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemFuelingStationFuelTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views of the layout into an array indexed 0 to 2, and
        // the private constructor casts these into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFuelingStationFuelTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local slots; only slot 0, the item, is used.
        super(bindingComponent, root, 1
            , (com.ixtatia.ris.enterprise.mymap.ui.view.FuelPriceView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.fuelPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFuelType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((FuelingStationFuelTypeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FuelingStationFuelTypeItem Item) {
        // Moves the change listener from the previous item to this one in slot 0, so later change
        // notices from it arrive at onFieldChange.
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
                return onChangeItem((FuelingStationFuelTypeItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for all properties (BR._all) marks the item dirty. A notice for a
     * single property id returns false and causes no rebind.
     */
    private boolean onChangeItem(FuelingStationFuelTypeItem Item, int fieldId) {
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
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationFuelTypeItem item = mItem;
        int itemFuelTypeTextResIdInt0 = 0;
        com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingPrice itemPrice = null;
        java.lang.Integer itemFuelTypeTextResId = null;

        // 0x3 covers both an item change and a full invalidate. Example: after setItem alone
        // dirtyFlags is 0x1, so this block runs and the black-colour block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both values stay null; safeUnbox then turns the null resource
                // id into 0, and the null price is passed on as is.
                if (item != null) {
                    // read item.fuelTypeTextResId
                    itemFuelTypeTextResId = item.getFuelTypeTextResId();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.fuelTypeTextResId)
                itemFuelTypeTextResIdInt0 = androidx.databinding.ViewDataBinding.safeUnbox(itemFuelTypeTextResId);
            com.ixtatia.ris.enterprise.mymap.utils.bindings.FuelPriceBindingsKt.setFuelingPrice(this.fuelPrice, itemPrice);
            com.ixtatia.ris.enterprise.mymap.utils.bindings.TextViewBindingsKt.setTextResourceId(this.textFuelType, itemFuelTypeTextResIdInt0);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set, that is after invalidateAll, because this value is a
            // constant and need not be reapplied when the item changes.
            com.ixtatia.ris.enterprise.mymap.utils.bindings.FuelPriceBindingsKt.setFuelingPriceBlackColor(this.fuelPrice, true);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
