/*
 * Concrete binding for the green charging row. A static table gives four views that carry ids
 * fixed slots 1 to 4, with the root at slot 0. The constructor hands those views to the superclass
 * and keeps the root LinearLayout. setItem stores the item and sets bit 0x1, invalidateAll sets
 * 0x2, and executeBindings reads and clears both bits under the lock. The binding declares zero
 * observable slots, so onFieldChange always returns false.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * The green charging row; its layout binds nothing of the item.
 */
public class ItemGreenChargingBindingImpl extends ItemGreenChargingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression still need slots so the superclass can
        // receive them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers fix the bindings indexes read in the constructor. Changing one here
        // requires the same change there.
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.top_shadow, 1);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.icon, 2);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.title, 3);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.divider, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGreenChargingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 5 covers the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGreenChargingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are declared. The views are passed in the superclass constructor's
        // parameter order, which is slot 4, 2, 3, 1, not slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 together with 0x1 forms the 0x3 mask tested in executeBindings.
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.GreenChargingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.GreenChargingItem Item) {
        // The item is not registered for change events, so only a new setItem call sets bit 0x1.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them in one locked step so a concurrent setItem schedules a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.GreenChargingItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
