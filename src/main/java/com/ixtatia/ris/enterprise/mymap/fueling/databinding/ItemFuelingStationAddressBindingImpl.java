/*
 * Keeps the address row's views in step with a FuelingStationAddressItem whose displayed values
 * are LiveData, using one bit mask, mDirtyFlags, that is read and written under
 * synchronized(this). setItem and LiveData change callbacks only set bits and request a rebind.
 * executeBindings takes and clears the bits, rereads just the values whose bits are set, moves
 * observers to the current LiveData objects, and pushes text, visibility, image and color into the
 * views. Two click listeners are built once in the constructor and attached on the first full
 * pass; both route back through _internalCallbackOnClick to the item's onFavoritesClicked.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener;

/**
 * Implementing Listener lets each OnClickListener instance call _internalCallbackOnClick with the
 * source id it was built with.
 */
public class ItemFuelingStationAddressBindingImpl extends ItemFuelingStationAddressBinding implements com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are found by id rather than by tag to fixed slots of the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, route_distance_marker_icon lands in bindings[11], which the constructor
        // passes on as routeDistanceMarkerIcon.
        sViewsWithIds.put(R.id.route_distance_marker_icon, 11);
        sViewsWithIds.put(R.id.dot_divider_1, 12);
        sViewsWithIds.put(R.id.route_duration_icon, 13);
        sViewsWithIds.put(R.id.linear_duration, 14);
        sViewsWithIds.put(R.id.dot_divider_3, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 10 of the bindings array. It shows the add/remove favorite text and fires click
     * callback 2.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView mboundView10;
    /**
     * Slot 6. Its visibility follows item.isFuelAndPayStation.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Slot 7. Its visibility follows item.isFavorite.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // listeners
    private final OnClickListener mCallback11;
    /**
     * Source id 1 belongs to the favorite icon and source id 2 to mboundView10. The switch in
     * _internalCallbackOnClick relies on these numbers.
     */
    private final OnClickListener mCallback12;

    public ItemFuelingStationAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 16 slots, indexes 0 to 15,
        // from view tags and the sViewsWithIds map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemFuelingStationAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, 0 to 10, and matches the cases handled in
        // onFieldChange. The array indexes below decide which view each base field receives, for
        // example bindings[1] becomes fuelingLocationAddress.
        super(bindingComponent, root, 11
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TableLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // The tags only served to locate these views during mapBindings, so they are reset to null
        // once each view is held in a field.
        this.dotDivider2.setTag(null);
        this.fuelingAddRemoveFavoriteIcon.setTag(null);
        this.fuelingDetailItemInfoBubble.setTag(null);
        this.fuelingLocationAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.routeFuelingStationDistance.setTag(null);
        this.tvFuelingStationAvailability.setTag(null);
        this.tvRouteStationDuration.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Builds the listeners before invalidateAll, because the first pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is flag 11. Every mask tested in executeBindings contains 0x800, so this
                // single bit makes every block run, including the one that attaches the listeners.
                // It overwrites rather than ORs, which is harmless because a full pass covers
                // every other bit.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setItem or a LiveData change, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is handled; any other id returns false so the caller knows the variable
        // does not belong to this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationAddressItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationAddressItem Item) {
        // Puts the item in observable slot 1, replacing the previous item's registration, so
        // item-level changes reach onFieldChange case 1.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is part of every per-value mask, for example 0x812 for the address and 0xc02
            // for the duration, so a new item rereads all ten values. The listener block uses
            // 0x800 alone and does not run again, because the callbacks read mItem at click time.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its item property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration. Returning true makes the base class schedule a rebind. For
        // example, a change to item.address arrives as slot 4, sets 0x10, and the next pass reruns
        // only the blocks masked by 0x812.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAddRemoveFavoriteText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationAddressItem) object, fieldId);
            case 2 :
                return onChangeItemInfoBubbleVisibility((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsFuelAndPayStation((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemIsFavorite((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemAddRemoveFavoriteIcon((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeItemAvailabilityText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeItemDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAddRemoveFavoriteText(androidx.lifecycle.MediatorLiveData<java.lang.String> ItemAddRemoveFavoriteText, int fieldId) {
        // Only a change reported with BR._all sets the bit; any other field id is ignored and
        // causes no rebind. The same rule holds for each handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 1 is the item itself; its bit 0x2 triggers a reread of every value.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationAddressItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemInfoBubbleVisibility(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ItemInfoBubbleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemIsFuelAndPayStation(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsFuelAndPayStation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemIsFavorite(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemAddRemoveFavoriteIcon(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ItemAddRemoveFavoriteIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemAvailabilityText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAvailabilityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    /**
     * Sets 0x200, which reruns both the color lookup and the setTextColor call.
     */
    private boolean onChangeItemColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemDuration(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the item or one of its LiveData objects
        // is null: null strings, zero ints and false booleans.
        java.lang.String itemAddRemoveFavoriteTextGetValue = null;
        java.lang.Integer itemAddRemoveFavoriteIconGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemAddRemoveFavoriteIconGetValue = 0;
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationAddressItem item = mItem;
        java.lang.Integer itemColorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemColorGetValue = 0;
        int contextCompatGetColorRootContextItemColor = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> itemInfoBubbleVisibility = null;
        java.lang.Boolean itemInfoBubbleVisibilityGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsFuelAndPayStation = null;
        java.lang.Boolean itemIsFuelAndPayStationGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsFuelAndPayStationGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDistance = null;
        java.lang.String itemDistanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAvailabilityText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAddress = null;
        java.lang.String itemAddressGetValue = null;
        android.content.Context rootContext = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsFavorite = null;
        java.lang.Boolean itemIsFavoriteGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemInfoBubbleVisibilityGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDuration = null;
        java.lang.String itemDurationGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> itemAddRemoveFavoriteText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsFavoriteGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemColor = null;
        java.lang.String itemAvailabilityTextGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> itemAddRemoveFavoriteIcon = null;

        // 0xfff covers all twelve flags. With no bit set, nothing is read and every view update
        // below is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0x803 combines flag 0 (this LiveData), flag 1 (the item) and flag 11 (the full
            // pass).
            if ((dirtyFlags & 0x803L) != 0) {

                    if (item != null) {
                        // read item.addRemoveFavoriteText
                        itemAddRemoveFavoriteText = item.getAddRemoveFavoriteText();
                    }
                    // Moves slot 0's observer to the current LiveData. A null value removes it, so
                    // a replaced item's old LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, itemAddRemoveFavoriteText);


                    if (itemAddRemoveFavoriteText != null) {
                        // read item.addRemoveFavoriteText.getValue()
                        itemAddRemoveFavoriteTextGetValue = itemAddRemoveFavoriteText.getValue();
                    }
            }
            if ((dirtyFlags & 0x806L) != 0) {

                    if (item != null) {
                        // read item.infoBubbleVisibility
                        itemInfoBubbleVisibility = item.getInfoBubbleVisibility();
                    }
                    updateLiveDataRegistration(2, itemInfoBubbleVisibility);


                    if (itemInfoBubbleVisibility != null) {
                        // read item.infoBubbleVisibility.getValue()
                        itemInfoBubbleVisibilityGetValue = itemInfoBubbleVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.infoBubbleVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemInfoBubbleVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemInfoBubbleVisibilityGetValue);
            }
            if ((dirtyFlags & 0x80aL) != 0) {

                    if (item != null) {
                        // read item.isFuelAndPayStation
                        itemIsFuelAndPayStation = item.isFuelAndPayStation();
                    }
                    // Slot 3 matches onFieldChange case 3, which sets 0x8; the mask 0x80a is 0x8,
                    // 0x2 and 0x800.
                    updateLiveDataRegistration(3, itemIsFuelAndPayStation);


                    if (itemIsFuelAndPayStation != null) {
                        // read item.isFuelAndPayStation.getValue()
                        itemIsFuelAndPayStationGetValue = itemIsFuelAndPayStation.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isFuelAndPayStation.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsFuelAndPayStationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsFuelAndPayStationGetValue);
            }
            if ((dirtyFlags & 0x812L) != 0) {

                    if (item != null) {
                        // read item.address
                        itemAddress = item.getAddress();
                    }
                    updateLiveDataRegistration(4, itemAddress);


                    if (itemAddress != null) {
                        // read item.address.getValue()
                        itemAddressGetValue = itemAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x822L) != 0) {

                    if (item != null) {
                        // read item.isFavorite
                        itemIsFavorite = item.isFavorite();
                    }
                    updateLiveDataRegistration(5, itemIsFavorite);


                    if (itemIsFavorite != null) {
                        // read item.isFavorite.getValue()
                        itemIsFavoriteGetValue = itemIsFavorite.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isFavorite.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsFavoriteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsFavoriteGetValue);
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    if (item != null) {
                        // read item.addRemoveFavoriteIcon
                        itemAddRemoveFavoriteIcon = item.getAddRemoveFavoriteIcon();
                    }
                    // The Integer is treated as an image resource id; safeUnbox makes a null value
                    // 0 before it reaches setImageFromRes.
                    updateLiveDataRegistration(6, itemAddRemoveFavoriteIcon);


                    if (itemAddRemoveFavoriteIcon != null) {
                        // read item.addRemoveFavoriteIcon.getValue()
                        itemAddRemoveFavoriteIconGetValue = itemAddRemoveFavoriteIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.addRemoveFavoriteIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemAddRemoveFavoriteIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemAddRemoveFavoriteIconGetValue);
            }
            if ((dirtyFlags & 0x882L) != 0) {

                    if (item != null) {
                        // read item.availabilityText
                        itemAvailabilityText = item.getAvailabilityText();
                    }
                    updateLiveDataRegistration(7, itemAvailabilityText);


                    if (itemAvailabilityText != null) {
                        // read item.availabilityText.getValue()
                        itemAvailabilityTextGetValue = itemAvailabilityText.getValue();
                    }
            }
            if ((dirtyFlags & 0x902L) != 0) {

                    if (item != null) {
                        // read item.distance
                        itemDistance = item.getDistance();
                    }
                    updateLiveDataRegistration(8, itemDistance);


                    if (itemDistance != null) {
                        // read item.distance.getValue()
                        itemDistanceGetValue = itemDistance.getValue();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (item != null) {
                        // read item.color
                        itemColor = item.getColor();
                    }
                    updateLiveDataRegistration(9, itemColor);


                    if (itemColor != null) {
                        // read item.color.getValue()
                        itemColorGetValue = itemColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.color.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemColorGetValue);
                    // read getRoot().getContext()
                    rootContext = getRoot().getContext();
                    // resolve the color resource held by item.color
                    contextCompatGetColorRootContextItemColor = ContextCompat.getColor(rootContext, androidxDatabindingViewDataBindingSafeUnboxItemColorGetValue);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (item != null) {
                        // read item.duration
                        itemDuration = item.getDuration();
                    }
                    updateLiveDataRegistration(10, itemDuration);


                    if (itemDuration != null) {
                        // read item.duration.getValue()
                        itemDurationGetValue = itemDuration.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x806L) != 0) {

            // The same unboxed boolean drives both dotDivider2 and the info bubble, so the divider
            // always follows the bubble's visibility.
            this.dotDivider2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxItemInfoBubbleVisibilityGetValue));
            this.fuelingDetailItemInfoBubble.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxItemInfoBubbleVisibilityGetValue));
        }
        if ((dirtyFlags & 0x842L) != 0) {

            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.fuelingAddRemoveFavoriteIcon, androidxDatabindingViewDataBindingSafeUnboxItemAddRemoveFavoriteIconGetValue);
        }
        // Runs only when flag 11 is set, which is the full pass requested by invalidateAll, so the
        // listeners are attached once and are not reset when the item changes.
        if ((dirtyFlags & 0x800L) != 0) {

            this.fuelingAddRemoveFavoriteIcon.setOnClickListener(mCallback11);
            this.mboundView10.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x812L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fuelingLocationAddress, itemAddressGetValue);
        }
        // The text comes from item.addRemoveFavoriteText; flag 0 or a new item updates it.
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemAddRemoveFavoriteTextGetValue);
        }
        if ((dirtyFlags & 0x80aL) != 0) {

            this.mboundView6.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsFuelAndPayStationGetValue));
        }
        if ((dirtyFlags & 0x822L) != 0) {

            this.mboundView7.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsFavoriteGetValue));
        }
        if ((dirtyFlags & 0x902L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeFuelingStationDistance, itemDistanceGetValue);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFuelingStationAvailability, itemAvailabilityTextGetValue);
        }
        // The color is applied separately from the availability text, so a color change leaves the
        // text as it is and a text change leaves the color as it is.
        if ((dirtyFlags & 0xa02L) != 0) {

            this.tvFuelingStationAvailability.setTextColor(contextCompatGetColorRootContextItemColor);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteStationDuration, itemDurationGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the favorite icon and 2 from mboundView10; both call
        // onFavoritesClicked. mItem is read once into a local so the null check and the call use
        // the same item, and a click with no item set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationAddressItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onFavoritesClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationAddressItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onFavoritesClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.addRemoveFavoriteText
        flag 1 (0x2L): item
        flag 2 (0x4L): item.infoBubbleVisibility
        flag 3 (0x8L): item.isFuelAndPayStation
        flag 4 (0x10L): item.address
        flag 5 (0x20L): item.isFavorite
        flag 6 (0x40L): item.addRemoveFavoriteIcon
        flag 7 (0x80L): item.availabilityText
        flag 8 (0x100L): item.distance
        flag 9 (0x200L): item.color
        flag 10 (0x400L): item.duration
        flag 11 (0x800L): null
    flag mapping end*/
}
