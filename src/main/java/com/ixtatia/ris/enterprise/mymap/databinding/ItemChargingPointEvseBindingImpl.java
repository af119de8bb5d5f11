/*
 * The row's item exposes its state as eight LiveData values, plus a nested start-button item that
 * is forwarded to an included layout. Each LiveData is registered under a local field id from 0 to
 * 7. When one emits, onFieldChange maps the id to the matching dirty bit, while setItem and
 * invalidateAll set bits 8 and 9. executeBindings snapshots and clears the mask under the lock,
 * rereads and re-registers every LiveData, writes texts and visibilities, and then runs the
 * included button's pending bindings. Lifecycle owner, invalidation and pending checks are all
 * passed on to the included binding so the two stay in step.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds an EvseV1Item: its availability, id and power, the estimated costs when there are any, the spinner while the
 * tariff loads, the selection marker, and the start button's item into the included button.
 */
public class ItemChargingPointEvseBindingImpl extends ItemChargingPointEvseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots in all. The root (slot 0) includes the start-button layout,
        // whose binding lands in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"item_charging_start_session_button"}, new int[] {14}, new int[] {com.ixtatia.ris.enterprise.mymap.R.layout.item_charging_start_session_button});
        // Views that have ids but no binding expressions are mapped to fixed slots 1, 6, 7, 8, 11
        // and 12 so the base class can expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.evse_detail_container, 1);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.divider, 6);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.plug_container, 7);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.divider2, 8);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.divider3, 11);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.mymap.R.id.cost_container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChargingPointEvseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 15-slot array used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointEvseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable slots, one per LiveData read from the item. The array entries that
        // follow are passed in the order the base constructor declares its views.
        super(bindingComponent, root, 8
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[3]
            , (com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingStartSessionButtonBinding) bindings[14]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[9]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing tags on bound views removes the markers mapBindings used to find them.
        this.availability.setTag(null);
        // Makes the included binding route its rebind requests through this binding, so its
        // updates run inside this binding's executeBindings.
        setContainedBinding(this.chargingStartButton);
        this.chargingStationIdentifier.setTag(null);
        this.estimated.setTag(null);
        this.estimatedCosts.setTag(null);
        this.indicator.setTag(null);
        this.maxPower.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidate bit alone (0x200) and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included button is invalidated too; otherwise it would keep its old state after a
        // full refresh.
        chargingStartButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since that work runs from
        // this binding's executeBindings.
        if (chargingStartButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseV1Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseV1Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 8 (0x100) marks the item itself as replaced. Any bit inside the 0x3ff mask leads
            // to a full pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers start and stop
        // together with this binding's observers.
        chargingStartButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings, and each handler
        // sets bit 1 << id; for example, id 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemEvseId((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemMaxPowerText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemEstimateCostsForMaxSoc((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemEstimatedCostsAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemEstimatedCosts((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemLoadingTariff((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ItemValue, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id is ignored and reported as no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.LiveData<java.lang.Integer> ItemValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEvseId(androidx.lifecycle.LiveData<java.lang.String> ItemValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMaxPowerText(androidx.lifecycle.LiveData<java.lang.String> ItemValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEstimateCostsForMaxSoc(androidx.lifecycle.LiveData<java.lang.String> ItemValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEstimatedCostsAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ItemValue, int fieldId) {
        // The availability flag sets bit 5. In executeBindings that one value drives the
        // visibility of both cost views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEstimatedCosts(androidx.lifecycle.LiveData<java.lang.String> ItemValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoadingTariff(androidx.lifecycle.LiveData<java.lang.Boolean> ItemValue, int fieldId) {
        // A tariff-loading change sets 0x80. If the value is true, the spinner is visible after
        // the next pass; false hides it.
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
        // The mask is snapshot and reset under the lock. A change arriving during the pass sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseV1Item item = mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemLive0 = null;
        java.lang.Boolean itemValue0 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> itemLive1 = null;
        java.lang.Integer itemValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLive2 = null;
        java.lang.String itemValue2 = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLive3 = null;
        java.lang.String itemValue3 = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLive4 = null;
        java.lang.String itemValue4 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemLive5 = null;
        java.lang.Boolean itemValue5 = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLive6 = null;
        java.lang.String itemValue6 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemLive7 = null;
        java.lang.Boolean itemValue7 = null;

        // Mask 0x3ff covers bits 0 to 9, so any single change rebinds every view, not just the
        // affected one.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // With a null item every LiveData local stays null. The registrations below then drop
            // earlier observers, and all values fall back to null.
            if (item != null) {
                // read item.getSelected()
                itemLive0 = item.getSelected();
                // read item.getTitle()
                itemLive1 = item.getTitle();
                // read item.getEvseId()
                itemLive2 = item.getEvseId();
                // read item.getMaxPowerText()
                itemLive3 = item.getMaxPowerText();
                // read item.getEstimateCostsForMaxSoc()
                itemLive4 = item.getEstimateCostsForMaxSoc();
                // read item.isEstimatedCostsAvailable()
                itemLive5 = item.isEstimatedCostsAvailable();
                // read item.getEstimatedCosts()
                itemLive6 = item.getEstimatedCosts();
                // read item.getLoadingTariff()
                itemLive7 = item.getLoadingTariff();
            }
            // Registering under the same id used in onFieldChange keeps emissions routed to the
            // matching handler; a different LiveData replaces the old observer.
            updateLiveDataRegistration(0, itemLive0);
            if (itemLive0 != null) {
                itemValue0 = itemLive0.getValue();
            }
            updateLiveDataRegistration(1, itemLive1);
            if (itemLive1 != null) {
                itemValue1 = itemLive1.getValue();
            }
            updateLiveDataRegistration(2, itemLive2);
            if (itemLive2 != null) {
                itemValue2 = itemLive2.getValue();
            }
            updateLiveDataRegistration(3, itemLive3);
            if (itemLive3 != null) {
                itemValue3 = itemLive3.getValue();
            }
            updateLiveDataRegistration(4, itemLive4);
            if (itemLive4 != null) {
                itemValue4 = itemLive4.getValue();
            }
            updateLiveDataRegistration(5, itemLive5);
            if (itemLive5 != null) {
                itemValue5 = itemLive5.getValue();
            }
            updateLiveDataRegistration(6, itemLive6);
            if (itemLive6 != null) {
                itemValue6 = itemLive6.getValue();
            }
            updateLiveDataRegistration(7, itemLive7);
            if (itemLive7 != null) {
                itemValue7 = itemLive7.getValue();
            }
            // safeUnbox turns a null Boolean into false, so a missing selected value hides the
            // indicator.
            this.indicator.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(itemValue0) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The title is an Integer passed to the int overload of setText, so it is treated as a
            // string resource id.
            this.availability.setText(androidx.databinding.ViewDataBinding.safeUnbox(itemValue1));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingStationIdentifier, itemValue2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxPower, itemValue3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimated, itemValue4);
            // Both cost views share the availability flag: true shows estimated and estimatedCosts
            // together, while false or null hides both.
            this.estimated.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(itemValue5) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedCosts, itemValue6);
            this.estimatedCosts.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(itemValue5) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.progressBar.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(itemValue7) ? android.view.View.VISIBLE : android.view.View.GONE);
            // A null item also clears the included button's item.
            this.chargingStartButton.setItem(item != null ? item.getStartChargingButtonItem() : null);
        }
        // Runs outside the dirty check, so the included button flushes its own changes even when
        // this binding had nothing to update.
        executeBindingsOn(chargingStartButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getSelected()
        flag 1 (0x2L): item.getTitle()
        flag 2 (0x4L): item.getEvseId()
        flag 3 (0x8L): item.getMaxPowerText()
        flag 4 (0x10L): item.getEstimateCostsForMaxSoc()
        flag 5 (0x20L): item.isEstimatedCostsAvailable()
        flag 6 (0x40L): item.getEstimatedCosts()
        flag 7 (0x80L): item.getLoadingTariff()
        flag 8 (0x100L): item
        flag 9 (0x200L): null
    flag mapping end*/
}
