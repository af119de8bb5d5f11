/*
 * Keeps the CDR settings row in step with its CdrSettingsItem. setItem and the LiveData observers
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes those bits and
 * reapplies just the view updates that depend on them. Observed sources use slots 0 to 3 (item,
 * isInfoVisible, homeChargingHistory, isBlocking), and onFieldChange routes each slot to the
 * handler that sets its bit. A tap on the info button comes back through _internalCallbackOnClick
 * to the item's onInfoClicked. mDirtyFlags is read and written under the binding's own lock.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents;

/**
 * Binds a CdrSettingsItem to the row views. Dirty bits: 0x1 item, 0x2 isInfoVisible, 0x4
 * homeChargingHistory, 0x8 isBlocking, 0x10 full refresh. 0x20 and 0x40 are set only inside
 * executeBindings to pick which text to read.
 */
public class ItemMyChargingStationCdrVehicleSettingsBindingImpl extends ItemMyChargingStationCdrVehicleSettingsBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView5;
    /**
     * The single click listener, wrapping this binding with source id 1; it is built once and
     * attached on the first full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ItemMyChargingStationCdrVehicleSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views are looked up: the root, vehicleInfo, btnSwitchInfo, vDivider, the
        // switch, and a view with no id that is kept as mboundView5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationCdrVehicleSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots and matches the cases in onFieldChange; indices 1 to 4
        // fill the public view fields of the base.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[4]
            , (android.view.View) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            );
        // Clearing each view's tag removes the markers mapBindings used to find it.
        this.btnSwitchInfo.setTag(null);
        this.homeChargingHistoryActivation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.vDivider.setTag(null);
        this.vehicleInfo.setTag(null);
        // Ties the root to this binding, so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback44 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh, which replaces the all-ones initial value of mDirtyFlags
        // with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: every mask tested in executeBindings includes 0x10, so
                // any earlier bits would add nothing.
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
        // Only the item variable is known; any other id leaves the binding untouched and returns
        // false.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem Item) {
        // Slot 0 moves its observation from the previous item to this one, so only the current
        // item can mark the row dirty; passing null just stops observing.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that item changed, then schedules executeBindings, where
        // the three LiveData slots are re-registered.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match those passed to updateRegistration and updateLiveDataRegistration; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem) object, fieldId);
            case 1 :
                return onChangeItemIsInfoVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemHomeChargingHistory((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsBlocking((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem Item, int fieldId) {
        // Only a change of all properties counts; a notification for a single property of the item
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsInfoVisible(NonNullableLiveData<Boolean> ItemIsInfoVisible, int fieldId) {
        // LiveData observers report BR._all, so each new value of isInfoVisible marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHomeChargingHistory(NonNullableLiveData<Boolean> ItemHomeChargingHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBlocking(NonNullableLiveData<Boolean> ItemIsBlocking, int fieldId) {
        // Bit 0x8 reruns only the switch's enabled state.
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
        // Takes and clears the flags under the lock. A change that arrives while views are updated
        // then sets fresh bits for the next pass and is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem Item = mItem;
        // Inputs start at null or false. Each one feeds only a view update whose mask also runs
        // the block that fills it, so the default of a skipped block never reaches a view.
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsInfoVisible = null;
        java.lang.Boolean ItemIsInfoVisibleGetValue = null;
        java.lang.String ItemDefaultText = null;
        java.lang.Boolean ItemIsBlockingGetValue = null;
        boolean ItemIsInfoVisibleGetValueSafeUnbox = false;
        java.lang.String ItemVehicleInfo = null;
        boolean NotItemIsInfoVisible = false;
        boolean NotItemIsBlocking = false;
        java.lang.Boolean ItemHomeChargingHistoryGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsBlocking = null;
        MyChargingStationEvents.InteractingFieldsTracker ItemInteractingFieldsTracker = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemHomeChargingHistory = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 means the item, isInfoVisible or a full refresh. For example, a change of
            // isBlocking alone (0x8) skips this block, so visibilities and text stay as they are.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (Item != null) {
                        // read Item.isInfoVisible
                        ItemIsInfoVisible = Item.isInfoVisible();
                    }
                    // Re-registers slot 1 on the current item's LiveData, or drops it when the
                    // item is null. LiveData only delivers changes while the binding has a
                    // lifecycle owner.
                    updateLiveDataRegistration(1, ItemIsInfoVisible);


                    if (ItemIsInfoVisible != null) {
                        // read Item.isInfoVisible.getValue()
                        ItemIsInfoVisibleGetValue = ItemIsInfoVisible.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a null item or a null value
                    // counts as info hidden.
                    ItemIsInfoVisibleGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ItemIsInfoVisibleGetValue);

                if ((dirtyFlags & 0x13L) != 0) {
                    // Records which text the 0x73 block must read: 0x40 for vehicleInfo when info
                    // is visible, 0x20 for defaultText otherwise.
                    if (ItemIsInfoVisibleGetValueSafeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(Item.isInfoVisible.getValue())
                    NotItemIsInfoVisible = androidx.databinding.ViewDataBinding.safeUnbox(!ItemIsInfoVisibleGetValueSafeUnbox);
            }
            // The tracker is read together with homeChargingHistory, because both are passed to the
            // toggle binding below.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (Item != null) {
                        // read Item.homeChargingHistory
                        ItemHomeChargingHistory = Item.getHomeChargingHistory();
                        // read Item.interactingFieldsTracker
                        ItemInteractingFieldsTracker = Item.getInteractingFieldsTracker();
                    }
                    // Slot 2 follows homeChargingHistory the same way slot 1 follows
                    // isInfoVisible.
                    updateLiveDataRegistration(2, ItemHomeChargingHistory);


                    if (ItemHomeChargingHistory != null) {
                        // read Item.homeChargingHistory.getValue()
                        ItemHomeChargingHistoryGetValue = ItemHomeChargingHistory.getValue();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Item != null) {
                        // read Item.isBlocking
                        ItemIsBlocking = Item.isBlocking();
                    }
                    // Slot 3 follows isBlocking. A null item or value gives false, so
                    // NotItemIsBlocking is true and the switch stays enabled.
                    updateLiveDataRegistration(3, ItemIsBlocking);


                    if (ItemIsBlocking != null) {
                        // read Item.isBlocking.getValue()
                        ItemIsBlockingGetValue = ItemIsBlocking.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(Item.isBlocking.getValue())
                    NotItemIsBlocking = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(ItemIsBlockingGetValue));
            }
        }
        // 0x20 and 0x40 are only set inside the 0x13 block, so this block runs exactly when that
        // one did. For example, with isInfoVisible true, 0x40 is set, only vehicleInfo is read and
        // the ternary below picks it; ItemDefaultText is then reused to hold the chosen text.
        if ((dirtyFlags & 0x73L) != 0) {
                if ((dirtyFlags & 0x40L) != 0) {
                        if (Item != null) {
                            // read Item.vehicleInfo
                            ItemVehicleInfo = Item.getVehicleInfo();
                        }
                }
                if ((dirtyFlags & 0x20L) != 0) {
                        // With a null item neither text is read, so the row's text is set to null.
                        if (Item != null) {
                            // read Item.defaultText
                            ItemDefaultText = Item.getDefaultText();
                        }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isInfoVisible.getValue()) ? Item.vehicleInfo : Item.defaultText
                ItemDefaultText = ((ItemIsInfoVisibleGetValueSafeUnbox) ? (ItemVehicleInfo) : (ItemDefaultText));
        }
        // The listener reads mItem at click time, so it is attached once on a full refresh and
        // does not need to follow item changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnSwitchInfo.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The switch is enabled exactly when isBlocking is false or null.
            this.homeChargingHistoryActivation.setEnabled(NotItemIsBlocking);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Rebinds the switch to homeChargingHistory and reports interaction as
            // FIELD_CHARGING_HISTORY through the item's tracker.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.actionWithTrackFieldInteractionToggles(this.homeChargingHistoryActivation, ItemHomeChargingHistory, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_CHARGING_HISTORY, ItemInteractingFieldsTracker);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The info button and the divider show the inverse of isInfoVisible, while mboundView5
            // shows isInfoVisible itself; each boolean goes through convertBooleanToVisibility.
            this.btnSwitchInfo.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(NotItemIsInfoVisible));
            this.mboundView5.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ItemIsInfoVisibleGetValueSafeUnbox));
            this.vDivider.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(NotItemIsInfoVisible));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleInfo, ItemDefaultText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback44, with id 1, is the only callback here. A
        // click with no item bound does nothing.
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;



        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {



            Item.onInfoClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
