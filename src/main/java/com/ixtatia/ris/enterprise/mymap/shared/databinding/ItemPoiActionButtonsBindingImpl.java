/*
 * Binds a points-of-interest action-buttons item to a ConstraintLayout row that holds seven
 * included child bindings: one blue button, five plain action buttons and a fuel-and-pay warning.
 * Observed objects and LiveData report changes through onFieldChange, which sets bits in the
 * shared mDirtyFlags mask. setItem and invalidateAll also set bits there, then request a rebind.
 * executeBindings takes and clears that mask under the lock, reads only the LiveData values whose
 * bits are set, and turns each Boolean into VISIBLE or GONE, a colour or an elevation. It then
 * passes each child its sub-item and finally runs the children's own pending bindings.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Every read of the item's LiveData happens inside executeBindings, so the views change only on a
 * rebind pass and never directly in a change callback.
 */
public class ItemPoiActionButtonsBindingImpl extends ItemPoiActionButtonsBinding {

    /**
     * Describes the include tags inside the root view, so mapBindings can build the child bindings
     * and store them in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression but still need a field to their slots in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 9 slots: 0 for the root ConstraintLayout, 1 to 7 for the included layouts
        // and 8 for the barrier; the same count is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // All includes sit under view 0, and the three parallel arrays line up by position. The
        // blue button goes to slot 1, the five single buttons to slots 2 to 6, and the unavailable
        // warning to slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"item_poi_action_single_blue_button", "item_poi_action_single_button", "item_poi_action_single_button", "item_poi_action_single_button", "item_poi_action_single_button", "item_poi_action_single_button", "item_poi_fuel_and_pay_unavailable"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_poi_action_single_blue_button, com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_poi_action_single_button, com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_poi_action_single_button, com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_poi_action_single_button, com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_poi_action_single_button, com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_poi_action_single_button, com.ixtatia.ris.enterprise.mymap.shared.R.layout.item_poi_fuel_and_pay_unavailable});
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the warning barrier in slot 8, which the private constructor casts to Barrier.
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.shared.R.id.warningTopBarrier, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point: mapBindings walks the inflated root once and fills a 9-element array,
     * which the private constructor then unpacks.
     */
    public ItemPoiActionButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 17 passed to super is the number of local observable slots, numbered 0 to 16 as in
     * onFieldChange. The casts take the slots in the order the superclass declares its fields, not
     * in slot order; for example, reserve is bindings[4] while quickReserve is bindings[2].
     */
    private ItemPoiActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleBlueButtonBinding) bindings[1]
            , (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiFuelAndPayUnavailableBinding) bindings[7]
            , (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding) bindings[4]
            , (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding) bindings[2]
            , (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding) bindings[6]
            , (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding) bindings[5]
            , (com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            );
        // Sets the whole mask first; invalidateAll below then replaces it with the single bit 17,
        // so the first pass runs every branch.
        this.mDirtyFlags = -1L;
        // Each setContainedBinding registers a child as nested in this binding, so the children
        // are bound in this binding's passes through the executeBindingsOn calls.
        setContainedBinding(this.extraPrimaryButton);
        setContainedBinding(this.fuelAndPayUnavailableWarning);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings used to find the root view, and setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.quickReserve);
        setContainedBinding(this.reserve);
        setContainedBinding(this.route);
        setContainedBinding(this.sendToCar);
        setContainedBinding(this.share);
        setRootTag(root);
        // Schedules the first bind; nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this row and every child. Skipping a child here would leave its
     * views stale after a full reset.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 17 alone is enough, because every branch mask in
                // executeBindings includes 0x20000, so each view update runs.
                mDirtyFlags = 0x20000L;
        }
        // The children are invalidated outside the lock, so this binding's monitor is not held
        // while the child bindings do their work.
        extraPrimaryButton.invalidateAll();
        reserve.invalidateAll();
        share.invalidateAll();
        quickReserve.invalidateAll();
        sendToCar.invalidateAll();
        route.invalidateAll();
        fuelAndPayUnavailableWarning.invalidateAll();
        // One rebind request covers this binding and the children invalidated above.
        requestRebind();
    }

    /**
     * Returns true if this binding or any of its seven children has work left. The own mask is
     * checked under the lock and the children after it, stopping at the first child that reports
     * true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (extraPrimaryButton.hasPendingBindings()) {
            return true;
        }
        if (reserve.hasPendingBindings()) {
            return true;
        }
        if (share.hasPendingBindings()) {
            return true;
        }
        if (quickReserve.hasPendingBindings()) {
            return true;
        }
        if (sendToCar.hasPendingBindings()) {
            return true;
        }
        if (route.hasPendingBindings()) {
            return true;
        }
        if (fuelAndPayUnavailableWarning.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.item is accepted; any other id returns false and changes nothing. A wrong object
     * type for BR.item fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound item. Passing null still registers slot 0 and marks bit 0, so the next
     * pass computes with null and every view ends up GONE.
     */
    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem Item) {
        // Moves the observer in slot 0 from the previous item to this one, so onChangeItem sees
        // notifications from the current item only.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that item changed, then asks the superclass for a rebind
        // pass.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every child, because LiveData bound inside the children is observed
     * under the owner each child holds.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        extraPrimaryButton.setLifecycleOwner(lifecycleOwner);
        reserve.setLifecycleOwner(lifecycleOwner);
        share.setLifecycleOwner(lifecycleOwner);
        quickReserve.setLifecycleOwner(lifecycleOwner);
        sendToCar.setLifecycleOwner(lifecycleOwner);
        route.setLifecycleOwner(lifecycleOwner);
        fuelAndPayUnavailableWarning.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change from local slot N to its handler; each handler sets bit N in the mask. Slots
     * 0, 2, 3, 5, 7, 10, 12, 14, 15 and 16 are the item and its LiveData; slots 1, 4, 6, 8, 9, 11
     * and 13 are the child bindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem) object, fieldId);
            case 1 :
                return onChangeQuickReserve((com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding) object, fieldId);
            case 2 :
                return onChangeItemPaymentsUnavailableErrorVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemWhiteBackground((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeReserve((com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding) object, fieldId);
            case 5 :
                return onChangeItemIsRouteVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSendToCar((com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding) object, fieldId);
            case 7 :
                return onChangeItemIsReservationVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeFuelAndPayUnavailableWarning((com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiFuelAndPayUnavailableBinding) object, fieldId);
            case 9 :
                return onChangeRoute((com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding) object, fieldId);
            case 10 :
                return onChangeItemIsQuickReserveVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeShare((com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding) object, fieldId);
            case 12 :
                return onChangeItemIsShareVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeExtraPrimaryButton((com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleBlueButtonBinding) object, fieldId);
            case 14 :
                return onChangeItemIsExtraPrimaryButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeItemIsSendToCarVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeItemOverAllVisibility((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Slot ids outside 0 to 16 are ignored and cause no rebind.
        return false;
    }
    /**
     * Each onChange handler reacts only to BR._all. Any other fieldId returns false, which sets no
     * bit and requests no rebind.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits for child bindings (0x2, 0x10, 0x40, 0x100, 0x200, 0x800, 0x2000) are outside every
     * mask tested in executeBindings, so they recompute nothing here; the children refresh
     * themselves through executeBindingsOn.
     */
    private boolean onChangeQuickReserve(com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding QuickReserve, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPaymentsUnavailableErrorVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemPaymentsUnavailableErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemWhiteBackground(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemWhiteBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReserve(com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding Reserve, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsRouteVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsRouteVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendToCar(com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding SendToCar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsReservationVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsReservationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFuelAndPayUnavailableWarning(com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiFuelAndPayUnavailableBinding FuelAndPayUnavailableWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoute(com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding Route, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsQuickReserveVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsQuickReserveVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShare(com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBinding Share, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsShareVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsShareVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraPrimaryButton(com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleBlueButtonBinding ExtraPrimaryButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsExtraPrimaryButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsExtraPrimaryButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSendToCarVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsSendToCarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOverAllVisibility(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ItemOverAllVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass. A branch runs when the snapshot has its own LiveData bit, bit 0 (a new
     * item) or bit 17 (a full invalidate).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a change arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when a branch is skipped, but they are written to views
        // only under the same mask as their branch, so a skipped default never reaches a view.
        int itemPaymentsUnavailableErrorVisibleViewVISIBLEViewGONE = 0;
        int itemWhiteBackgroundViewSurface1ViewTransparent = 0;
        boolean itemPaymentsUnavailableErrorVisibleValue = false;
        boolean itemIsRouteVisibleValue = false;
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsReservationVisibleValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsExtraPrimaryButtonVisibleValue = false;
        boolean itemWhiteBackgroundValue = false;
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem itemRoute = null;
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem itemReserve = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsQuickReserveVisibleValue = false;
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem itemQuickReserve = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsShareVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsSendToCarVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsExtraPrimaryButtonVisible = null;
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem itemShare = null;
        int itemIsSendToCarVisibleViewVISIBLEViewGONE = 0;
        int mboundView0AndroidVisibilityItemOverAllVisibilityViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemPaymentsUnavailableErrorVisible = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemWhiteBackground = null;
        int itemIsExtraPrimaryButtonViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsReservationVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsQuickReserveVisible = null;
        int itemIsRouteVisibleViewVISIBLEViewGONE = 0;
        int itemIsQuickReserveViewVISIBLEViewGONE = 0;
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem itemExtraPrimaryButton = null;
        boolean itemIsShareVisibleValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsRouteVisible = null;
        float mboundView0AndroidDimensionViewCommonDimension2dpViewCommonDimension0dp = 0f;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> itemOverAllVisibility = null;
        com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionSingleButtonsItem itemSendToCar = null;
        int itemIsShareVisibleViewVISIBLEViewGONE = 0;
        boolean itemIsSendToCarVisibleValue = false;
        int itemIsReservationViewVISIBLEViewGONE = 0;

        // 0x3d4ad covers bits 0, 2, 3, 5, 7, 10, 12, 14, 15, 16 and 17, meaning the item, each
        // item LiveData and the full-invalidate bit. A snapshot with only child-binding bits skips
        // all reads.
        if ((dirtyFlags & 0x3d4adL) != 0) {


            // Sub-items are read only on a new item or a full invalidate. With a null item they
            // stay null and are later passed to the children as null.
            if (((dirtyFlags & 0x20001L) != 0) && item != null) {
                // read item.itemRoute
                itemRoute = item.getItemRoute();
                // read item.itemReserve
                itemReserve = item.getItemReserve();
                // read item.itemSendToCar
                itemSendToCar = item.getItemSendToCar();
                // read item.itemQuickReserve
                itemQuickReserve = item.getItemQuickReserve();
                // read item.itemShare
                itemShare = item.getItemShare();
                // read item.itemExtraPrimaryButton
                itemExtraPrimaryButton = item.getItemExtraPrimaryButton();
            }
            // 0x20005 is bits 0, 2 and 17. For example, when only the payments-unavailable
            // LiveData fires, the snapshot is 0x4 and only this branch and the warning visibility
            // below run.
            if ((dirtyFlags & 0x20005L) != 0) {

                    if (item != null) {
                        // read item.paymentsUnavailableErrorVisible
                        itemPaymentsUnavailableErrorVisible = item.getPaymentsUnavailableErrorVisible();
                    }
                    // Registration is redone on every entry to the branch, so after a new item
                    // slot 2 observes that item's LiveData. A null LiveData is passed as well.
                    updateLiveDataRegistration(2, itemPaymentsUnavailableErrorVisible);


                    // read safeUnbox(item.paymentsUnavailableErrorVisible.getValue())
                    itemPaymentsUnavailableErrorVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(itemPaymentsUnavailableErrorVisible != null ? itemPaymentsUnavailableErrorVisible.getValue() : null);
                if((dirtyFlags & 0x20005L) != 0) {
                    // These high bits are set only in the local copy, after mDirtyFlags has
                    // already been cleared.
                    if(itemPaymentsUnavailableErrorVisibleValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // safeUnbox turns a null LiveData or a null value into false, so a missing
                    // warning flag means GONE.
                    itemPaymentsUnavailableErrorVisibleViewVISIBLEViewGONE = itemPaymentsUnavailableErrorVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x20009 is bits 0, 3 and 17. One Boolean drives both the background colour and the
            // elevation: true gives surface_1 and the 2dp dimension, false gives transparent and
            // the 0dp dimension.
            if ((dirtyFlags & 0x20009L) != 0) {

                    if (item != null) {
                        // read item.whiteBackground
                        itemWhiteBackground = item.getWhiteBackground();
                    }
                    // Slot 3 holds a NonNullableLiveData, yet the value still goes through
                    // safeUnbox, which gives false for null.
                    updateLiveDataRegistration(3, itemWhiteBackground);


                    // read safeUnbox(item.whiteBackground.getValue())
                    itemWhiteBackgroundValue = androidx.databinding.ViewDataBinding.safeUnbox(itemWhiteBackground != null ? itemWhiteBackground.getValue() : null);
                if((dirtyFlags & 0x20009L) != 0) {
                    if(itemWhiteBackgroundValue) {
                            dirtyFlags |= 0x200200000L;
                    }
                    else {
                            dirtyFlags |= 0x100100000L;
                    }
                }
                    // read safeUnbox(item.whiteBackground.getValue()) ? @color/surface_1 : @color/transparent
                    itemWhiteBackgroundViewSurface1ViewTransparent = getColorFromResource(mboundView0, itemWhiteBackgroundValue ? R.color.surface_1 : R.color.transparent);
                    // read safeUnbox(item.whiteBackground.getValue()) ? @dimen/common_dimension_2dp : @dimen/common_dimension_0dp
                    mboundView0AndroidDimensionViewCommonDimension2dpViewCommonDimension0dp = itemWhiteBackgroundValue ? mboundView0.getResources().getDimension(R.dimen.common_dimension_2dp) : mboundView0.getResources().getDimension(R.dimen.common_dimension_0dp);
            }
            // 0x20021 is bits 0, 5 and 17. As a trace, a route visibility change sets 0x20 through
            // slot 5. The mask test 0x20 & 0x3d4ad is non-zero, this branch runs, and every other
            // branch mask ANDs to zero with 0x20.
            if ((dirtyFlags & 0x20021L) != 0) {

                    if (item != null) {
                        // read item.isRouteVisible
                        itemIsRouteVisible = item.isRouteVisible();
                    }
                    updateLiveDataRegistration(5, itemIsRouteVisible);


                    // read safeUnbox(item.isRouteVisible.getValue())
                    itemIsRouteVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsRouteVisible != null ? itemIsRouteVisible.getValue() : null);
                if((dirtyFlags & 0x20021L) != 0) {
                    if(itemIsRouteVisibleValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    itemIsRouteVisibleViewVISIBLEViewGONE = itemIsRouteVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x20081 is bits 0, 7 and 17. It controls the reserve button's root visibility from
            // the reservation-visible LiveData in slot 7.
            if ((dirtyFlags & 0x20081L) != 0) {

                    if (item != null) {
                        // read item.isReservationVisible
                        itemIsReservationVisible = item.isReservationVisible();
                    }
                    updateLiveDataRegistration(7, itemIsReservationVisible);


                    // read safeUnbox(item.isReservationVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsReservationVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsReservationVisible != null ? itemIsReservationVisible.getValue() : null);
                if((dirtyFlags & 0x20081L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsReservationVisibleValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    itemIsReservationViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxItemIsReservationVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x20401 is bits 0, 10 and 17. It controls the quick-reserve button's visibility from
            // slot 10.
            if ((dirtyFlags & 0x20401L) != 0) {

                    if (item != null) {
                        // read item.isQuickReserveVisible
                        itemIsQuickReserveVisible = item.isQuickReserveVisible();
                    }
                    updateLiveDataRegistration(10, itemIsQuickReserveVisible);


                    // read safeUnbox(item.isQuickReserveVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsQuickReserveVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsQuickReserveVisible != null ? itemIsQuickReserveVisible.getValue() : null);
                if((dirtyFlags & 0x20401L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsQuickReserveVisibleValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    itemIsQuickReserveViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxItemIsQuickReserveVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x21001 is bits 0, 12 and 17. It controls the share button's visibility from slot
            // 12.
            if ((dirtyFlags & 0x21001L) != 0) {

                    if (item != null) {
                        // read item.isShareVisible
                        itemIsShareVisible = item.isShareVisible();
                    }
                    updateLiveDataRegistration(12, itemIsShareVisible);


                    // read safeUnbox(item.isShareVisible.getValue())
                    itemIsShareVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsShareVisible != null ? itemIsShareVisible.getValue() : null);
                if((dirtyFlags & 0x21001L) != 0) {
                    if(itemIsShareVisibleValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    itemIsShareVisibleViewVISIBLEViewGONE = itemIsShareVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x24001 is bits 0, 14 and 17. It controls the blue extra primary button's visibility
            // from slot 14.
            if ((dirtyFlags & 0x24001L) != 0) {

                    if (item != null) {
                        // read item.isExtraPrimaryButtonVisible
                        itemIsExtraPrimaryButtonVisible = item.isExtraPrimaryButtonVisible();
                    }
                    updateLiveDataRegistration(14, itemIsExtraPrimaryButtonVisible);


                    // read safeUnbox(item.isExtraPrimaryButtonVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxItemIsExtraPrimaryButtonVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsExtraPrimaryButtonVisible != null ? itemIsExtraPrimaryButtonVisible.getValue() : null);
                if((dirtyFlags & 0x24001L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsExtraPrimaryButtonVisibleValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    itemIsExtraPrimaryButtonViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxItemIsExtraPrimaryButtonVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x28001 is bits 0, 15 and 17. It controls the send-to-car button's visibility from
            // slot 15.
            if ((dirtyFlags & 0x28001L) != 0) {

                    if (item != null) {
                        // read item.isSendToCarVisible
                        itemIsSendToCarVisible = item.isSendToCarVisible();
                    }
                    updateLiveDataRegistration(15, itemIsSendToCarVisible);


                    // read safeUnbox(item.isSendToCarVisible.getValue())
                    itemIsSendToCarVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsSendToCarVisible != null ? itemIsSendToCarVisible.getValue() : null);
                if((dirtyFlags & 0x28001L) != 0) {
                    if(itemIsSendToCarVisibleValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                    itemIsSendToCarVisibleViewVISIBLEViewGONE = itemIsSendToCarVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x30001 is bits 0, 16 and 17. The MediatorLiveData in slot 16 hides or shows the
            // whole root, which also hides every child when false or null.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (item != null) {
                        // read item.overAllVisibility
                        itemOverAllVisibility = item.getOverAllVisibility();
                    }
                    updateLiveDataRegistration(16, itemOverAllVisibility);




                    // read safeUnbox(item.overAllVisibility.getValue())
                    boolean itemOverAllVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(itemOverAllVisibility != null ? itemOverAllVisibility.getValue() : null);
                if((dirtyFlags & 0x30001L) != 0) {
                    if(itemOverAllVisibilityValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read safeUnbox(item.overAllVisibility.getValue()) ? View.VISIBLE : View.GONE
                    mboundView0AndroidVisibilityItemOverAllVisibilityViewGONE = itemOverAllVisibilityValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Each write below is guarded by the same mask as the branch that computed its value, so
        // it never applies a default left over from a skipped branch.
        if ((dirtyFlags & 0x24001L) != 0) {

            this.extraPrimaryButton.getRoot().setVisibility(itemIsExtraPrimaryButtonViewVISIBLEViewGONE);
        }
        // The sub-items are set only on a new item or a full invalidate. Each child's setItem
        // marks that child dirty, and executeBindingsOn at the end binds it in this same pass.
        if ((dirtyFlags & 0x20001L) != 0) {

            this.extraPrimaryButton.setItem(itemExtraPrimaryButton);
            this.quickReserve.setItem(itemQuickReserve);
            this.reserve.setItem(itemReserve);
            this.route.setItem(itemRoute);
            this.sendToCar.setItem(itemSendToCar);
            this.share.setItem(itemShare);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            this.fuelAndPayUnavailableWarning.getRoot().setVisibility(itemPaymentsUnavailableErrorVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            // Converts the resolved colour int to a drawable and sets it as the root's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemWhiteBackgroundViewSurface1ViewTransparent));
            // setElevation exists only from API 21, so on older devices the elevation part of the
            // white-background flag has no effect.
            if (getBuildSdkInt() >= 21) {
                this.mboundView0.setElevation(mboundView0AndroidDimensionViewCommonDimension2dpViewCommonDimension0dp);
            }
        }
        // Root visibility is written after its background and elevation; with a null item it is
        // GONE.
        if ((dirtyFlags & 0x30001L) != 0) {

            this.mboundView0.setVisibility(mboundView0AndroidVisibilityItemOverAllVisibilityViewGONE);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            this.quickReserve.getRoot().setVisibility(itemIsQuickReserveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            this.reserve.getRoot().setVisibility(itemIsReservationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            this.route.getRoot().setVisibility(itemIsRouteVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            this.sendToCar.getRoot().setVisibility(itemIsSendToCarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            this.share.getRoot().setVisibility(itemIsShareVisibleViewVISIBLEViewGONE);
        }
        // Runs the children last, so each one binds with the sub-item and visibility set above in
        // this pass.
        executeBindingsOn(extraPrimaryButton);
        executeBindingsOn(reserve);
        executeBindingsOn(share);
        executeBindingsOn(quickReserve);
        executeBindingsOn(sendToCar);
        executeBindingsOn(route);
        executeBindingsOn(fuelAndPayUnavailableWarning);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): quickReserve
        flag 2 (0x4L): item.paymentsUnavailableErrorVisible
        flag 3 (0x8L): item.whiteBackground
        flag 4 (0x10L): reserve
        flag 5 (0x20L): item.isRouteVisible
        flag 6 (0x40L): sendToCar
        flag 7 (0x80L): item.isReservationVisible
        flag 8 (0x100L): fuelAndPayUnavailableWarning
        flag 9 (0x200L): route
        flag 10 (0x400L): item.isQuickReserveVisible
        flag 11 (0x800L): share
        flag 12 (0x1000L): item.isShareVisible
        flag 13 (0x2000L): extraPrimaryButton
        flag 14 (0x4000L): item.isExtraPrimaryButtonVisible
        flag 15 (0x8000L): item.isSendToCarVisible
        flag 16 (0x10000L): item.overAllVisibility
        flag 17 (0x20000L): null
    flag mapping end*/
}
