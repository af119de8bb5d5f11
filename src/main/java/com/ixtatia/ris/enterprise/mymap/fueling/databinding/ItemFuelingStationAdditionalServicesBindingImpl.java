/*
 * Binds the additional-services section. An AdditionalServicesItem supplies a services list, a
 * shouldExpand flag and an isServicesExpanded LiveData. The binding passes the list to
 * bindItemsToConstraintLayout for serviceItems, shows or hides the expand icon from shouldExpand,
 * and picks the arrow drawable and servicesGroup visibility from the LiveData value. Dirty bits
 * are 0x1 for an item change, 0x2 for a LiveData change and 0x4 for a full invalidation, and
 * executeBindings refreshes only what the set bits touch. Clicks on the header and on the expand
 * icon both end in item.onExpandAction().
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.AdditionalServicesItem;

import java.util.List;

public class ItemFuelingStationAdditionalServicesBindingImpl extends ItemFuelingStationAdditionalServicesBinding implements com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topShadow, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group servicesGroup;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener expandIconClickListener;
    /**
     * Both listeners target this object, and the source id each carries, 1 for the header and 2
     * for the expand icon, selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener headerClickListener;

    public ItemFuelingStationAdditionalServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 is the root, 1 the header, 2 the expand icon, 3 serviceItems,
        // 4 servicesGroup, 5 topShadow and 6 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFuelingStationAdditionalServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields are used: 0 is the item and 1 is its isServicesExpanded
        // LiveData.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.expandIcon.setTag(null);
        this.header.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.servicesGroup = (androidx.constraintlayout.widget.Group) bindings[4];
        this.servicesGroup.setTag(null);
        this.serviceItems.setTag(null);
        setRootTag(root);
        // listeners
        expandIconClickListener = new com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener(this, 2);
        headerClickListener = new com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x5 and 0x7 tests, so a full invalidation
                // refreshes everything and also attaches the click listeners.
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
            setItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.AdditionalServicesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AdditionalServicesItem Item) {
        // Registers the new item as local field 0; its isServicesExpanded LiveData is registered
        // separately as field 1 in executeBindings.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.AdditionalServicesItem) object, fieldId);
            case 1 :
                // Field 1 is the LiveData registered in executeBindings, which is why this cast
                // matches it.
                return onChangeItemIsServicesExpanded((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.AdditionalServicesItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks only bit 0x2, so the arrow and servicesGroup are refreshed without calling
     * bindItemsToConstraintLayout again.
     */
    private boolean onChangeItemIsServicesExpanded(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsServicesExpanded, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // this pass set bits for the next one.
            mDirtyFlags = 0;
        }
        boolean itemShouldExpand = false;
        android.graphics.drawable.Drawable expandIconAndroidGraphicsDrawableDrawableNull = null;
        int serviceItemsVisibility = 0;
        List itemServices = null;
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.AdditionalServicesItem item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsServicesExpanded = null;
        java.lang.Boolean ItemIsServicesExpandedGetValue = null;
        boolean ItemIsServicesExpandedGetValue1 = false;
        int serviceItemsVisibility1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Bit 0x1 or 0x4 (an item change or a full invalidation) re-reads services and
            // shouldExpand; a LiveData change alone (0x2) skips this block.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.services
                        itemServices = item.getServices();
                        // read item.shouldExpand
                        itemShouldExpand = item.getShouldExpand();
                    }
                    if((dirtyFlags & 0x5L) != 0) {
                        // Sets branch bits 0x100 or 0x80 in the local copy only; they are not
                        // written back to mDirtyFlags.
                        if(itemShouldExpand) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read itemShouldExpand ? View.VISIBLE : View.GONE
                    serviceItemsVisibility1 = ((itemShouldExpand) ? (0) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    // Any of the three bits re-reads the LiveData, because a new item can bring a
                    // different LiveData instance.
                    if (item != null) {
                        // read item.isServicesExpanded
                        itemIsServicesExpanded = item.isServicesExpanded();
                    }
                    // Moves local field 1 onto the current LiveData, so its updates reach
                    // onChangeItemIsServicesExpanded; with a null item, null is registered. Data
                    // binding only observes a LiveData once a lifecycle owner has been set on the
                    // binding.
                    updateLiveDataRegistration(1, itemIsServicesExpanded);


                    if (itemIsServicesExpanded != null) {
                        // read item.isServicesExpanded.getValue()
                        ItemIsServicesExpandedGetValue = itemIsServicesExpanded.getValue();
                    }


                    // read safeUnbox(item.isServicesExpanded.getValue())
                    ItemIsServicesExpandedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ItemIsServicesExpandedGetValue);
                    if((dirtyFlags & 0x7L) != 0) {
                        if(ItemIsServicesExpandedGetValue1) {
                                dirtyFlags |= 0x50L;
                        }
                        else {
                                dirtyFlags |= 0x28L;
                        }
                    }


                    // read safeUnbox(item.isServicesExpanded.getValue()) ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down
                    expandIconAndroidGraphicsDrawableDrawableNull = AppCompatResources.getDrawable(this.expandIcon.getContext(), ItemIsServicesExpandedGetValue1 ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);



                    // read safeUnbox(item.isServicesExpanded.getValue()) ? View.VISIBLE : View.GONE
                    serviceItemsVisibility = ((ItemIsServicesExpandedGetValue1) ? (0) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full invalidation, and the same objects serve every
        // later item.
        if ((dirtyFlags & 0x4L) != 0) {

            this.expandIcon.setOnClickListener(expandIconClickListener);
            this.header.setOnClickListener(headerClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.expandIcon, expandIconAndroidGraphicsDrawableDrawableNull);
            // Setting a Group's visibility makes ConstraintLayout apply it to the views the group
            // references.
            this.servicesGroup.setVisibility(serviceItemsVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.expandIcon.setVisibility(serviceItemsVisibility1);
            // Runs only on bit 0x1 or 0x4, so the child views are rebuilt when the item changes
            // but not when only the expanded state flips.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindItemsToConstraintLayout(this.serviceItems, itemServices);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mItem once into a local, so the null check and the call see the same
        // item; with no item set, a click is ignored.
        switch(sourceId) {
            // Source 2 is the expand icon's listener.
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.AdditionalServicesItem item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onExpandAction();
                }
                break;
            }
            // Source 1 is the header's listener, and it triggers the same action as the icon.
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.AdditionalServicesItem item = mItem;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onExpandAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
