/*
 * Binds a FuelingFavoriteStationListItem to the favorite station row: the constructor locates the
 * views, creates two click callbacks and requests a full first binding. Changes are recorded as
 * bits in mDirtyFlags by setItem, invalidateAll and onFieldChange, which reacts when the item or
 * its distance LiveData reports a change. executeBindings copies and clears those bits under the
 * lock, then refreshes only the views that depend on them. Clicks on the row and on the delete
 * button come back through _internalCallbackOnClick, which forwards them to the current item.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

public class ItemFuelingFavoriteStationBindingImpl extends ItemFuelingFavoriteStationBinding implements com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to array slots 8 to 10; the views
        // with expressions fill slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.distance_marker_icon, 8);
        sViewsWithIds.put(R.id.dot_divider_1, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemFuelingFavoriteStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-slot array, one slot for each
        // view that is either bound or listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFuelingFavoriteStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed sources: local field 0 is the item, local field 1 is its
        // distance LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.ixtatia.ris.enterprise.mymap.ui.view.FuelPriceView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[7]
            );
        // Clearing the tags removes the binding markers that let mapBindings find these views.
        this.favoriteDelete.setTag(null);
        this.favoriteFuelPrice.setTag(null);
        this.fuelPrice.setTag(null);
        this.fuelingSpotDistance.setTag(null);
        this.fuelingSpotsAddress.setTag(null);
        this.fuelingSpotsTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFuelingStationAvailability.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass; without it nothing is shown or made clickable until another
        // dirty bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x4 is enough for a full refresh, because every mask tested in
                // executeBindings contains it: 0x4 & 0x7, 0x4 & 0x5 and 0x4 & 0x4 are all nonzero.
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
            setItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingFavoriteStationListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingFavoriteStationListItem Item) {
        // Moves the change observer from any previous item to this one, so onFieldChange hears
        // notifications from the current item only.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread name, address, price, price visibility,
            // availability text and color, and distance, but does not reattach the click
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true makes ViewDataBinding schedule a rebind; false means the
                // notification is ignored.
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingFavoriteStationListItem) object, fieldId);
            case 1 :
                return onChangeItemDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingFavoriteStationListItem Item, int fieldId) {
        // Only BR._all counts, so a notification about a single property of the item does not
        // refresh the row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDistance, int fieldId) {
        // LiveData changes are reported with BR._all, so every new distance value sets bit 0x2.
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
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvailabilityText = null;
        int itemAvailabilityColor = 0;
        java.lang.String itemName = null;
        java.lang.String itemAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDistance = null;
        com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingPrice itemPrice = null;
        int colorFromResourceItemAvailabilityColor = 0;
        java.lang.String itemDistanceGetValue = null;
        boolean itemPriceVisibility = false;
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingFavoriteStationListItem item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a new distance alone gives 0x2, and 0x2 & 0x5 is 0, so the other item
            // properties are not reread and only the distance text is updated.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.availabilityText
                    itemAvailabilityText = item.getAvailabilityText();
                    // read item.name
                    itemName = item.getName();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.availabilityColor
                    itemAvailabilityColor = item.getAvailabilityColor();
                    // read item.priceVisibility()
                    itemPriceVisibility = item.priceVisibility();
                }

                // A zero color id is never resolved, so with no item or no color the availability
                // text receives color value 0.
                if (itemAvailabilityColor != 0) {
                    colorFromResourceItemAvailabilityColor = ContextCompat.getColor(getRoot().getContext(), itemAvailabilityColor);
                }
            }
            // read - item.distance
            itemDistance = (item != null) ? item.getDistance() : null;
            // Re-registering on every pass follows the item to its current distance LiveData;
            // updates are observed only while the binding has a lifecycle owner.
            updateLiveDataRegistration(1, itemDistance);

            // read - item.distance.getValue()
            itemDistanceGetValue = (itemDistance != null) ? itemDistance.getValue() : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on the 0x4 pass that follows invalidateAll; they read
            // mItem at click time, so a new item needs no new listener.
            this.favoriteDelete.setOnClickListener(mCallback14);
            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.favoriteFuelPrice.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemPriceVisibility));
            com.ixtatia.ris.enterprise.mymap.utils.bindings.FuelPriceBindingsKt.setFuelingPrice(this.fuelPrice, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fuelingSpotsAddress, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fuelingSpotsTitle, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFuelingStationAvailability, itemAvailabilityText);
            this.tvFuelingStationAvailability.setTextColor(colorFromResourceItemAvailabilityColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fuelingSpotDistance, itemDistanceGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingFavoriteStationListItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                // mItem is read once into a local, so the null check and the call act on the same
                // object even if setItem runs meanwhile; with no item the click does nothing.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onItemClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingFavoriteStationListItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onDeleteClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.distance
        flag 2 (0x4L): null
    flag mapping end*/
}
