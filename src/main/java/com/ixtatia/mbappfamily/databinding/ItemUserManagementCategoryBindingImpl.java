/*
 * Shows a category item's title in the text view that is this row's root, using data binding's
 * dirty-flag and deferred-rebind cycle. The constructor maps that one view, marks everything dirty
 * and requests a rebind. setItem, or setVariable with BR.item, stores the item and sets its bit.
 * executeBindings later takes and clears the bits under the lock and writes the title. The flag
 * word is the one piece of state that the setter, invalidateAll, hasPendingBindings and
 * executeBindings share, so each of them reads or writes it inside synchronized(this).
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;

/** Binds a VehicleSubUserCategoryItem to its heading row: the section's title. */
public class ItemUserManagementCategoryBindingImpl extends ItemUserManagementCategoryBinding {

    /**
     * Both stay null, so mapBindings looks for no included layouts and no extra ids and collects
     * only the root, which lands in bindings[0].
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView mboundView0;

    public ItemUserManagementCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of slots mapBindings fills; the private constructor reads the single
        // slot, the root text view, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemUserManagementCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first pass writes the text even if no item is ever
        // set, in which case the view gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for invalidateAll; executeBindings tests the mask 0x3, so this
                // bit alone is enough for a full rebind.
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
            setItem((com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserCategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserCategoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any pending invalidateAll bit: 0x2 becomes 0x3, and either bit makes
            // executeBindings write the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 local fields, so no observable field is watched and no
        // field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are read and zeroed under the same lock that setItem takes, a
            // setItem racing with this pass sets a fresh bit and gets its own rebind instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserCategoryItem item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves itemTitle null, so the view is cleared rather than keeping
                // the previous item's title.
                if (item != null) {
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setText(itemTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
