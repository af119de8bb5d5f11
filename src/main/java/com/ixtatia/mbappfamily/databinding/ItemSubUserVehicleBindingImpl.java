/*
 * Fills a sub-user row from a VehicleSubUserItem and forwards row clicks to it. setItem marks bit
 * 0x1 and requests a rebind. executeBindings then writes the user name into the text view and, in
 * the setup pass only, attaches mCallback1 to the row. A click goes from mCallback1 into
 * _internalCallbackOnClick, which reads mItem at click time and so reaches whichever item is bound
 * then. Nothing in the item is observed, so a changed user name shows only after setItem or
 * invalidateAll.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;

/** Binds a VehicleSubUserItem to its row: the user's name; a click on the row calls item.onItemClicked(). */
public class ItemSubUserVehicleBindingImpl extends ItemSubUserVehicleBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView mboundView1;
    /**
     * Built once in the constructor and reused for every item, since the item is looked up only
     * when the row is clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSubUserVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 views are mapped: the row at index 0 and the name text at index 1; none has an id, so
        // the base class gets no views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSubUserVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, which does not use it.
        mCallback1 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Sets the setup bit, so the first pass installs the click listener even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is in both masks in executeBindings (0x3 and 0x2), so everything
                // rebinds.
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
            setItem((com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserItem Item) {
        // No observable registration is made for the item; it is only read in the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserItem item = mItem;
        java.lang.String itemUserName = null;

        // Example: setItem alone leaves 0x1 set; 0x3 matches and the name is read again and set,
        // while the 0x2 listener step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemUserName = item.getUserName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Installed once: the listener is the same object for every item, so setting it again
            // would change nothing.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves itemUserName null, which clears the name.
            this.mboundView1.setText(itemUserName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserItem item = mItem;
        // A click with no item bound does nothing.
        if ((item) != (null)) {
            item.onItemClicked();
        }
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
