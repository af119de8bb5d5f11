/*
 * Binds one EvseV2Item to a card layout. It fills in text fields, availability colours, a station
 * icon, plug entries, cost and duration estimates, a selection background, card margins and an
 * included start-session button. setItem and the LiveData change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, reads only the item
 * properties whose bits are set, and writes only the views that depend on them. Local field id n
 * owns bit 1 << n for ids 0 to 15, and bit 0x10000 forces every view to be written. A tap on the
 * costs-details view reaches item.showCostDetails() through _internalCallbackOnClick.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode;
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed;
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability;
import com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseV2Item;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton;
import com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding;
import com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

import java.util.ArrayList;

import kotlin.Triple;

public class ItemChargingPointEvseV2BindingImpl extends ItemChargingPointEvseV2Binding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include in the layout, so mapBindings can hand back its binding object
     * instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have an id but no expressions to their slots in the bindings array,
     * so the base class still receives them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 20 view slots in all. The view at index 1 holds the include of
        // item_charging_start_session_button, and that include's binding is stored at index 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"item_charging_start_session_button"},
            new int[] {15},
            new int[] {com.ixtatia.ris.enterprise.mymap.R.layout.item_charging_start_session_button});
        // Indices 16 to 19 come after the slots of the views with expressions, so the array stays
        // dense from 0 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.estimations_container, 16);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.estimated_costs_desc, 17);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.estimated_duration_desc, 18);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.divider_bottom, 19);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Holds the icon view that executeBindings passes to LayoutBindings.setChargingStationIcon,
     * using the charging speed and contract flag.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback65;

    /**
     * Resolves the root into the 20-element view array and passes it on, so every view is looked
     * up once at construction.
     */
    public ItemChargingPointEvseV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the resolved views. It clears their binding tags, links the included button
     * binding, creates the click callback and schedules the first full bind.
     */
    private ItemChargingPointEvseV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of local observable field ids, 0 to 15. onFieldChange switches over
        // these same ids.
        super(bindingComponent, root, 16
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[3]
            , (com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingStartSessionButtonBinding) bindings[15]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[13]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[17]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[12]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[18]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[14]
            );
        this.availability.setTag(null);
        // Registering the include as contained lets this binding observe it; its changes arrive at
        // local field id 3.
        setContainedBinding(this.chargingStartButton);
        this.chargingStationIdentifier.setTag(null);
        this.costsDetails.setTag(null);
        this.estimatedCostsContainer.setTag(null);
        this.estimatedCostsValue.setTag(null);
        this.estimatedDescription.setTag(null);
        this.estimatedDurationValue.setTag(null);
        this.evseDetailContainer.setTag(null);
        this.indicator.setTag(null);
        this.maxPower.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.noEstimationAvailable.setTag(null);
        this.plugContainer.setTag(null);
        this.progressBar.setTag(null);
        // Tags the root view with this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback65 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10000, which every mask in executeBindings includes, so the first pass writes
        // every view and also attaches the click listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x10000. This one bit is enough, because every block in
     * executeBindings tests a mask that contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The included binding is invalidated as well, so a full rebind here also rebinds the
        // start-session button.
        chargingStartButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when either this binding or the included button binding still has unapplied
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chargingStartButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.item. Any other id leaves state untouched and returns false, so the caller
     * can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseV2Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new item under local field id 1 and marks bit 0x2. Every block in
     * executeBindings tests a mask containing 0x2, so a new item refreshes every item-derived
     * view.
     */
    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseV2Item Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included binding, so LiveData observed there follows the
     * same lifecycle as this card.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chargingStartButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed source to the handler for its local field id. Returning
     * true tells the base class a rebind is needed. An unknown id returns false and changes
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemChargingSpeed((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseV2Item) object, fieldId);
            case 2 :
                return onChangeItemIsContract((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeChargingStartButton((com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingStartSessionButtonBinding) object, fieldId);
            case 4 :
                return onChangeItemMaxPowerText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemEstimateForMaxSoc((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemIsTeslaStationLiveData((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemAvailabilityState((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability>) object, fieldId);
            case 8 :
                return onChangeItemEstimatedCosts((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemEvseId((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeItemLoadingTariff((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeItemTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeItemEstimatedTime((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeItemAreTariffsAvailable((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeItemSelected((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeItemPlugTypes((MutableLiveArrayList<kotlin.Triple<com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType, com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode, java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all and sets the bit 1 << id for its field. For example,
     * loadingTariff at id 10 sets 0x400. Any other fieldId returns false and leaves the flags
     * alone.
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
     * Handles change notifications from the item itself. It sets the same 0x2 bit that setItem
     * sets, so the whole card is rebound.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseV2Item Item, int fieldId) {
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
    /**
     * Bit 0x8 is the only source bit missing from the 0x1fff7 mask in executeBindings. A change
     * inside the included button therefore skips all item reads here.
     */
    private boolean onChangeChargingStartButton(com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingStartSessionButtonBinding ChargingStartButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMaxPowerText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemMaxPowerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEstimateForMaxSoc(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemEstimateForMaxSoc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsTeslaStationLiveData(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsTeslaStationLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAvailabilityState(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability> ItemAvailabilityState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEstimatedCosts(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemEstimatedCosts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEvseId(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemEvseId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoadingTariff(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemLoadingTariff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEstimatedTime(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemEstimatedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAreTariffsAvailable(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemAreTariffsAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPlugTypes(MutableLiveArrayList<kotlin.Triple<com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType, com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode, java.lang.Integer>> ItemPlugTypes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It snapshots and clears the dirty bits, reads the values needed for
     * the set bits, works out the derived visibilities, and applies them to the views. Extra bits
     * from 0x20000 upward are only ORed into the local copy, to record which branch a condition
     * took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the shared flags under the lock means any change that arrives during this pass
        // sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvseV2Item item = mItem;
        float mboundView0TopBottomMargin = 0f;
        float mboundView0StartEndMargin = 0f;
        String itemEvseIdValue = null;
        String itemMaxPowerTextValue = null;
        ChargingStationSpeed itemChargingSpeedValue = null;
        String itemEstimatedCostsValue = null;
        String itemEstimateForMaxSocValue = null;
        EvseAvailability itemAvailabilityStateValue = null;
        StartChargingSessionButton chargingStartButtonItem = null;
        boolean itemShowEstimations = false;
        boolean itemIsMmChargeServiceAvailable = false;
        boolean itemLoadingTariffValue = false;
        String costsDetailsText = null;
        Drawable evseDetailContainerBackground = null;
        boolean itemIsTeslaStationLiveDataValue = false;
        String itemTitleValue = null;
        String itemEstimatedTimeValue = null;
        ArrayList itemPlugTypesValue = null;
        boolean itemIsContractValue = false;

        // 0x1fff7 covers every source bit and the full-rebind bit, except 0x8. If only the
        // included button changed, every item read is skipped and only its own pending bindings
        // run at the end.
        if ((dirtyFlags & 0x1fff7L) != 0) {

            // Speed and contract both feed the station icon, so a change to either one, or to the
            // item, rereads both.
            if ((dirtyFlags & 0x10007L) != 0) {
                NonNullableLiveData<ChargingStationSpeed> itemChargingSpeed = null;
                NonNullableLiveData<Boolean> itemIsContract = null;
                if (item != null) {
                    // read item.chargingSpeed
                    itemChargingSpeed = item.getChargingSpeed();
                    // read item.isContract
                    itemIsContract = item.isContract();
                }
                // Registration runs even with a null LiveData. This moves the observer off
                // whatever was registered under that id before, for example when the item is
                // replaced or cleared.
                updateLiveDataRegistration(0, itemChargingSpeed);
                updateLiveDataRegistration(2, itemIsContract);

                if (itemChargingSpeed != null) {
                    // read item.chargingSpeed.getValue()
                    itemChargingSpeedValue = itemChargingSpeed.getValue();
                }
                Boolean itemIsContractGetValue = null;
                if (itemIsContract != null) {
                    // read item.isContract.getValue()
                    itemIsContractGetValue = itemIsContract.getValue();
                }
                // read safeUnbox(item.isContract.getValue())
                itemIsContractValue = ViewDataBinding.safeUnbox(itemIsContractGetValue);
            }
            // isMmChargeServiceAvailable is a plain getter, not LiveData. It is read again
            // whenever the item, loadingTariff or areTariffsAvailable changes, because the
            // progress bar, the tariff visibility and the start button all depend on it.
            if ((dirtyFlags & 0x12402L) != 0) {
                if (item != null) {
                    // read item.isMmChargeServiceAvailable
                    itemIsMmChargeServiceAvailable = item.isMmChargeServiceAvailable();
                }
                // These branch bits record the service flag per dependent view. Later code tests
                // 0x100000000 before reading areTariffsAvailable, and 0x400000000 before reading
                // isStartChargingButtonEnabled.
                if ((dirtyFlags & 0x10402L) != 0) {
                    if (itemIsMmChargeServiceAvailable) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x12002L) != 0) {
                    if (itemIsMmChargeServiceAvailable) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x10002L) != 0) {
                    if (itemIsMmChargeServiceAvailable) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            // showEstimations is a plain getter and isTeslaStationLiveData is observed at id 6.
            // Both decide which estimation block is shown.
            if ((dirtyFlags & 0x10042L) != 0) {
                NonNullableLiveData<Boolean> itemIsTeslaStationLiveData = null;
                if (item != null) {
                    // read item.showEstimations
                    itemShowEstimations = item.getShowEstimations();
                    // read item.isTeslaStationLiveData
                    itemIsTeslaStationLiveData = item.isTeslaStationLiveData();
                }
                updateLiveDataRegistration(6, itemIsTeslaStationLiveData);

                if ((dirtyFlags & 0x10042L) != 0) {
                    // Bit 0x400000 records that showEstimations is true.
                    // estimatedCostsContainerVisible reads it further down.
                    if (itemShowEstimations) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                Boolean itemIsTeslaStationLiveDataGetValue = null;
                if (itemIsTeslaStationLiveData != null) {
                    // read item.isTeslaStationLiveData.getValue()
                    itemIsTeslaStationLiveDataGetValue = itemIsTeslaStationLiveData.getValue();
                }
                // read safeUnbox(item.isTeslaStationLiveData.getValue())
                itemIsTeslaStationLiveDataValue = ViewDataBinding.safeUnbox(itemIsTeslaStationLiveDataGetValue);
            }
            if ((dirtyFlags & 0x10012L) != 0) {
                NonNullableLiveData<String> itemMaxPowerText = null;
                if (item != null) {
                    // read item.maxPowerText
                    itemMaxPowerText = item.getMaxPowerText();
                }
                updateLiveDataRegistration(4, itemMaxPowerText);

                if (itemMaxPowerText != null) {
                    // read item.maxPowerText.getValue()
                    itemMaxPowerTextValue = itemMaxPowerText.getValue();
                }
            }
            // Card margins come from ownMargin. When it is true, all four sides use mb_unit_x4.
            // When it is false, top and bottom use common_dimension_0dp and start and end use
            // mb_unit_x1. getDimension returns pixels as a float.
            if ((dirtyFlags & 0x10002L) != 0) {
                boolean itemOwnMargin = false;
                if (item != null) {
                    // read item.ownMargin
                    itemOwnMargin = item.getOwnMargin();
                    // read item.startChargingButtonItem
                    chargingStartButtonItem = item.getStartChargingButtonItem();
                }
                if ((dirtyFlags & 0x10002L) != 0) {
                    if (itemOwnMargin) {
                            dirtyFlags |= 0x50000000L;
                    }
                    else {
                            dirtyFlags |= 0x28000000L;
                    }
                }

                // read item.ownMargin ? mb_unit_x4 : common_dimension_0dp
                mboundView0TopBottomMargin = mboundView0.getResources().getDimension(itemOwnMargin ? R.dimen.mb_unit_x4 : R.dimen.common_dimension_0dp);
                // read item.ownMargin ? mb_unit_x4 : mb_unit_x1
                mboundView0StartEndMargin = mboundView0.getResources().getDimension(itemOwnMargin ? R.dimen.mb_unit_x4 : R.dimen.mb_unit_x1);
            }
            if ((dirtyFlags & 0x10022L) != 0) {
                NonNullableLiveData<String> itemEstimateForMaxSoc = null;
                if (item != null) {
                    // read item.estimateForMaxSoc
                    itemEstimateForMaxSoc = item.getEstimateForMaxSoc();
                }
                updateLiveDataRegistration(5, itemEstimateForMaxSoc);

                if (itemEstimateForMaxSoc != null) {
                    // read item.estimateForMaxSoc.getValue()
                    itemEstimateForMaxSocValue = itemEstimateForMaxSoc.getValue();
                }
            }
            if ((dirtyFlags & 0x10082L) != 0) {
                NonNullableLiveData<EvseAvailability> itemAvailabilityState = null;
                if (item != null) {
                    // read item.availabilityState
                    itemAvailabilityState = item.getAvailabilityState();
                }
                updateLiveDataRegistration(7, itemAvailabilityState);

                if (itemAvailabilityState != null) {
                    // read item.availabilityState.getValue()
                    itemAvailabilityStateValue = itemAvailabilityState.getValue();
                }
            }
            if ((dirtyFlags & 0x10102L) != 0) {
                NonNullableLiveData<String> itemEstimatedCosts = null;
                if (item != null) {
                    // read item.estimatedCosts
                    itemEstimatedCosts = item.getEstimatedCosts();
                }
                updateLiveDataRegistration(8, itemEstimatedCosts);

                if (itemEstimatedCosts != null) {
                    // read item.estimatedCosts.getValue()
                    itemEstimatedCostsValue = itemEstimatedCosts.getValue();
                }
            }
            if ((dirtyFlags & 0x10202L) != 0) {
                NonNullableLiveData<String> itemEvseId = null;
                if (item != null) {
                    // read item.evseId
                    itemEvseId = item.getEvseId();
                }
                updateLiveDataRegistration(9, itemEvseId);

                if (itemEvseId != null) {
                    // read item.evseId.getValue()
                    itemEvseIdValue = itemEvseId.getValue();
                }
            }
            // While a tariff is loading, the costs-details label is set to an empty string.
            // Otherwise it shows the details button text.
            if ((dirtyFlags & 0x10402L) != 0) {
                NonNullableLiveData<Boolean> itemLoadingTariff = null;
                if (item != null) {
                    // read item.loadingTariff
                    itemLoadingTariff = item.getLoadingTariff();
                }
                updateLiveDataRegistration(10, itemLoadingTariff);

                Boolean itemLoadingTariffGetValue = null;
                if (itemLoadingTariff != null) {
                    // read item.loadingTariff.getValue()
                    itemLoadingTariffGetValue = itemLoadingTariff.getValue();
                }
                // read safeUnbox(item.loadingTariff.getValue())
                itemLoadingTariffValue = ViewDataBinding.safeUnbox(itemLoadingTariffGetValue);
                if ((dirtyFlags & 0x10402L) != 0) {
                    if (itemLoadingTariffValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read safeUnbox(item.loadingTariff.getValue()) ? "" : @string/mystar_charging_point_charging_costs_details_button_text
                costsDetailsText = (itemLoadingTariffValue) ? "" : costsDetails.getResources().getString(R.string.mystar_charging_point_charging_costs_details_button_text);
            }
            if ((dirtyFlags & 0x10802L) != 0) {
                NonNullableLiveData<String> itemTitle = null;
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                updateLiveDataRegistration(11, itemTitle);

                if (itemTitle != null) {
                    // read item.title.getValue()
                    itemTitleValue = itemTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x11002L) != 0) {
                NonNullableLiveData<String> itemEstimatedTime = null;
                if (item != null) {
                    // read item.estimatedTime
                    itemEstimatedTime = item.getEstimatedTime();
                }
                updateLiveDataRegistration(12, itemEstimatedTime);

                if (itemEstimatedTime != null) {
                    // read item.estimatedTime.getValue()
                    itemEstimatedTimeValue = itemEstimatedTime.getValue();
                }
            }
            // Selection only switches the background drawable of the detail container: the
            // selected shape for true, the non-selected shape for false or null.
            if ((dirtyFlags & 0x14002L) != 0) {
                NonNullableLiveData<Boolean> itemSelected = null;
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                }
                updateLiveDataRegistration(14, itemSelected);

                Boolean itemSelectedGetValue = null;
                if (itemSelected != null) {
                    // read item.selected.getValue()
                    itemSelectedGetValue = itemSelected.getValue();
                }
                // read safeUnbox(item.selected.getValue())
                boolean itemSelectedValue = ViewDataBinding.safeUnbox(itemSelectedGetValue);
                if ((dirtyFlags & 0x14002L) != 0) {
                    if (itemSelectedValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read safeUnbox(item.selected.getValue()) ? @drawable/charging_point_evse_selected : @drawable/charging_point_evse_non_selected
                evseDetailContainerBackground = AppCompatResources.getDrawable(evseDetailContainer.getContext(), (itemSelectedValue) ? R.drawable.charging_point_evse_selected : R.drawable.charging_point_evse_non_selected);
            }
            // Plug entries are Triple values of plug type, charging mode and an Integer. The raw
            // ArrayList from getValue goes straight to ChargingBinding.bindPlugs.
            if ((dirtyFlags & 0x18002L) != 0) {
                MutableLiveArrayList<Triple<EvsePlugType, ChargingMode, Integer>> itemPlugTypes = null;
                if (item != null) {
                    // read item.plugTypes
                    itemPlugTypes = item.getPlugTypes();
                }
                updateLiveDataRegistration(15, itemPlugTypes);

                if (itemPlugTypes != null) {
                    // read item.plugTypes.getValue()
                    itemPlugTypesValue = itemPlugTypes.getValue();
                }
            }
        }

        // the progress bar is only shown while tariffs load for the charge service
        if ((dirtyFlags & 0x10402L) == 0 || !itemIsMmChargeServiceAvailable) {
            // For example, with loadingTariff true but the service flag false, the value passed to
            // the progress bar becomes false.
            itemLoadingTariffValue = false;
        }
        boolean itemIsStartChargingButtonEnabled = false;
        // Bit 0x400000000 is set only when the service is available, so
        // isStartChargingButtonEnabled is never read for an item without the charge service.
        if ((dirtyFlags & 0x400000000L) != 0 && item != null) {
            // read item.isStartChargingButtonEnabled
            itemIsStartChargingButtonEnabled = item.isStartChargingButtonEnabled();
        }
        // read item.showEstimations ? !safeUnbox(item.isTeslaStationLiveData.getValue()) : false
        boolean estimatedCostsContainerVisible = ((dirtyFlags & 0x400000L) != 0) ? !itemIsTeslaStationLiveDataValue : false;
        boolean itemAreTariffsAvailableValue = false;
        // areTariffsAvailable is read and registered at id 13 only while the service is available.
        // Its value decides whether the costs-details view is visible.
        if ((dirtyFlags & 0x100000000L) != 0) {
            NonNullableLiveData<Boolean> itemAreTariffsAvailable = null;
            if (item != null) {
                // read item.areTariffsAvailable
                itemAreTariffsAvailable = item.getAreTariffsAvailable();
            }
            updateLiveDataRegistration(13, itemAreTariffsAvailable);

            // read safeUnbox(item.areTariffsAvailable.getValue())
            itemAreTariffsAvailableValue = ViewDataBinding.safeUnbox(itemAreTariffsAvailable != null ? itemAreTariffsAvailable.getValue() : null);
        }
        // Falls back to hidden when the estimation block was not evaluated in this pass or
        // showEstimations is false.
        if ((dirtyFlags & 0x10042L) == 0 || !itemShowEstimations) {
            estimatedCostsContainerVisible = false;
        }
        // Tariff availability counts only with the charge service, so an unavailable service
        // always hides the costs-details view.
        if ((dirtyFlags & 0x12002L) == 0 || !itemIsMmChargeServiceAvailable) {
            itemAreTariffsAvailableValue = false;
        }
        int chargingStartButtonVisibility = 0;
        // The start button is VISIBLE only when the service is available and the button is
        // enabled. Otherwise it is GONE, so it takes no space.
        if ((dirtyFlags & 0x10002L) != 0) {
            if (!itemIsMmChargeServiceAvailable) {
                itemIsStartChargingButtonEnabled = false;
            }
            if ((dirtyFlags & 0x10002L) != 0) {
                if (itemIsStartChargingButtonEnabled) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // read item.isMmChargeServiceAvailable && item.isStartChargingButtonEnabled ? View.VISIBLE : View.GONE
            chargingStartButtonVisibility = (itemIsStartChargingButtonEnabled) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // The view named availability receives the item's title text, while its colour below comes
        // from the availability state.
        if ((dirtyFlags & 0x10802L) != 0) {
            TextViewBindingAdapter.setText(this.availability, itemTitleValue);
        }
        // The same availability state colours both the text and the indicator view, so the two
        // always match.
        if ((dirtyFlags & 0x10082L) != 0) {
            ChargingBinding.getAvailabilityColor(this.availability, itemAvailabilityStateValue);
            ChargingBinding.getAvailabilityColor(this.indicator, itemAvailabilityStateValue);
        }
        // Visibility, the button item and all four card margins are written together. They all
        // derive from getters that are read only when the item is dirty.
        if ((dirtyFlags & 0x10002L) != 0) {
            this.chargingStartButton.getRoot().setVisibility(chargingStartButtonVisibility);
            this.chargingStartButton.setItem(chargingStartButtonItem);
            LayoutBindings.setBottomMargin(this.mboundView0, mboundView0TopBottomMargin);
            LayoutBindings.setEndMargin(this.mboundView0, mboundView0StartEndMargin);
            LayoutBindings.setStartMargin(this.mboundView0, mboundView0StartEndMargin);
            LayoutBindings.setTopMargin(this.mboundView0, mboundView0TopBottomMargin);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            TextViewBindingAdapter.setText(this.chargingStationIdentifier, itemEvseIdValue);
        }
        // The click listener is attached only on a full rebind. It stays in place afterwards and
        // reads mItem at click time, so it never needs to be rebound.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.costsDetails.setOnClickListener(mCallback65);
        }
        // Label text and spinner visibility share the loadingTariff bit, so the label is emptied
        // while the spinner shows.
        if ((dirtyFlags & 0x10402L) != 0) {
            TextViewBindingAdapter.setText(this.costsDetails, costsDetailsText);
            this.progressBar.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemLoadingTariffValue));
        }
        if ((dirtyFlags & 0x12002L) != 0) {
            this.costsDetails.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemAreTariffsAvailableValue));
        }
        // The Tesla flag shows the no-estimation view and hides the estimated costs.
        // showEstimations false hides the costs but leaves the no-estimation view following the
        // Tesla flag.
        if ((dirtyFlags & 0x10042L) != 0) {
            this.estimatedCostsContainer.setVisibility(BindingConversionsKt.convertBooleanToVisibility(estimatedCostsContainerVisible));
            this.noEstimationAvailable.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsTeslaStationLiveDataValue));
        }
        if ((dirtyFlags & 0x10102L) != 0) {
            TextViewBindingAdapter.setText(this.estimatedCostsValue, itemEstimatedCostsValue);
        }
        if ((dirtyFlags & 0x10022L) != 0) {
            TextViewBindingAdapter.setText(this.estimatedDescription, itemEstimateForMaxSocValue);
        }
        if ((dirtyFlags & 0x11002L) != 0) {
            TextViewBindingAdapter.setText(this.estimatedDurationValue, itemEstimatedTimeValue);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            ViewBindingAdapter.setBackground(this.evseDetailContainer, evseDetailContainerBackground);
        }
        if ((dirtyFlags & 0x10012L) != 0) {
            TextViewBindingAdapter.setText(this.maxPower, itemMaxPowerTextValue);
        }
        // The icon depends on both the charging speed and the contract flag, so a change to either
        // (bit 0x1 or 0x4) redraws it. The second argument is fixed at false.
        if ((dirtyFlags & 0x10007L) != 0) {
            LayoutBindings.setChargingStationIcon(this.mboundView6, false, itemChargingSpeedValue, itemIsContractValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            ChargingBinding.bindPlugs(this.plugContainer, itemPlugTypesValue);
        }
        // Runs the included button's pending bindings after its item and visibility were set
        // above, so it binds against the new item in the same pass.
        executeBindingsOn(chargingStartButton);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseV2Item item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Clicks that arrive before an item is set, or after it is cleared, do nothing. sourceId
        // is not checked because the only callback created uses id 1.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            // Hands the tap to the item. The item decides how the cost details are shown.
            item.showCostDetails();
        }
    }
}
