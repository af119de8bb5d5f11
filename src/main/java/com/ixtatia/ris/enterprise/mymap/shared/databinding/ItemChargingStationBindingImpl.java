/*
 * Binds one charging-station row to a ChargingStationItem. The item's LiveData fields supply the
 * title, address, distance and availability text, the availability color, the station icon and
 * whether several status icons are visible, and a tap on the row calls the item's onClicked.
 * Setting the item, or a change in any observed LiveData, ORs a bit into a shared dirty-flag word
 * under the instance lock and requests a rebind. executeBindings later takes and clears that word,
 * reads only the values whose bits are set, re-registers the LiveData it observes and writes only
 * to views whose inputs changed. Bit 0x2000 means a full refresh; the constructor sets it, so the
 * first pass writes every view and attaches the click listener.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Holds the concrete row views and the dirty-flag bookkeeping. It is also the Listener behind
 * mCallback21, so row taps come back into this binding through _internalCallbackOnClick.
 */
public class ItemChargingStationBindingImpl extends ItemChargingStationBinding implements com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so this stays null and mapBindings has no include slots
     * to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots in the bindings array, so
     * mapBindings can still find them for the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 14 to 17 follow the expression-bound views in slots 0 to 13. The constructor casts
        // bindings[14] through bindings[17] by these exact indices, so the numbers here and there
        // must stay in step.
        sViewsWithIds.put(R.id.charging_station_container, 14);
        sViewsWithIds.put(R.id.distance_marker_icon, 15);
        sViewsWithIds.put(R.id.dot_divider, 16);
        sViewsWithIds.put(R.id.divider, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image in slot 2 that has no field in the base class; executeBindings sets its visibility
     * from item.isHPCStation.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    /**
     * Entry point: mapBindings walks the row's view tree into an 18-entry array, one slot per
     * tagged or id-mapped view, which the private constructor then unpacks.
     */
    public ItemChargingStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemChargingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed to the base is the number of observable slots, matching local field ids 0
        // to 12 in onFieldChange. Each cast must match the slot the layout assigns to that view,
        // or construction fails with ClassCastException.
        super(bindingComponent, root, 13
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            );
        // Tags on the bound views are cleared once mapping has found them; only their slot
        // positions were needed.
        this.chargingStationAddress.setTag(null);
        this.chargingStationAvailability.setTag(null);
        this.chargingStationDistance.setTag(null);
        this.chargingStationIcon.setTag(null);
        this.chargingStationParkingIcon.setTag(null);
        this.chargingStationTitle.setTag(null);
        this.dotDivider2.setTag(null);
        this.dotDivider3.setTag(null);
        this.greenChargingIcon.setTag(null);
        // The root container and the slot-2 image have no base-class field, so they are taken from
        // the array here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.plugAndChargeIcon.setTag(null);
        this.reservationIcon.setTag(null);
        this.stationMarkerIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback21 = new com.ixtatia.ris.enterprise.mymap.shared.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh before any item is set, so the first executeBindings writes every
        // view, including the click listener, which is gated on 0x2000 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2000 alone matches every mask in executeBindings,
                // because each mask includes that bit.
                mDirtyFlags = 0x2000L;
        }
        // Asks the base class for a binding pass, which runs executeBindings with the flags set
        // above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending; the flags are cleared only inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable (int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false, so the caller learns that the
        // variable does not belong to this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem Item) {
        // Registers the item itself as observable slot 1, so its whole-object change notices reach
        // onChangeItem. A new item replaces the previous registration in that slot.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in every per-view mask except the click-listener one, so a new item
            // refreshes all displayed values on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the item change before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change notice by the slot number used when its source was registered. Each
        // handler ORs bit 1 << slot; for example, slot 11 (distance) sets 0x800 and slot 12
        // (parking) sets 0x1000.
        switch (localFieldId) {
            case 0 :
                return onChangeItemChargingSpeed((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem) object, fieldId);
            case 2 :
                return onChangeItemIsContract((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemPoiName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemIsHPCStation((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemAvailablePoiText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemIsUnknown((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemAddressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemIsReservable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeItemIsPrivate((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeItemIsGreenCharging((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeItemDistanceServiceDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeItemIsOnParking((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    /**
     * Only a BR._all notice marks the charging speed dirty. Any other field id returns false and
     * leaves the flags untouched. Each handler below follows the same rule with its own bit.
     */
    private boolean onChangeItemChargingSpeed(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed> ItemChargingSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-item notice sets the same 0x2 bit as setItem, so every field is read again from the
     * item.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsContract(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsContract, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPoiName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemPoiName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsHPCStation(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsHPCStation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAvailablePoiText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAvailablePoiText, int fieldId) {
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
    private boolean onChangeItemAddressText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAddressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsReservable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsReservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsPrivate(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsPrivate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsGreenCharging(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsGreenCharging, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDistanceServiceDistance(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDistanceServiceDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsOnParking(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOnParking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. It first reads the values for each dirty group and widens the local
     * flag copy with derived bits: 0x8000 or 0x4000 for green charging true or false, 0x20000 or
     * 0x10000 for unknown true or false, 0x80000 or 0x40000 for station available true or false.
     * It then writes each view whose mask overlaps the result.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. A notice that arrives during the pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one item even if setItem runs in the meantime.
        com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem item = mItem;
        // Every local starts as null or false. With a null item, views get null text and every
        // boolean derived from a LiveData is false, while the private-based visibility below
        // unboxes to true.
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed> itemChargingSpeed = null;
        com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed itemChargingSpeedGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsContract = null;
        java.lang.Boolean itemIsContractGetValue = null;
        boolean itemIsContractUnboxed = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsPrivate = null;
        java.lang.Boolean itemIsPrivateGetValue = null;
        boolean itemIsPrivateUnboxed = false;
        boolean notItemIsPrivate = false;
        boolean notItemIsPrivateUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemPoiName = null;
        java.lang.String itemPoiNameGetValue = null;
        boolean itemPoiNameNotEmpty = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsHPCStation = null;
        java.lang.Boolean itemIsHPCStationGetValue = null;
        boolean itemIsHPCStationUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAvailablePoiText = null;
        java.lang.String itemAvailablePoiTextGetValue = null;
        com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDistanceService itemDistanceService = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDistanceServiceDistance = null;
        java.lang.String itemDistanceServiceDistanceGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsUnknown = null;
        java.lang.Boolean itemIsUnknownGetValue = null;
        boolean itemIsUnknownUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemAddressText = null;
        java.lang.String itemAddressTextGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsReservable = null;
        java.lang.Boolean itemIsReservableGetValue = null;
        boolean itemIsReservableUnboxed = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsGreenCharging = null;
        java.lang.Boolean itemIsGreenChargingGetValue = null;
        boolean itemIsGreenChargingUnboxed = false;
        boolean itemShowPlugAndChargeIcon = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsOnParking = null;
        java.lang.Boolean itemIsOnParkingGetValue = null;
        boolean itemIsOnParkingUnboxed = false;
        boolean isStationAvailable = false;
        // Whenever 0x2042 is set, a real color replaces this 0 below: either the available or
        // unavailable color when the station is not unknown, or the unknown color.
        int availabilityTextColor = 0;

        // 0x3fff covers bits 0x1 through 0x2000, that is, any source change or a full refresh.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x2207 groups the three inputs of the station icon: speed 0x1, contract 0x4 and
            // private 0x200, plus item 0x2 and full refresh 0x2000.
            if ((dirtyFlags & 0x2207L) != 0) {
                    // With a null item these stay null, the registrations below get null, and the
                    // unboxed flags fall back to false.
                    if (item != null) {
                        // read item.chargingSpeed
                        itemChargingSpeed = item.getChargingSpeed();
                        // read item.isContract
                        itemIsContract = item.isContract();
                        // read item.isPrivate
                        itemIsPrivate = item.isPrivate();
                    }
                // Registering with the LiveData just read keeps observation pointed at the current
                // item's fields after the item is replaced.
                updateLiveDataRegistration(0, itemChargingSpeed);
                updateLiveDataRegistration(2, itemIsContract);
                updateLiveDataRegistration(9, itemIsPrivate);


                if (itemChargingSpeed != null) {
                    // read item.chargingSpeed.getValue()
                    itemChargingSpeedGetValue = itemChargingSpeed.getValue();
                }
                if (itemIsContract != null) {
                    // read item.isContract.getValue()
                    itemIsContractGetValue = itemIsContract.getValue();
                }
                if (itemIsPrivate != null) {
                    // read item.isPrivate.getValue()
                    itemIsPrivateGetValue = itemIsPrivate.getValue();
                }

                    // read safeUnbox(item.isContract.getValue())
                    itemIsContractUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemIsContractGetValue);
                    // read safeUnbox(item.isPrivate.getValue())
                    itemIsPrivateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemIsPrivateGetValue);

                // The visibility of the availability text and marker depends only on the private
                // flag, so a change in speed or contract alone skips this.
                if ((dirtyFlags & 0x2202L) != 0) {

                        // read !(safeUnbox(item.isPrivate.getValue()))
                        notItemIsPrivate = !itemIsPrivateUnboxed;
                        // Example: isPrivate holding null unboxes to false, so
                        // notItemIsPrivateUnboxed becomes true and both the availability text and
                        // the marker show.
                        notItemIsPrivateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(notItemIsPrivate));
                }
            }
            // 0x200a is name 0x8 plus item and full refresh; it drives the title's text and
            // visibility.
            if ((dirtyFlags & 0x200aL) != 0) {

                    if (item != null) {
                        // read item.poiName
                        itemPoiName = item.getPoiName();
                    }
                updateLiveDataRegistration(3, itemPoiName);


                // The empty check uses the value, so a null or empty name leaves
                // itemPoiNameNotEmpty false and hides the title.
                if (itemPoiName != null) {
                    // read item.poiName.getValue()
                    itemPoiNameGetValue = itemPoiName.getValue();
                }


                    // read !TextUtils.isEmpty(item.poiName.getValue())
                    itemPoiNameNotEmpty = !android.text.TextUtils.isEmpty(itemPoiNameGetValue);
            }
            // 0x2012 is HPC 0x10 plus item and full refresh; it drives the slot-2 image.
            if ((dirtyFlags & 0x2012L) != 0) {

                    if (item != null) {
                        // read item.isHPCStation
                        itemIsHPCStation = item.isHPCStation();
                    }
                updateLiveDataRegistration(4, itemIsHPCStation);


                if (itemIsHPCStation != null) {
                    // read item.isHPCStation.getValue()
                    itemIsHPCStationGetValue = itemIsHPCStation.getValue();
                }


                    // read safeUnbox(item.isHPCStation.getValue())
                    itemIsHPCStationUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemIsHPCStationGetValue);
            }
            // 0x2022 is availability text 0x20 plus item and full refresh.
            if ((dirtyFlags & 0x2022L) != 0) {

                    if (item != null) {
                        // read item.availablePoiText
                        itemAvailablePoiText = item.getAvailablePoiText();
                    }
                updateLiveDataRegistration(5, itemAvailablePoiText);


                if (itemAvailablePoiText != null) {
                    // read item.availablePoiText.getValue()
                    itemAvailablePoiTextGetValue = itemAvailablePoiText.getValue();
                }
            }
            // The distance sits one level down, on the distance service. Only the inner LiveData
            // is observed, as slot 11, so swapping the service object on the same item is seen
            // only after an item-level notice or a full refresh.
            if ((dirtyFlags & 0x2802L) != 0) {

                    if (item != null) {
                        // read item.distanceService
                        itemDistanceService = item.getDistanceService();
                    }


                    if (itemDistanceService != null) {
                        // read item.distanceService.distance
                        itemDistanceServiceDistance = itemDistanceService.getDistance();
                    }
                updateLiveDataRegistration(11, itemDistanceServiceDistance);


                if (itemDistanceServiceDistance != null) {
                    // read item.distanceService.distance.getValue()
                    itemDistanceServiceDistanceGetValue = itemDistanceServiceDistance.getValue();
                }
            }
            // The unknown flag decides which availability color path is taken.
            if ((dirtyFlags & 0x2042L) != 0) {

                    if (item != null) {
                        // read item.isUnknown
                        itemIsUnknown = item.isUnknown();
                    }
                updateLiveDataRegistration(6, itemIsUnknown);


                if (itemIsUnknown != null) {
                    // read item.isUnknown.getValue()
                    itemIsUnknownGetValue = itemIsUnknown.getValue();
                }


                    // read safeUnbox(item.isUnknown.getValue())
                    itemIsUnknownUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemIsUnknownGetValue);
                // Derived bits: unknown true adds 0x20000 and false adds 0x10000. 0x10000 sends
                // the pass into the available/unavailable color choice below.
                if((dirtyFlags & 0x2042L) != 0) {
                    if(itemIsUnknownUnboxed) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // 0x2082 is address 0x80 plus item and full refresh.
            if ((dirtyFlags & 0x2082L) != 0) {

                    if (item != null) {
                        // read item.addressText
                        itemAddressText = item.getAddressText();
                    }
                updateLiveDataRegistration(7, itemAddressText);


                if (itemAddressText != null) {
                    // read item.addressText.getValue()
                    itemAddressTextGetValue = itemAddressText.getValue();
                }
            }
            // 0x2102 is reservable 0x100 plus item and full refresh; it drives a divider and the
            // reservation icon together.
            if ((dirtyFlags & 0x2102L) != 0) {

                    if (item != null) {
                        // read item.isReservable
                        itemIsReservable = item.isReservable();
                    }
                updateLiveDataRegistration(8, itemIsReservable);


                if (itemIsReservable != null) {
                    // read item.isReservable.getValue()
                    itemIsReservableGetValue = itemIsReservable.getValue();
                }


                    // read safeUnbox(item.isReservable.getValue())
                    itemIsReservableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemIsReservableGetValue);
            }
            // 0x2602 is private 0x200 and green charging 0x400, plus item and full refresh; the
            // second dot divider depends on both flags.
            if ((dirtyFlags & 0x2602L) != 0) {

                    if (item != null) {
                        // read item.isGreenCharging
                        itemIsGreenCharging = item.isGreenCharging();
                    }
                updateLiveDataRegistration(10, itemIsGreenCharging);


                if (itemIsGreenCharging != null) {
                    // read item.isGreenCharging.getValue()
                    itemIsGreenChargingGetValue = itemIsGreenCharging.getValue();
                }


                    // read safeUnbox(item.isGreenCharging.getValue())
                    itemIsGreenChargingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemIsGreenChargingGetValue);
                // Green charging true adds 0x8000, which sends the pass through the isPrivate
                // re-read further down.
                if((dirtyFlags & 0x2602L) != 0) {
                    if(itemIsGreenChargingUnboxed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // showPlugAndChargeIcon is a plain boolean, not LiveData. It is read only on a new
            // item or a full refresh, so later changes to it show only after one of those.
            if ((dirtyFlags & 0x2002L) != 0) {


                    if (item != null) {
                        // read item.showPlugAndChargeIcon
                        itemShowPlugAndChargeIcon = item.isShowPlugAndChargeIcon();
                    }
            }
                // 0x3002 is parking 0x1000 plus item and full refresh.
                if ((dirtyFlags & 0x3002L) != 0) {

                        if (item != null) {
                            // read item.isOnParking
                            itemIsOnParking = item.isOnParking();
                        }
                    updateLiveDataRegistration(12, itemIsOnParking);


                    if (itemIsOnParking != null) {
                        // read item.isOnParking.getValue()
                        itemIsOnParkingGetValue = itemIsOnParking.getValue();
                    }


                        // read safeUnbox(item.isOnParking.getValue())
                        itemIsOnParkingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOnParkingGetValue);
                }
        }
        // batch finished

        if ((dirtyFlags & 0x10000L) != 0) {

                // isStationAvailable is read directly, not observed. It is re-read only when the
                // unknown group (unknown, item or full refresh) is dirty and the station is not
                // unknown.
                if(item != null) {
                    // read item.isStationAvailable
                    isStationAvailable = item.isStationAvailable();
                }
            // Example: unknown false and available true pick charging_station_available; unknown
            // false and available false pick charging_station_unavailable.
            if((dirtyFlags & 0x10000L) != 0) {
                if(isStationAvailable) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read item.isStationAvailable ? @color/charging_station_available : @color/charging_station_unavailable
                availabilityTextColor = getColorFromResource(this.chargingStationAvailability, isStationAvailable ? R.color.charging_station_available : R.color.charging_station_unavailable);
        }
        // Runs only when green charging is true. isPrivate is read again because the earlier read
        // needs the 0x2207 group; if only green charging changed (0x400), itemIsPrivate would
        // still be null and unbox to false.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (item != null) {
                    // read item.isPrivate
                    itemIsPrivate = item.isPrivate();
                }
            // Registering slot 9 again with the same LiveData keeps the existing observation in
            // place.
            updateLiveDataRegistration(9, itemIsPrivate);


            if (itemIsPrivate != null) {
                // read item.isPrivate.getValue()
                itemIsPrivateGetValue = itemIsPrivate.getValue();
            }


                // read safeUnbox(item.isPrivate.getValue())
                itemIsPrivateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemIsPrivateGetValue);
                // read !(safeUnbox(item.isPrivate.getValue()))
                notItemIsPrivate = !itemIsPrivateUnboxed;
        }
        // Example: green charging true with private false gives true and shows the divider; green
        // charging false forces false whatever the private flag holds.
        if ((dirtyFlags & 0x2602L) != 0) {

                // read safeUnbox(item.isGreenCharging.getValue()) ? !(safeUnbox(item.isPrivate.getValue())) : false
                notItemIsPrivate = itemIsGreenChargingUnboxed ? notItemIsPrivate : false;
        }
        // Applies to the color only when the unknown group is dirty, the same mask that later
        // calls setTextColor.
        if ((dirtyFlags & 0x2042L) != 0) {

                // an unknown station overrides the availability color
                if (itemIsUnknownUnboxed) {
                    availabilityTextColor = getColorFromResource(this.chargingStationAvailability, R.color.charging_station_unknown);
                }
        }
        else {
                // When 0x2042 is clear, the color is not applied below, so this 0 never reaches
                // the view.
                availabilityTextColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2082L) != 0) {

            // Each view is written only when its mask overlaps the snapshot, so views whose inputs
            // are unchanged are left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingStationAddress, itemAddressTextGetValue);
        }
        if ((dirtyFlags & 0x2022L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingStationAvailability, itemAvailablePoiTextGetValue);
        }
        if ((dirtyFlags & 0x2042L) != 0) {

            // Text and color share this view but have separate masks, so a change to the text
            // alone leaves the color as it was.
            this.chargingStationAvailability.setTextColor(availabilityTextColor);
        }
        if ((dirtyFlags & 0x2202L) != 0) {

            // Private stations hide both the availability text and the marker icon; a non-private
            // or null flag shows them.
            this.chargingStationAvailability.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notItemIsPrivateUnboxed));
            this.stationMarkerIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notItemIsPrivateUnboxed));
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingStationDistance, itemDistanceServiceDistanceGetValue);
        }
        if ((dirtyFlags & 0x2207L) != 0) {

            // Chooses the icon from private, speed and contract. With a null item it receives
            // false, null and false.
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setChargingStationIcon(this.chargingStationIcon, itemIsPrivateUnboxed, itemChargingSpeedGetValue, itemIsContractUnboxed);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // The parking icon shows only when isOnParking unboxes to true; null counts as false.
            this.chargingStationParkingIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsOnParkingUnboxed));
        }
        if ((dirtyFlags & 0x200aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingStationTitle, itemPoiNameGetValue);
            // The title shows only for a non-empty name.
            this.chargingStationTitle.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemPoiNameNotEmpty));
        }
        if ((dirtyFlags & 0x2602L) != 0) {

            // The divider shows only for a station with green charging that is not private, as
            // computed above.
            this.dotDivider2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(notItemIsPrivate));
        }
        if ((dirtyFlags & 0x2102L) != 0) {

            // The divider and the reservation icon share one flag, so they always appear and
            // disappear together.
            this.dotDivider3.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsReservableUnboxed));
            this.reservationIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsReservableUnboxed));
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            // Uses the green-charging flag on its own, unlike the divider, which also checks the
            // private flag.
            this.greenChargingIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsGreenChargingUnboxed));
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Attached only on a full refresh. The callback reads mItem at tap time, so later
            // setItem calls need no new listener.
            this.mboundView0.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x2012L) != 0) {

            // The slot-2 image shows only for HPC stations; null counts as false.
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsHPCStationUnboxed));
        }
        if ((dirtyFlags & 0x2002L) != 0) {

            // Uses the plain boolean read from the item, with false when the item is null.
            this.plugAndChargeIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShowPlugAndChargeIcon));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem item = mItem;


        // The item is read at tap time, and with no item set the tap is ignored. sourceId is not
        // checked, because mCallback21 is the only click source wired to this binding.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
