/*
 * Binds a fueling-station opening-times item to its row: header text, header colour, header and
 * top-divider visibility, an expandable container of opening-time rows, and a chevron that flips
 * with the expanded state. Setting the item, or a change in one of its observed LiveData values,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and recomputes only the views whose inputs changed. Each LiveData is observed through a
 * numbered slot, and onFieldChange maps that slot back to its bit. A click on the header row calls
 * back into the current item's onClickOpeningTimesHeader.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener;

/**
 * Also serves as the click callback target, so one fixed listener instance can forward header
 * clicks to whichever item is bound when the click happens.
 */
public class ItemFuelingStationOpeningTimesBindingImpl extends ItemFuelingStationOpeningTimesBinding implements com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are located by resource id at fixed indices 6 and 7 of the bindings array;
        // mapBindings finds the remaining six, indices 0 to 5, without an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.station_opening_hours_title, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    /**
     * Bit set of pending work: 0x1 header text LiveData, 0x2 top-divider LiveData, 0x4 the item
     * itself, 0x8 opening-times list, 0x10 and 0x40 the expanded flag as seen by the container and
     * by the chevron, 0x20 header-green flag, 0x80 full invalidation. It starts as all ones and is
     * reduced to 0x80 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView openingTimesHeaderView;
    /**
     * Created once in the constructor with source id 1, and attached to the header row only on a
     * full invalidation (bit 0x80).
     */
    private final android.view.View.OnClickListener headerClickListener;

    public ItemFuelingStationOpeningTimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped from the root, and the private constructor below receives them by
        // index in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFuelingStationOpeningTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching the localFieldId cases 0 to 6 in
        // onFieldChange. The header text view at index 3 is not passed to the parent and is held
        // in its own field below.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        // mapBindings has already located these views, so their tags are reset to null.
        this.containerOpeningTimes.setTag(null);
        this.iconChevron.setTag(null);
        this.layoutHeaderOpeningTimes.setTag(null);
        this.openingTimesHeaderView = (android.widget.TextView) bindings[3];
        this.openingTimesHeaderView.setTag(null);
        this.parkingPaymentmethodTypes.setTag(null);
        this.topDivider.setTag(null);
        setRootTag(root);
        // listeners
        headerClickListener = new OnClickListener(this, 1);
        // Forces a first full bind; with no item yet, every view takes the null defaults computed
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them: 0x80 alone satisfies every mask
                // checked in executeBindings, so every view is rebound, including the click
                // listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id leaves the binding untouched and returns false.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationOpeningTimesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationOpeningTimesItem Item) {
        // Slot 2 observes the item as a whole; registering the new item replaces the observer on
        // any earlier one, so a swapped-out item no longer triggers rebinds.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is part of every mask in executeBindings, so a new item refreshes all of its
            // values; bit 0x80 is not set, so the existing click listener stays in place.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration: 0 header text, 1 top divider, 2 item, 3 list, 4 and 6 the
        // expanded flag, 5 header-green flag. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOpeningTimesHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemShowTopDivider((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationOpeningTimesItem) object, fieldId);
            case 3 :
                return onChangeItemOpeningTimesList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 4 :
                return onChangeItemIsOpeningTimesExpanded((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsHeaderGreen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemIsOpeningTimesExpanded1((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOpeningTimesHeader(androidx.lifecycle.MutableLiveData<java.lang.String> ItemOpeningTimesHeader, int fieldId) {
        // Only a whole-object change (BR._all), which is how a LiveData update arrives, marks the
        // bit; any specific property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowTopDivider(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowTopDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationOpeningTimesItem Item, int fieldId) {
        // A property change on the item other than BR._all is not acted on here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOpeningTimesList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ItemOpeningTimesList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsOpeningTimesExpanded(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOpeningTimesExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsHeaderGreen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsHeaderGreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Second observer of the expanded flag: its bit 0x40 drives only the chevron, while slot 4
     * with bit 0x10 drives the container visibility.
     */
    private boolean onChangeItemIsOpeningTimesExpanded1(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOpeningTimesExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the pending bits under the lock, so a change that arrives during
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsOpeningTimesExpandedItemValue1 = false;
        boolean showTopDividerBooleanValue = false;
        android.graphics.drawable.Drawable chevronDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemOpeningTimesHeaderItemValue = null;
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationOpeningTimesItem Item = mItem;
        boolean headerVisibleValue = false;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> itemOpeningTimesListItemValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemShowTopDividerItemValue = null;
        java.lang.String openingTimesHeaderValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsHeaderGreenItemValue = null;
        boolean itemIsHeaderGreenItemValueBooleanValue = false;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> openingTimesListValue = null;
        int itemIsOpeningTimesExpandedItemValueViewVISIBLEViewGONE = 0;
        int showTopDividerBooleanValueViewVISIBLEViewGONE = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsOpeningTimesExpandedItemValue2 = null;
        int itemIsHeaderGreenItemValueColorGreenColorGrey = 0;
        boolean chevronExpandedValue = false;
        int itemIsOpeningTimesHeaderValueViewVISIBLEViewGONE = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsOpeningTimesExpandedItemValue = null;

        // 0xff covers the eight bits that a change or invalidation can set; when none of them is
        // set, no value is recomputed.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x85 is 0x80, 0x4 or 0x1: recompute the header text on full invalidation, a new
            // item, or a header LiveData change. With no item or no LiveData, the text stays null.
            if ((dirtyFlags & 0x85L) != 0) {
                    if (Item != null) {
                        // read item.openingTimesHeader
                        itemOpeningTimesHeaderItemValue = Item.getOpeningTimesHeader();
                    }
                    // Called even when the LiveData is null, so that slot 0 follows the current
                    // item and stops observing an old one.
                    updateLiveDataRegistration(0, itemOpeningTimesHeaderItemValue);


                    if (itemOpeningTimesHeaderItemValue != null) {
                        // read item.openingTimesHeader.getValue()
                        openingTimesHeaderValue = itemOpeningTimesHeaderItemValue.getValue();
                    }
            }
            // 0x86 recomputes the divider visibility. safeUnbox turns a null item, LiveData or
            // value into false, so a null value gives View.GONE and true gives View.VISIBLE.
            if ((dirtyFlags & 0x86L) != 0) {

                    if (Item != null) {
                        // read item.showTopDivider
                        itemShowTopDividerItemValue = Item.getShowTopDivider();
                    }
                    updateLiveDataRegistration(1, itemShowTopDividerItemValue);


                    // read item.showTopDivider.getValue()
                    showTopDividerBooleanValue = safeUnbox(itemShowTopDividerItemValue != null ? itemShowTopDividerItemValue.getValue() : null);
                if((dirtyFlags & 0x86L) != 0) {
                    if(showTopDividerBooleanValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read item.showTopDivider.getValue() ? View.VISIBLE : View.GONE
                    showTopDividerBooleanValueViewVISIBLEViewGONE = ((showTopDividerBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Header visibility comes from a plain method rather than LiveData, so it is re-read
            // only on a new item or full invalidation (0x84); with no item, the header row is
            // GONE.
            if ((dirtyFlags & 0x84L) != 0) {

                    if (Item != null) {
                        // read item.isOpeningTimesHeaderVisible()
                        headerVisibleValue = Item.isOpeningTimesHeaderVisible();
                    }
                if((dirtyFlags & 0x84L) != 0) {
                    if(headerVisibleValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read item.isOpeningTimesHeaderVisible() ? View.VISIBLE : View.GONE
                    itemIsOpeningTimesHeaderValueViewVISIBLEViewGONE = ((headerVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x8c re-registers slot 3 for the list and reads its current ArrayList; a null item
            // or null list leaves the value null.
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (Item != null) {
                        // read item.openingTimesList
                        itemOpeningTimesListItemValue = Item.getOpeningTimesList();
                    }
                    updateLiveDataRegistration(3, itemOpeningTimesListItemValue);


                    if (itemOpeningTimesListItemValue != null) {
                        // read item.openingTimesList.value
                        openingTimesListValue = itemOpeningTimesListItemValue.getValue();
                    }
            }
            // 0xa4: the header-green flag picks the text_status_success colour when true and grey
            // when false or null, resolved through the header view's resources.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (Item != null) {
                        // read item.isHeaderGreen
                        itemIsHeaderGreenItemValue = Item.isHeaderGreen();
                    }
                    updateLiveDataRegistration(5, itemIsHeaderGreenItemValue);


                    // read item.isHeaderGreen.getValue()
                    itemIsHeaderGreenItemValueBooleanValue = safeUnbox(itemIsHeaderGreenItemValue != null ? itemIsHeaderGreenItemValue.getValue() : null);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(itemIsHeaderGreenItemValueBooleanValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read item.isHeaderGreen.getValue() ? @color/text_status_success : @color/grey
                    itemIsHeaderGreenItemValueColorGreenColorGrey = ((itemIsHeaderGreenItemValueBooleanValue) ? (getColorFromResource(openingTimesHeaderView, R.color.text_status_success)) : (getColorFromResource(openingTimesHeaderView, R.color.grey)));
            }
            // 0x94: the expanded flag from slot 4 decides whether the opening-times container is
            // VISIBLE or GONE; false or null gives GONE.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (Item != null) {
                        // read item.isOpeningTimesExpanded()
                        itemIsOpeningTimesExpandedItemValue = Item.isOpeningTimesExpanded();
                    }
                    updateLiveDataRegistration(4, itemIsOpeningTimesExpandedItemValue);


                    // read item.isOpeningTimesExpanded().getValue()
                    itemIsOpeningTimesExpandedItemValue1 = safeUnbox(itemIsOpeningTimesExpandedItemValue != null ? itemIsOpeningTimesExpandedItemValue.getValue() : null);
                if((dirtyFlags & 0x94L) != 0) {
                    if(itemIsOpeningTimesExpandedItemValue1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read item.isOpeningTimesExpanded().getValue() ? View.VISIBLE : View.GONE
                    itemIsOpeningTimesExpandedItemValueViewVISIBLEViewGONE = ((itemIsOpeningTimesExpandedItemValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc4: the same expanded flag, read again through slot 6, selects the up arrow when
            // expanded and the down arrow otherwise, loaded with AppCompatResources from the
            // chevron's context.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (Item != null) {
                    // read item.isOpeningTimesExpanded()
                    itemIsOpeningTimesExpandedItemValue2 = Item.isOpeningTimesExpanded();
                }
                    updateLiveDataRegistration(6, itemIsOpeningTimesExpandedItemValue2);


                    // read item.isOpeningTimesExpanded().getValue()
                    chevronExpandedValue = safeUnbox(itemIsOpeningTimesExpandedItemValue2 != null ? itemIsOpeningTimesExpandedItemValue2.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(chevronExpandedValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read item.isOpeningTimesExpanded().getValue() ? @drawable/ic_arrow_up : @drawable/ic_arrow_down
                    chevronDrawable = chevronExpandedValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconChevron.getContext(), R.drawable.ic_arrow_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconChevron.getContext(), R.drawable.ic_arrow_down);
            }
        }
        // View updates follow, each gated by the same mask used to compute its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x94L) != 0) {

            this.containerOpeningTimes.setVisibility(itemIsOpeningTimesExpandedItemValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // A shared helper fills the container from the list's contents; this runs after the
            // container's visibility has been set above.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.bindItemsToLayout(this.containerOpeningTimes, openingTimesListValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconChevron, chevronDrawable);
        }
        // Runs only on full invalidation: the listener object never changes, so it does not need
        // to be reattached when the item changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.layoutHeaderOpeningTimes.setOnClickListener(headerClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.layoutHeaderOpeningTimes.setVisibility(itemIsOpeningTimesHeaderValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openingTimesHeaderView, openingTimesHeaderValue);
        }
        // For example, a change in the header-green flag alone leaves dirty bits 0x20, which
        // matches only 0xa4, so only the header text colour is set.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.openingTimesHeaderView.setTextColor(itemIsHeaderGreenItemValueColorGreenColorGrey);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            this.topDivider.setVisibility(showTopDividerBooleanValueViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item is read at click time, so the click acts on whatever item is bound now, and
        // with none bound it does nothing. sourceId is not checked because only one listener, id
        // 1, exists.
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationOpeningTimesItem Item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (Item) != (null);
        if (itemJavaLangObjectNull) {


            Item.onClickOpeningTimesHeader();
        }
    }
}
