/*
 * Binds the fuel-types section of a station card to a FuelingStationFuelTypesItem. A loader flag
 * switches between a loader and the content, a LiveData description fills a text view, a LiveData
 * list of rows is laid into a container, and two clickable views call back into the item. Each
 * observed source owns one slot and one bit in mDirtyFlags: item 0x1, showLoader 0x2, description
 * 0x4 and fuelTypesList 0x8. Bit 0x10 covers values that never change, here the click listeners.
 * Change callbacks only set bits; executeBindings takes and clears them under the lock and reruns
 * just the groups whose mask meets a set bit.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationFuelTypesItem;

public class ItemFuelingStationFuelTypesBindingImpl extends ItemFuelingStationFuelTypesBinding implements com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topShadow, 7);
        sViewsWithIds.put(R.id.station_fuel_types_title, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each listener wraps this binding together with a source id, 1 for mCallback4 and 2 for
     * mCallback5. A click returns through _internalCallbackOnClick with that id.
     */
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemFuelingStationFuelTypesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of view slots: indices 0 to 6 hold views with bound values, and 7 to 9
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFuelingStationFuelTypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observed local slots are the item, its showLoader, its description and its
        // fuelTypesList, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.containerFuelTypes.setTag(null);
        this.fuelTypesDescription.setTag(null);
        this.iconRefresh.setTag(null);
        this.loaderLayout.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.parkingPaymentmethodTypes.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener(this, 2);
        // Called last, after the listeners exist, so the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet every group in executeBindings tests a mask that contains
                // 0x10, so all views are rebound.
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
            setItem((FuelingStationFuelTypesItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FuelingStationFuelTypesItem Item) {
        // Slot 0 follows the new item. Slots 1 to 3, for its inner fields, are moved in
        // executeBindings when the item bit is processed.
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
                return onChangeItem((FuelingStationFuelTypesItem) object, fieldId);
            case 1 :
                // Each case receives the object registered in that slot and only marks its bit;
                // the view work waits for executeBindings.
                return onChangeItemShowLoader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemFuelTypesList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(FuelingStationFuelTypesItem Item, int fieldId) {
        // Property-specific notices from the item are ignored; only BR._all marks it dirty, so the
        // item must report changes as a whole to refresh the section.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowLoader(androidx.databinding.ObservableBoolean ItemShowLoader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFuelTypesList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ItemFuelTypesList, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Working on a local copy of mItem keeps the whole pass on one item even if setItem runs
        // meanwhile.
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationFuelTypesItem item = mItem;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> itemFuelTypesListGetValue1 = null;
        int itemShowLoaderGetMDescriptionGONEItemShowLoaderGetViewVISIBLEViewGONE3 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDescription = null;
        int itemShowLoaderGetViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean itemShowLoader = null;
        boolean itemShowLoaderGetInt0 = false;
        int itemShowLoaderGetMDescriptionGONEItemShowLoaderGetViewVISIBLEViewGONE2 = 0;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> itemFuelTypesList = null;
        java.lang.String itemDescriptionGetValue0 = null;

        // 0x1f is the union of all five bits; when none is set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x13 means the item, showLoader or a full invalidate.
            if ((dirtyFlags & 0x13L) != 0) {

                if (item != null) {
                    // read item.showLoader
                    itemShowLoader = item.getShowLoader();
                }
                // Re-registers slot 1 on the current ObservableBoolean in place of the previous
                // one, so toggling it later sets bit 0x2; with a null item nothing is observed.
                updateRegistration(1, itemShowLoader);


                // With no item or no flag, showLoader counts as false, so the content shows and
                // the loader is hidden.
                if (itemShowLoader != null) {
                    // read item.showLoader.get()
                    itemShowLoaderGetInt0 = itemShowLoader.get();
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if(itemShowLoaderGetInt0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read item.showLoader.get() ? View.VISIBLE : View.GONE
                itemShowLoaderGetMDescriptionGONEItemShowLoaderGetViewVISIBLEViewGONE2 = ((itemShowLoaderGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showLoader.get() ? View.INVISIBLE : View.VISIBLE
                itemShowLoaderGetViewINVISIBLEViewVISIBLE = ((itemShowLoaderGetInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read item.showLoader.get() ? View.GONE : View.VISIBLE
                itemShowLoaderGetMDescriptionGONEItemShowLoaderGetViewVISIBLEViewGONE3 = ((itemShowLoaderGetInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Example: a new description value sets only 0x4. Of the data groups, only this one
            // (mask 0x15) then runs, and below only setText is called.
            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                }
                // The LiveData in slot 2 delivers changes only while the binding has an active
                // lifecycle owner.
                updateLiveDataRegistration(2, itemDescription);


                if (itemDescription != null) {
                    // read item.description.getValue()
                    itemDescriptionGetValue0 = itemDescription.getValue();
                }
            }
            // Mask 0x19 means the item, the list LiveData or a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // read item.fuelTypesList
                    itemFuelTypesList = item.getFuelTypesList();
                }
                updateLiveDataRegistration(3, itemFuelTypesList);


                // A null list LiveData, or one with no value yet, leaves the list null, and that
                // null is still passed to bindItemsToLayout.
                if (itemFuelTypesList != null) {
                    // read item.fuelTypesList.getValue()
                    itemFuelTypesListGetValue1 = itemFuelTypesList.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Example: showLoader true makes containerFuelTypes INVISIBLE, which keeps its space,
            // fuelTypesDescription GONE and loaderLayout VISIBLE. False makes them VISIBLE,
            // VISIBLE and GONE.
            this.containerFuelTypes.setVisibility(itemShowLoaderGetViewINVISIBLEViewVISIBLE);
            this.fuelTypesDescription.setVisibility(itemShowLoaderGetMDescriptionGONEItemShowLoaderGetViewVISIBLEViewGONE3);
            this.loaderLayout.setVisibility(itemShowLoaderGetMDescriptionGONEItemShowLoaderGetViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindItemsToLayout(this.containerFuelTypes, itemFuelTypesListGetValue1);
        }
        // Listeners are attached only on a full invalidate (0x10) because they do not depend on
        // the item; they read mItem at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.iconRefresh.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null description, from a null item or an unset LiveData, is passed through to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDescriptionGetValue0);
        }
    }
    /**
     * Dispatches clicks by source id: 1 comes from iconRefresh and calls onRefreshClick, and 2
     * comes from mboundView3 and calls onInfoClick.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationFuelTypesItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                // Reading mItem once into a local makes the null check and the call use the same
                // object; with no item the click does nothing.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onRefreshClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationFuelTypesItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onInfoClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.showLoader
        flag 2 (0x4L): item.description
        flag 3 (0x8L): item.fuelTypesList
        flag 4 (0x10L): null
    flag mapping end*/
}
