/*
 * Binds a BookingItem into a LinearLayout that holds two buttons and a ProgressBar. Besides the
 * item itself, it observes the item's getBookingPrerequisiteInProgress LiveData in local field
 * slot 0. A change to that value therefore sets bit 0x1 and triggers a rebind without a new
 * setItem. executeBindings takes and clears the bits in mDirtyFlags under the lock, rereads the
 * item and its LiveData, and updates the button's enabled state and the spinner. Clicks go through
 * OnClickListener wrappers with source ids 1 and 2.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds a BookingItem: the book button is enabled as the item says, a spinner shows while the booking
 * prerequisites are checked, and the two buttons call the item.
 */
public class ItemParkingBookingBindingImpl extends ItemParkingBookingBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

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
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemParkingBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views, in array order: root, the button wired to onBookingClicked, the
        // spinner, and the button wired to onSettingsClicked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemParkingBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the prerequisite LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x4. It lies inside the 0x7 mask, so a full
                // refresh also rereads the item and its LiveData.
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks a new item; the next executeBindings moves the LiveData observation
            // over to the new item's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBookingPrerequisiteInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBookingPrerequisiteInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ItemValue, int fieldId) {
        // Setting 0x1 and returning true lets the base class schedule a rebind; other field ids
        // are ignored.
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
        com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem item = mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemLive0 = null;
        java.lang.Boolean itemValue0 = null;

        // Example: if only the LiveData changed, the flags are 0x1. Then 0x1 & 0x7 is nonzero, so
        // the enabled state and spinner are recomputed, while 0x1 & 0x4 is zero, so the listeners
        // stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.getBookingPrerequisiteInProgress()
                itemLive0 = item.getBookingPrerequisiteInProgress();
            }
            // Runs even when itemLive0 is null, so a null item or null LiveData drops the previous
            // observation in slot 0.
            updateLiveDataRegistration(0, itemLive0);
            if (itemLive0 != null) {
                itemValue0 = itemLive0.getValue();
            }
            // safeUnbox turns a null Boolean into false, so with no item the button is disabled.
            this.mboundView1.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox((item != null ? item.getEnabled() : false)));
            // A null item, a null LiveData or a null value all unbox to false, so the spinner is
            // GONE and gives up its layout space.
            this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(itemValue0) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh; both listeners read mItem at click time.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem item = mItem;
                // A click with no bound item is ignored.
                if (item != null) {
                    item.onBookingClicked();
                }
                break;
            }
            case 2: {
                com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem item = mItem;
                // Same null guard as the booking button.
                if (item != null) {
                    item.onSettingsClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getBookingPrerequisiteInProgress()
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
