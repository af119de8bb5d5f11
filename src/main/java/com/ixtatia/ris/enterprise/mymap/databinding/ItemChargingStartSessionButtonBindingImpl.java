/*
 * Binds a StartChargingSessionButton item to a row that holds a hint text, an error text, a
 * loading spinner and two buttons, and keeps them in step with six LiveData values the item
 * exposes. Changes are recorded as bits in mDirtyFlags: setItem sets 0x40, invalidateAll sets
 * 0x80, and onFieldChange sets one bit from 0x1 to 0x20 for each observed LiveData slot 0 to 5.
 * requestRebind leads to executeBindings, which takes and clears the bits under the lock, re-reads
 * only the values those bits cover, and pushes them to the views. Clicks on either button return
 * through _internalCallbackOnClick with a source id and are forwarded to the current item.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Implements the callback listener interface, so both button listeners created in the constructor
 * route clicks back to this object, each with its own source id.
 */
public class ItemChargingStartSessionButtonBindingImpl extends ItemChargingStartSessionButtonBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only views to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Spinner at bindings index 4, shown from the PENDING charge state in executeBindings.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView4;
    /**
     * Listeners with source ids 1 and 2. Despite the Nullable mark, they are assigned once in the
     * constructor and attached to the two buttons whenever the 0x80 bit is processed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    /**
     * Collects the six tagged views of the layout into an array indexed 0 to 5, which the private
     * constructor then sorts into fields.
     */
    public ItemChargingStartSessionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChargingStartSessionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 here is the number of observable slots, matching localFieldId 0 to 5 in
        // onFieldChange; indexes 1, 5, 2 and 3 give the base class the hint, the error text and
        // the two buttons.
        super(bindingComponent, root, 6
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[2]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[3]
            );
        // Each captured view's tag is reset to null, and setRootTag then marks the root with this
        // binding.
        this.activeChargingHint.setTag(null);
        this.errorMsg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[4];
        this.mboundView4.setTag(null);
        this.mercedesMeChargeButton.setTag(null);
        this.mercedesMeChargingPointButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which is also the pass that attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing the -1 the field starts with; 0x80 is part of every
        // mask from 0xc1 to 0xff used in executeBindings, so this one bit refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit, from any source, is still waiting for executeBindings to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false and leaves the binding untouched,
        // while a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton Item) {
        // The reference is stored outside the lock; the 0x40 bit then makes the next pass re-read
        // every LiveData from the new item and move the observers onto it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // where slot 2 is the error message. Returning true asks for a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemChargeButtonState((androidx.lifecycle.MediatorLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState>) object, fieldId);
            case 1 :
                return onChangeItemIsBlockedByAuthentication((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemErrorMessage((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemIsCurrentChargingPoint((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemSelectedEvseActive((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsVehicleCharging((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChargeButtonState(androidx.lifecycle.MediatorLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState> Item_chargeButtonState, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty, and other field ids report no
        // change; the five handlers below follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBlockedByAuthentication(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> Item_isBlockedByAuthentication, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemErrorMessage(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> Item_errorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsCurrentChargingPoint(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> Item_isCurrentChargingPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedEvseActive(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> Item_selectedEvseActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsVehicleCharging(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> Item_isVehicleCharging, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means that a change arriving while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value below starts as null or false, so a missing item or a missing LiveData feeds
        // null states and false flags to the views.
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton Item = mItem;
        java.lang.String itemErrorMessageGetValue = null;
        com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState itemChargeButtonStateGetValue = null;
        boolean itemChargeButtonStateStarted = false;
        boolean itemChargeButtonStatePending = false;
        boolean itemChargeButtonStateNotAvailable = false;
        boolean itemIsBlockedByAuthenticationValue = false;
        boolean itemIsCurrentChargingPointValue = false;
        boolean itemSelectedEvseActiveValue = false;
        boolean itemIsVehicleChargingValue = false;
        boolean itemIsBlockedByAuthenticationGetValueNegated = false;
        boolean showErrorMsg = false;
        int errorMsgVisibility = 0;
        java.lang.Boolean ItemIsBlockedByAuthenticationGetValue = null;
        java.lang.Boolean ItemIsCurrentChargingPointGetValue = null;
        java.lang.Boolean ItemSelectedEvseActiveGetValue = null;
        java.lang.Boolean ItemIsVehicleChargingGetValue = null;
        androidx.lifecycle.MediatorLiveData<com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState> ItemChargeButtonState = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsBlockedByAuthentication = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemErrorMessage = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsCurrentChargingPoint = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemSelectedEvseActive = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsVehicleCharging = null;

        // 0xff covers every incoming bit, and 0xfb is the same without 0x4, so a change to the
        // error message alone skips re-reading the five other LiveData values.
        if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0xfbL) != 0) {

                        if (Item != null) {
                            // read Item.chargeButtonState
                            ItemChargeButtonState = Item.getChargeButtonState();
                            // read Item.isBlockedByAuthentication
                            ItemIsBlockedByAuthentication = Item.isBlockedByAuthentication();
                            // read Item.isCurrentChargingPoint
                            ItemIsCurrentChargingPoint = Item.isCurrentChargingPoint();
                            // read Item.selectedEvseActive
                            ItemSelectedEvseActive = Item.getSelectedEvseActive();
                            // read Item.isVehicleCharging
                            ItemIsVehicleCharging = Item.isVehicleCharging();
                        }
                    // Registering each slot with the current LiveData, or with null when the item
                    // is missing, moves the observer to the new source, so later changes reach
                    // onFieldChange under the same slot id; slot 2 is registered separately below.
                    updateLiveDataRegistration(0, ItemChargeButtonState);
                    updateLiveDataRegistration(1, ItemIsBlockedByAuthentication);
                    updateLiveDataRegistration(3, ItemIsCurrentChargingPoint);
                    updateLiveDataRegistration(4, ItemSelectedEvseActive);
                    updateLiveDataRegistration(5, ItemIsVehicleCharging);


                    if (ItemChargeButtonState != null) {
                        // read Item.chargeButtonState.getValue()
                        itemChargeButtonStateGetValue = ItemChargeButtonState.getValue();
                    }
                    if (ItemIsBlockedByAuthentication != null) {
                        // read Item.isBlockedByAuthentication.getValue()
                        ItemIsBlockedByAuthenticationGetValue = ItemIsBlockedByAuthentication.getValue();
                    }
                    if (ItemIsCurrentChargingPoint != null) {
                        // read Item.isCurrentChargingPoint.getValue()
                        ItemIsCurrentChargingPointGetValue = ItemIsCurrentChargingPoint.getValue();
                    }
                    if (ItemSelectedEvseActive != null) {
                        // read Item.selectedEvseActive.getValue()
                        ItemSelectedEvseActiveGetValue = ItemSelectedEvseActive.getValue();
                    }
                    if (ItemIsVehicleCharging != null) {
                        // read Item.isVehicleCharging.getValue()
                        ItemIsVehicleChargingGetValue = ItemIsVehicleCharging.getValue();
                    }


                    // 0xc1 means invalidate-all, a new item or a new charge state, which are the
                    // only changes that can alter the started and pending flags.
                    if ((dirtyFlags & 0xc1L) != 0) {

                            // read (Item.chargeButtonState.getValue()) == (CurrentChargingState.STARTED)
                            itemChargeButtonStateStarted = itemChargeButtonStateGetValue == com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.STARTED;
                            // read (Item.chargeButtonState.getValue()) == (CurrentChargingState.PENDING)
                            itemChargeButtonStatePending = itemChargeButtonStateGetValue == com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.PENDING;
                    }
                    // 0xc3 adds the blocked-by-authentication bit, because the error visibility
                    // computed below depends on both values.
                    if ((dirtyFlags & 0xc3L) != 0) {

                            // read (Item.chargeButtonState.getValue()) == (CurrentChargingState.NOT_AVAILABLE)
                            itemChargeButtonStateNotAvailable = itemChargeButtonStateGetValue == com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState.NOT_AVAILABLE;
                            // 0x200 marks NOT_AVAILABLE, so the negated blocked flag is computed below
                            if (itemChargeButtonStateNotAvailable) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                    }

                    // safeUnbox turns a null Boolean into false, so a LiveData holding no value
                    // counts as false.
                    itemIsBlockedByAuthenticationValue = safeUnbox(ItemIsBlockedByAuthenticationGetValue);
                    itemIsCurrentChargingPointValue = safeUnbox(ItemIsCurrentChargingPointGetValue);
                    itemSelectedEvseActiveValue = safeUnbox(ItemSelectedEvseActiveGetValue);
                    itemIsVehicleChargingValue = safeUnbox(ItemIsVehicleChargingGetValue);
                }
                // Kept outside the 0xfb block: the error text needs only invalidate-all, a new
                // item or an error message change (0xc4).
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (Item != null) {
                            // read Item.errorMessage
                            ItemErrorMessage = Item.getErrorMessage();
                        }
                    updateLiveDataRegistration(2, ItemErrorMessage);


                    if (ItemErrorMessage != null) {
                        // read Item.errorMessage.getValue()
                        itemErrorMessageGetValue = ItemErrorMessage.getValue();
                    }
                }
        }

        // When the state is not NOT_AVAILABLE the negated value stays false, and the ternary below
        // never reads it in that case.
        if ((dirtyFlags & 0x200L) != 0) {
                // read !Item.isBlockedByAuthentication.getValue()
                itemIsBlockedByAuthenticationGetValueNegated = !itemIsBlockedByAuthenticationValue;
        }
        if ((dirtyFlags & 0xc3L) != 0) {
                // the error is shown only when the state is NOT_AVAILABLE and not blocked by authentication
                showErrorMsg = itemChargeButtonStateNotAvailable ? itemIsBlockedByAuthenticationGetValueNegated : false;
                if (showErrorMsg) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // Example: NOT_AVAILABLE and not blocked gives VISIBLE; blocked, or any other
                // state, gives INVISIBLE, so the error text keeps its layout space even while
                // hidden.
                errorMsgVisibility = showErrorMsg ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        // The hint follows STARTED and the spinner follows PENDING, and both are recomputed
        // whenever the charge state is re-read.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.activeChargingHint.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemChargeButtonStateStarted));
            this.mboundView4.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemChargeButtonStatePending));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // read Item.errorMessage.getValue()
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMsg, itemErrorMessageGetValue);
        }
        // Uses the same 0xc3 mask that computed errorMsgVisibility, so its initial 0 is never
        // pushed to the view.
        if ((dirtyFlags & 0xc3L) != 0) {
            this.errorMsg.setVisibility(errorMsgVisibility);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers, rather
        // than on every pass.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mercedesMeChargeButton.setOnClickListener(mCallback67);
            this.mercedesMeChargingPointButton.setOnClickListener(mCallback68);
        }
        // The charge button gets the charge state, a constant true and four flags, and is
        // refreshed on any bit except the error message.
        if ((dirtyFlags & 0xfbL) != 0) {
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setChargingButtonState(this.mercedesMeChargeButton, itemChargeButtonStateGetValue, true, itemSelectedEvseActiveValue, itemIsBlockedByAuthenticationValue, itemIsVehicleChargingValue, itemIsCurrentChargingPointValue);
        }
        // 0xc9 limits the charging point button to a full invalidate, a new item, or a change in
        // the charge state or the current-charging-point flag.
        if ((dirtyFlags & 0xc9L) != 0) {
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setChargingPointButtonState(this.mercedesMeChargingPointButton, itemChargeButtonStateGetValue, itemIsCurrentChargingPointValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mItem once into a local, so the null check and the call use the same
        // item; a click with no item bound does nothing, and both source ids call onUnlockClicked.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton Item = mItem;
                // Item != null
                boolean ItemJavaLangObjectNull = false;



                ItemJavaLangObjectNull = (Item) != (null);
                if (ItemJavaLangObjectNull) {


                    Item.onUnlockClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton Item = mItem;
                // Item != null
                boolean ItemJavaLangObjectNull = false;



                ItemJavaLangObjectNull = (Item) != (null);
                if (ItemJavaLangObjectNull) {


                    Item.onUnlockClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
