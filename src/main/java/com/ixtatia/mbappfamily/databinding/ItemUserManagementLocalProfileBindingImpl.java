/*
 * Keeps a profile-name text view in step with a VehicleLocalProfileItem that is held as the
 * binding variable. Setting the item, or a change reported by the item or by its localProfileName
 * field, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, reads the name and writes it to the text view. The item is observed
 * under local field id 0 and its name field under id 1. The name field's registration is renewed
 * on each rebind, so a replaced field object is followed.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ItemUserManagementLocalProfileBindingImpl extends ItemUserManagementLocalProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the image view's resource id against slot 2, so mapBindings puts that view at
        // bindings[2], which is the slot the constructor passes on as the image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_image_local_profile, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUserManagementLocalProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the size of the bindings array: slot 0 for the root layout, 1 for the
        // name text view and 2 for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUserManagementLocalProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects, matching local field ids 0 (item) and 1
        // (item.localProfileName) handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        this.localProfileName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets every dirty bit before any item exists, so the first pass writes the text even if
        // setItem is never called (the text becomes null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed because bit 0x4 alone already passes the
                // 0x7 test in executeBindings, and the whole binding is re-run.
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
        // Only BR.item is accepted; any other id returns false, so the caller learns that this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleLocalProfileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleLocalProfileItem Item) {
        // Swaps the observed object at local id 0 to the new item, and stops observing the old
        // one, before the field is replaced.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Uses OR so that bits already pending from other changes are kept until
            // executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field id that is neither 0 nor 1 is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleLocalProfileItem) object, fieldId);
            case 1 :
                return onChangeItemLocalProfileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleLocalProfileItem Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty; a change reported for
        // any single property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLocalProfileName(androidx.databinding.ObservableField<java.lang.String> ItemLocalProfileName, int fieldId) {
        // ObservableField.set reports BR._all, so a new name string set on the field lands here
        // and sets bit 0x2.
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
            // Copying and zeroing the flags inside the lock means a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleLocalProfileItem Item = mItem;
        java.lang.String itemLocalProfileNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> ItemLocalProfileName = null;

        // The mask 0x7 covers all three bits, so any change re-reads the name; for example,
        // dirtyFlags 0x2 (only the name changed) still enters.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Item != null) {
                    // read Item.localProfileName
                    ItemLocalProfileName = Item.getLocalProfileName();
                }
                // Registers whatever field was just read, and registers null when the item is
                // null, which drops observation of the previous item's field.
                updateRegistration(1, ItemLocalProfileName);


                if (ItemLocalProfileName != null) {
                    // read Item.localProfileName.get()
                    itemLocalProfileNameGet = ItemLocalProfileName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null item or a null field, itemLocalProfileNameGet stays null and the text
            // view is given null.
            this.localProfileName.setText(itemLocalProfileNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.localProfileName
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
