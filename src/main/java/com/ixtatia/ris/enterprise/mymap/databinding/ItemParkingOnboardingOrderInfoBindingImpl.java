/*
 * Fills the onboarding order-info row with the order date of a ParkingOrderInfoItem, which is the
 * one value bound; the title, the dividers and the image are only located by id and handed to the
 * base class. setItem stores the item, sets dirty bit 0x1 and asks for a rebind, but it registers
 * no observer. Changes inside the item therefore show only when setItem or invalidateAll runs
 * again. executeBindings takes and clears the flags and sets the date text when bit 0x1 or 0x2 is
 * set.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Shows the order date of a ParkingOrderInfoItem.
 */
public class ItemParkingOnboardingOrderInfoBindingImpl extends ItemParkingOnboardingOrderInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id views and their slots: 1 manage_access_title, 2 its divider, 3 order_date_title, 5
        // manage_access_divider; slot 4 is left to the tagged date view and slot 0 to the root.
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.manage_access_title, 1);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.manage_access_title_divider, 2);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.order_date_title, 3);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.manage_access_divider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemParkingOnboardingOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemParkingOnboardingOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the views in its own parameter order (5, 1, 2, 4, 3), not in slot
        // order; a change in that order would cast a view to the wrong type or field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // orderDateDetail is the base's field for slot 4, the only view carrying a binding
        // expression, so its tag is cleared too.
        this.orderDateDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation replaces the flags with 0x2, so the first pass sets the date
                // text even before any item is given.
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOrderInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOrderInfoItem Item) {
        // No observer is registered for the item, which matches the zero field count passed to the
        // base; onFieldChange never hears from it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to handle; false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a flag set by setItem on another thread during the
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingOrderInfoItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
            }
            // A null item sets the text to null. Example: after construction with no item the
            // flags are 0x2, 0x2 & 0x3 != 0, and the date text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateDetail, (item != null ? item.getOrderDate() : null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
