/*
 * Keeps a charging-station availability row in step with a ChargingAvailabilityAndFeedbackItem and
 * the LiveData values it exposes. setItem and each observed LiveData set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads only the values whose
 * bits are set, and updates only the views that depend on them. The item sits in observer slot 1
 * and its seven LiveData in slots 0 and 2 through 7, so onFieldChange maps each slot back to its
 * own flag. The text colour is chosen in two stages: isUnknown first, then isAvailable only when
 * the state is not unknown.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemChargingStationAvailability2BindingImpl extends ItemChargingStationAvailability2Binding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; station_icon is placed in slot 10
        // of the bindings array and becomes the last constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.station_icon, 10);
    }
    /**
     * Root ConstraintLayout from slot 0; it gets no bound value, but its tag is cleared like the
     * bound views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChargingStationAvailability2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an 11-entry array (slots 0 to 10) holding the root and every bound or id-listed
        // view, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChargingStationAvailability2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observer slots, matching the localFieldId cases 0 to 7 in
        // onFieldChange; each cast must match the view type at its slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 8
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tags mapBindings used to locate the views, now that direct references are
        // held.
        this.chargingStationAvailability.setTag(null);
        this.chargingStationGarageTitle.setTag(null);
        this.chargingStationParkingIcon.setTag(null);
        this.chargingStationRestricted.setTag(null);
        this.dotDivider1.setTag(null);
        this.dotDivider2.setTag(null);
        this.dotDividerReservable.setTag(null);
        this.greenChargingIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reservationIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show item data once the binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 8 (0x100) is set; every mask tested in executeBindings (0x103, 0x106,
                // 0x10a, 0x112, 0x162, 0x182) contains it, so one invalidation refreshes every
                // view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false so the caller knows
        // nothing was applied, and a non-null value of the wrong type throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityAndFeedbackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityAndFeedbackItem Item) {
        // Observes the new item in slot 1 so its own change notifications reach onChangeItem.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Flag 1 (0x2) is in every mask, so a new item makes executeBindings re-read and
            // re-register all seven LiveData against it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observer slot N to the handler that sets flag N; an unknown slot
        // returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsReservable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityAndFeedbackItem) object, fieldId);
            case 2 :
                return onChangeItemAvailableChargingText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemIsRestricted((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemIsGreenCharging((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsAvailable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemIsUnknown((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemIsOnParking((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsReservable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsReservable, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0 and asks for a rebind; a change
        // reported for a single property id is ignored. The other onChange handlers apply the same
        // test to their own flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityAndFeedbackItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAvailableChargingText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAvailableChargingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsRestricted(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsRestricted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsGreenCharging(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsGreenCharging, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsAvailable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsUnknown(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsUnknown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsOnParking(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOnParking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a change arriving while views are updated sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityAndFeedbackItem Item = mItem;
        java.lang.String ItemAvailableChargingTextGet = null;
        boolean ItemIsRestrictedGet = false;
        java.lang.Boolean ItemIsRestrictedJavaLangObjectNull = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsAvailable = null;
        java.lang.Boolean ItemIsAvailableJavaLangObjectNull = null;
        java.lang.Boolean ItemIsReservableJavaLangObjectNull = null;
        boolean ItemIsOnParking = false;
        boolean ItemIsGreenCharging = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsReservable = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsGreenCharging1 = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOnParking1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ItemAvailableChargingText = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsRestricted = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsUnknown = null;
        boolean ItemIsReservableJavaLangObjectNullItemIsUnknownGetViewGONEViewVISIBLE = false;
        java.lang.Boolean ItemIsUnknownJavaLangObjectNull = null;
        boolean ItemIsUnknownGetIndex = false;
        int ChargingAvailabilityGetMboursUnknownGetChargingStationAvailable = 0;

        // 0x1ff covers flags 0 to 8, the item, its LiveData and full invalidation; with none set,
        // every value-holding local keeps its default.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x103 is item, isReservable or full invalidation. With a null item the LiveData and
            // its value stay null, and safeUnbox turns null into false, so the reservable views
            // get the false visibility.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (Item != null) {
                        // read Item.isReservable
                        ItemIsReservable = Item.isReservable();
                    }
                    // Runs even with a null LiveData, so slot 0 always tracks what the current
                    // item returns.
                    updateLiveDataRegistration(0, ItemIsReservable);


                    if (ItemIsReservable != null) {
                        // read Item.isReservable.getValue()
                        ItemIsReservableJavaLangObjectNull = ItemIsReservable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isReservable.getValue())
                    ItemIsReservableJavaLangObjectNullItemIsUnknownGetViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(ItemIsReservableJavaLangObjectNull);
            }
            // 0x106 is item, availableChargingText or full invalidation; the text stays null when
            // the item, the LiveData or its value is null.
            if ((dirtyFlags & 0x106L) != 0) {


                    if (Item != null) {
                        // read Item.availableChargingText
                        ItemAvailableChargingText = Item.getAvailableChargingText();
                    }


                    updateLiveDataRegistration(2, ItemAvailableChargingText);


                    if (ItemAvailableChargingText != null) {
                        // read Item.availableChargingText.getValue()
                        ItemAvailableChargingTextGet = ItemAvailableChargingText.getValue();
                    }
            }
            // 0x10a is item, isRestricted or full invalidation; a missing value unboxes to false.
            if ((dirtyFlags & 0x10aL) != 0) {


                    if (Item != null) {
                        // read Item.isRestricted
                        ItemIsRestricted = Item.isRestricted();
                    }


                    updateLiveDataRegistration(3, ItemIsRestricted);


                    if (ItemIsRestricted != null) {
                        // read Item.isRestricted.getValue()
                        ItemIsRestrictedJavaLangObjectNull = ItemIsRestricted.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isRestricted.getValue())
                    ItemIsRestrictedGet = androidx.databinding.ViewDataBinding.safeUnbox(ItemIsRestrictedJavaLangObjectNull);
            }
            // 0x112 is item, isGreenCharging or full invalidation; ItemIsGreenCharging stays false
            // when the LiveData is null.
            if ((dirtyFlags & 0x112L) != 0) {


                    if (Item != null) {
                        // read Item.isGreenCharging
                        ItemIsGreenCharging1 = Item.isGreenCharging();
                    }


                    updateLiveDataRegistration(4, ItemIsGreenCharging1);


                    if (ItemIsGreenCharging1 != null) {
                        // read Item.isGreenCharging.getValue()
                        ItemIsGreenCharging = androidx.databinding.ViewDataBinding.safeUnbox(ItemIsGreenCharging1.getValue());
                    }
            }
            // 0x162 is item, isAvailable, isUnknown or full invalidation; isAvailable is included
            // because the colour computed below depends on both values, so a change to either
            // re-runs this block.
            if ((dirtyFlags & 0x162L) != 0) {


                    if (Item != null) {
                        // read Item.isUnknown
                        ItemIsUnknown = Item.isUnknown();
                    }


                    updateLiveDataRegistration(6, ItemIsUnknown);


                    if (ItemIsUnknown != null) {
                        // read Item.isUnknown.getValue()
                        ItemIsUnknownJavaLangObjectNull = ItemIsUnknown.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isUnknown.getValue())
                    ItemIsUnknownGetIndex = androidx.databinding.ViewDataBinding.safeUnbox(ItemIsUnknownJavaLangObjectNull);
                // Turns the unknown state into branch flags for this pass only: 0x400 when
                // unknown, 0x200 otherwise. Example: isAvailable changes and sets 0x20; 0x162
                // matches, isUnknown reads false, so 0x200 is added and the isAvailable block
                // below runs.
                if((dirtyFlags & 0x162L) != 0) {
                    if(ItemIsUnknownGetIndex) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x182 is item, isOnParking or full invalidation; the value stays false when the
            // LiveData is null.
            if ((dirtyFlags & 0x182L) != 0) {


                    if (Item != null) {
                        // read Item.isOnParking
                        ItemIsOnParking1 = Item.isOnParking();
                    }


                    updateLiveDataRegistration(7, ItemIsOnParking1);


                    if (ItemIsOnParking1 != null) {
                        // read Item.isOnParking.getValue()
                        ItemIsOnParking = androidx.databinding.ViewDataBinding.safeUnbox(ItemIsOnParking1.getValue());
                    }
            }
        }
        int CharginganvailabilityandfeedbackitemChargingAvailabilityGetMboursUnknownGetChargingStationAvailableJavaLangObjectNull = 0;
        boolean ItemIsAvailableGetViewVISIBLEViewINVISIBLE = false;
        // Runs only when isUnknown was false in this pass, so only then is isAvailable read and
        // registered in slot 5; true picks the available colour, false or null (unboxed to false)
        // the unavailable one.
        if ((dirtyFlags & 0x200L) != 0) {

                if (Item != null) {
                    // read Item.isAvailable
                    ItemIsAvailable = Item.isAvailable();
                }
                updateLiveDataRegistration(5, ItemIsAvailable);


                if (ItemIsAvailable != null) {
                    // read Item.isAvailable.getValue()
                    ItemIsAvailableJavaLangObjectNull = ItemIsAvailable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isAvailable.getValue())
                ItemIsAvailableGetViewVISIBLEViewINVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(ItemIsAvailableJavaLangObjectNull);
            if((dirtyFlags & 0x200L) != 0) {
                if(ItemIsAvailableGetViewVISIBLEViewINVISIBLE) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isAvailable.getValue()) ? @color/charging_station_available : @color/charging_station_unavailable
                CharginganvailabilityandfeedbackitemChargingAvailabilityGetMboursUnknownGetChargingStationAvailableJavaLangObjectNull = ItemIsAvailableGetViewVISIBLEViewINVISIBLE ? getColorFromResource(chargingStationAvailability, R.color.charging_station_available) : getColorFromResource(chargingStationAvailability, R.color.charging_station_unavailable);
        }

        // Unknown wins over availability: true gives the unknown colour, otherwise the colour from
        // the block above is used; when 0x400 was set that block was skipped, but then the unknown
        // branch is taken, so its default 0 is never applied.
        if ((dirtyFlags & 0x162L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isUnknown.getValue()) ? @color/charging_station_unknown : the availability color
                ChargingAvailabilityGetMboursUnknownGetChargingStationAvailable = ItemIsUnknownGetIndex ? getColorFromResource(chargingStationAvailability, R.color.charging_station_unknown) : CharginganvailabilityandfeedbackitemChargingAvailabilityGetMboursUnknownGetChargingStationAvailableJavaLangObjectNull;
        }
        // Text is written whenever its inputs may have changed; a null string is passed through to
        // the adapter.
        if ((dirtyFlags & 0x106L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingStationAvailability, ItemAvailableChargingTextGet);
        }
        // Same mask as the isUnknown block, so the colour is written exactly when it was
        // recomputed.
        if ((dirtyFlags & 0x162L) != 0) {

            this.chargingStationAvailability.setTextColor(ChargingAvailabilityGetMboursUnknownGetChargingStationAvailable);
        }
        // Garage title and parking icon share one visibility derived from isOnParking.
        if ((dirtyFlags & 0x182L) != 0) {

            this.chargingStationGarageTitle.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ItemIsOnParking));
            this.chargingStationParkingIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ItemIsOnParking));
        }
        // The restricted label and its dot divider appear and hide together.
        if ((dirtyFlags & 0x10aL) != 0) {

            this.chargingStationRestricted.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ItemIsRestrictedGet));
            this.dotDivider2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ItemIsRestrictedGet));
        }
        // The green-charging icon and its divider share the isGreenCharging visibility.
        if ((dirtyFlags & 0x112L) != 0) {

            this.dotDivider1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ItemIsGreenCharging));
            this.greenChargingIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ItemIsGreenCharging));
        }
        // Reservation icon and its divider follow isReservable, which is false when the item or
        // its value is missing.
        if ((dirtyFlags & 0x103L) != 0) {

            this.dotDividerReservable.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ItemIsReservableJavaLangObjectNullItemIsUnknownGetViewGONEViewVISIBLE));
            this.reservationIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ItemIsReservableJavaLangObjectNullItemIsUnknownGetViewGONEViewVISIBLE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isReservable
        flag 1 (0x2L): item
        flag 2 (0x4L): item.availableChargingText
        flag 3 (0x8L): item.isRestricted
        flag 4 (0x10L): item.isGreenCharging
        flag 5 (0x20L): item.isAvailable
        flag 6 (0x40L): item.isUnknown
        flag 7 (0x80L): item.isOnParking
        flag 8 (0x100L): null
        flag 9 (0x200L): item.isUnknown is false
        flag 10 (0x400L): item.isUnknown is true
        flag 11 (0x800L): item.isAvailable is false
        flag 12 (0x1000L): item.isAvailable is true
    flag mapping end*/
}
