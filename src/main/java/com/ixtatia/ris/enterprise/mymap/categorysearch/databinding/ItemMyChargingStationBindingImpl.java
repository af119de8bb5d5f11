/*
 * Binds a MyChargingStationItem to a list row. The item's name, address and distance LiveData fill
 * the title, address and distance texts, and a click on the edit icon calls onClick on the current
 * item. There are four observable slots: the item (0, bit 0x1), address (1, 0x2), name (2, 0x4)
 * and distance (3, 0x8); invalidateAll sets 0x10. Each text is read and set only when its own
 * LiveData bit, the item bit or the full-refresh bit is set, so one changed LiveData touches one
 * view.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class ItemMyChargingStationBindingImpl extends ItemMyChargingStationBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the two untagged icons slots 5 and 6. The constructor reads them as stationIcon
        // and distanceIcon.
        sViewsWithIds.put(R.id.station_icon, 5);
        sViewsWithIds.put(R.id.distance_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public ItemMyChargingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 7: the root at 0, the four tagged views at 1 to 4, and the two icons at 5 and
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            );
        // Clears the tags used to find these views during mapping.
        this.address.setTag(null);
        this.distance.setTag(null);
        this.edit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used by executeBindings (0x1f, 0x13, 0x15, 0x19 and 0x10),
                // so it forces every update.
                mDirtyFlags = 0x10L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem Item) {
        // Moves the slot 0 observer to the new item, or drops it on null, before the field
        // changes.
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
        // Slot numbers here match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem) object, fieldId);
            case 1 :
                return onChangeItemAddress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemName((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemDistance((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem Item, int fieldId) {
        // Only BR._all marks the binding dirty. Single-property notifications are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAddress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDistance(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes made during the update set bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemName = null;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem Item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemDistance = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemAddress = null;
        java.lang.String itemAddressGetValue = null;
        java.lang.String itemNameGetValue = null;
        java.lang.String itemDistanceGetValue = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Example: if only the address LiveData posts, the flags are 0x2. 0x2 & 0x13 is
                // nonzero, while 0x2 & 0x15 and 0x2 & 0x19 are zero, so only the address is read
                // and set.
                if ((dirtyFlags & 0x13L) != 0) {

                    if (Item != null) {
                        // read Item.address
                        itemAddress = Item.getAddress();
                    }

                    // Re-registers slot 1 each pass, so the observer follows the current item's
                    // address LiveData. A null item leaves the slot unobserved.
                    updateLiveDataRegistration(1, itemAddress);


                    if (itemAddress != null) {
                        // read Item.address.getValue()
                        itemAddressGetValue = itemAddress.getValue();
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                    if (Item != null) {
                        // read Item.name
                        itemName = Item.getName();
                    }

                    // Same re-registration, for slot 2 and the name LiveData.
                    updateLiveDataRegistration(2, itemName);


                    if (itemName != null) {
                        // read Item.name.getValue()
                        itemNameGetValue = itemName.getValue();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                    if (Item != null) {
                        // read Item.distance
                        itemDistance = Item.getDistance();
                    }

                    // Same re-registration, for slot 3 and the distance LiveData.
                    updateLiveDataRegistration(3, itemDistance);


                    if (itemDistance != null) {
                        // read Item.distance.getValue()
                        itemDistanceGetValue = itemDistance.getValue();
                    }
                }
        }
        // Uses the same 0x13 mask as the read above, so itemAddressGetValue is freshly read
        // whenever it is applied.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, itemAddressGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, itemDistanceGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is fixed, so it is attached only on a full refresh.
            this.edit.setOnClickListener(mCallback42);
        }
        // The 0x15 mask matches the name read, so the title never receives a stale value.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemNameGetValue);
        }
    }
    // callback impls
    // item  -  Item.onClick()
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean ItemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem Item = mItem;



        // A click on edit while no item is set does nothing.
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {



            Item.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
