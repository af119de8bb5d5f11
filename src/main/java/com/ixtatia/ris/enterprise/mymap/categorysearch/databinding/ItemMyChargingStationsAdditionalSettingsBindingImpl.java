/*
 * Connects an AdditionalSettingsItem to a settings row and keeps the row in step with the item's
 * LiveData fields. setItem, or a change in any observed LiveData, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock. It reads
 * only the item properties whose bits are set, and pushes the results into view visibility, the
 * switch's enabled state, both lists' contents and the show-on-map toggle. Clicks on the two info
 * views reach _internalCallbackOnClick through two OnClickListener instances, which pass it their
 * source ids, and from there go to the item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that mCallback7 and mCallback8 can call back into this
 * binding with their source ids.
 */
public class ItemMyChargingStationsAdditionalSettingsBindingImpl extends ItemMyChargingStationsAdditionalSettingsBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, so that mapBindings still places
     * them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the show_on_map view in slot 12; the constructor passes bindings[12] to the base
        // class as the MBBody1TextView argument.
        sViewsWithIds.put(R.id.show_on_map, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView11;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 1; on click it runs item.onCdrInfoClicked() and is attached to btnSwitchInfo.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemMyChargingStationsAdditionalSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of view slots, indices 0 to 12; slot 12 is the id-only view from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationsAdditionalSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, which matches cases 0 to 8 in onFieldChange and the
        // registration indices used in executeBindings.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[12]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[1]
            );
        // Clears the tag on each bound view and on the root, leaving the root for setRootTag.
        this.btnSwitchInfo.setTag(null);
        this.chargingReimbursement.setTag(null);
        this.chargingReimbursementInfo.setTag(null);
        this.homeChargingHistory.setTag(null);
        this.homeChargingHistoryList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.switchActivation.setTag(null);
        // Ties this binding to the root view so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Marks the initial-binding flag so that the first executeBindings reads every property
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings contains 0x200,
                // so this single bit forces every branch to run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; there are no child bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false so the caller can tell that the
        // variable does not belong to this layout. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem Item) {
        // Slot 1 observes the item itself. Bit 0x2 is part of every property mask in
        // executeBindings, so a new item causes all its properties to be read again.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that item changed, then schedules the rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration. Returning true marks the binding dirty so that a rebind
        // follows. For example, a change in showOnMap arrives as slot 2 and sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOverallMultipleCdrVisibility((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem) object, fieldId);
            case 2 :
                return onChangeItemShowOnMap((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemVbrSettings((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.VbrSettingsItem>) object, fieldId);
            case 4 :
                return onChangeItemCdrSettings((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem>) object, fieldId);
            case 5 :
                return onChangeItemOverallMultipleVbrVisibility((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemIsBlocking((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemShowVbrSettings((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeItemShowCdrHistory((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOverallMultipleCdrVisibility(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ItemOverallMultipleCdrVisibility, int fieldId) {
        // Only BR._all is acted on; any other field id returns false and does not change the dirty
        // bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem Item, int fieldId) {
        // Property-specific notifications from the item are ignored; only BR._all marks the whole
        // item dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowOnMap(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowOnMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVbrSettings(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.VbrSettingsItem> ItemVbrSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCdrSettings(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem> ItemCdrSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOverallMultipleVbrVisibility(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ItemOverallMultipleVbrVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBlocking(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsBlocking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowVbrSettings(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowVbrSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowCdrHistory(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemShowCdrHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means that a change arriving while views
        // are updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemOverallMultipleCdrVisibilityViewVisibility = 0;
        int itemOverallMultipleVbrVisibilityViewVisibility = 0;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem item = mItem;
        java.lang.Boolean itemIsBlockingGetValue = null;
        boolean itemShowVbrSettingsGetValue = false;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.VbrSettingsItem> itemVbrSettingsGetValue = null;
        boolean itemIsBlockingGetValueInverted = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> itemOverallMultipleCdrVisibility = null;
        boolean itemOverallMultipleCdrVisibilityGetValue = false;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.VbrSettingsItem> itemVbrSettings = null;
        boolean itemShowCdrHistoryGetValue = false;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem> itemCdrSettingsGetValue = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.CdrSettingsItem> itemCdrSettings = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> itemOverallMultipleVbrVisibility = null;
        boolean itemOverallMultipleVbrVisibilityGetValue = false;
        com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingFieldsTracker itemInteractingFieldsTrackerItemShowOnMap = null;
        java.lang.Boolean itemShowOnMapGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsBlocking = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowCdrHistory = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowVbrSettings = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemShowOnMap = null;

        // 0x3ff covers bits 0 to 9, which are the nine source flags plus the initial-binding flag.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x203 is initial binding, item, or overallMultipleCdrVisibility. For example, if
            // only slot 0 fired, the flags are 0x1, and 0x1 & 0x203 is nonzero, so this block runs
            // again.
            if ((dirtyFlags & 0x203L) != 0) {
                        // read item.overallMultipleCdrVisibility
                        itemOverallMultipleCdrVisibility = ((item) != (null)) ? item.getOverallMultipleCdrVisibility() : null;

                        // Registering on every read makes the observer follow whichever LiveData
                        // instance the current item returns.
                        updateLiveDataRegistration(0, itemOverallMultipleCdrVisibility);


                        // read item.overallMultipleCdrVisibility.getValue()
                        itemOverallMultipleCdrVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((itemOverallMultipleCdrVisibility) != (null)) ? itemOverallMultipleCdrVisibility.getValue() : null);
                    if ((dirtyFlags & 0x203L) != 0) {
                        if (itemOverallMultipleCdrVisibilityGetValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read item.overallMultipleCdrVisibility.getValue() ? View.VISIBLE : View.GONE
                        itemOverallMultipleCdrVisibilityViewVisibility = ((itemOverallMultipleCdrVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0x206 is initial binding, item, or showOnMap. interactingFieldsTracker is read here
            // but not observed, so a change to it is picked up only when item or showOnMap
            // changes.
            if ((dirtyFlags & 0x206L) != 0) {
                        // read item.showOnMap
                        itemShowOnMap = ((item) != (null)) ? item.getShowOnMap() : null;
                        // read item.interactingFieldsTracker
                        itemInteractingFieldsTrackerItemShowOnMap = ((item) != (null)) ? item.getInteractingFieldsTracker() : null;

                        // Slot 2 matches case 2 in onFieldChange.
                        updateLiveDataRegistration(2, itemShowOnMap);


                        if (itemShowOnMap != null) {
                                // read item.showOnMap.getValue()
                                itemShowOnMapGetValue = itemShowOnMap.getValue();
                        }
                }
            // 0x20a is initial binding, item, or vbrSettings. The list stays null if the item or
            // its vbrSettings is null.
            if ((dirtyFlags & 0x20aL) != 0) {
                        // read item.vbrSettings
                        itemVbrSettings = ((item) != (null)) ? item.getVbrSettings() : null;

                        updateLiveDataRegistration(3, itemVbrSettings);


                        if (itemVbrSettings != null) {
                                // read item.vbrSettings.getValue()
                                itemVbrSettingsGetValue = itemVbrSettings.getValue();
                        }
                }
            // 0x212 is initial binding, item, or cdrSettings; the list is null under the same
            // conditions as above.
            if ((dirtyFlags & 0x212L) != 0) {
                        // read item.cdrSettings
                        itemCdrSettings = ((item) != (null)) ? item.getCdrSettings() : null;

                        updateLiveDataRegistration(4, itemCdrSettings);


                        if (itemCdrSettings != null) {
                                // read item.cdrSettings.getValue()
                                itemCdrSettingsGetValue = itemCdrSettings.getValue();
                        }
                }
            // Same pattern as the CDR block, with bit 0x20 and slot 5.
            if ((dirtyFlags & 0x222L) != 0) {
                        // read item.overallMultipleVbrVisibility
                        itemOverallMultipleVbrVisibility = ((item) != (null)) ? item.getOverallMultipleVbrVisibility() : null;

                        updateLiveDataRegistration(5, itemOverallMultipleVbrVisibility);


                        // read item.overallMultipleVbrVisibility.getValue()
                        itemOverallMultipleVbrVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((itemOverallMultipleVbrVisibility) != (null)) ? itemOverallMultipleVbrVisibility.getValue() : null);
                    if ((dirtyFlags & 0x222L) != 0) {
                        if (itemOverallMultipleVbrVisibilityGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read item.overallMultipleVbrVisibility.getValue() ? View.VISIBLE : View.GONE
                        itemOverallMultipleVbrVisibilityViewVisibility = ((itemOverallMultipleVbrVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0x242 is initial binding, item, or isBlocking. A null item or a null value unboxes
            // to false, and inverting that gives true, so the switch stays enabled unless
            // isBlocking holds true.
            if ((dirtyFlags & 0x242L) != 0) {
                        // read item.isBlocking
                        itemIsBlocking = ((item) != (null)) ? item.isBlocking() : null;

                        updateLiveDataRegistration(6, itemIsBlocking);


                        if (itemIsBlocking != null) {
                                // read item.isBlocking.getValue()
                                itemIsBlockingGetValue = itemIsBlocking.getValue();
                        }


                        // read !item.isBlocking.getValue()
                        itemIsBlockingGetValueInverted = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(itemIsBlockingGetValue)));
                }
            // A missing item, LiveData or value all unbox to false here.
            if ((dirtyFlags & 0x282L) != 0) {
                        // read item.showVbrSettings
                        itemShowVbrSettings = ((item) != (null)) ? item.getShowVbrSettings() : null;

                        updateLiveDataRegistration(7, itemShowVbrSettings);


                        // read item.showVbrSettings.getValue()
                        itemShowVbrSettingsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((itemShowVbrSettings) != (null)) ? itemShowVbrSettings.getValue() : null);
                }
            // 0x302 is initial binding, item, or showCdrHistory; a missing value unboxes to false.
            if ((dirtyFlags & 0x302L) != 0) {
                        // read item.showCdrHistory
                        itemShowCdrHistory = ((item) != (null)) ? item.getShowCdrHistory() : null;

                        updateLiveDataRegistration(8, itemShowCdrHistory);


                        // read item.showCdrHistory.getValue()
                        itemShowCdrHistoryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((itemShowCdrHistory) != (null)) ? itemShowCdrHistory.getValue() : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // The callbacks are final, so they are attached only when the initial-binding bit is
            // set.
            this.btnSwitchInfo.setOnClickListener(mCallback7);
            this.chargingReimbursementInfo.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // overallMultipleCdrVisibility drives three views together: VISIBLE when true, GONE
            // when false or when there is no item.
            this.btnSwitchInfo.setVisibility(itemOverallMultipleCdrVisibilityViewVisibility);
            this.homeChargingHistory.setVisibility(itemOverallMultipleCdrVisibilityViewVisibility);
            this.mboundView5.setVisibility(itemOverallMultipleCdrVisibilityViewVisibility);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            // overallMultipleVbrVisibility drives the VBR header, its info view and mboundView10
            // in the same way.
            this.chargingReimbursement.setVisibility(itemOverallMultipleVbrVisibilityViewVisibility);
            this.chargingReimbursementInfo.setVisibility(itemOverallMultipleVbrVisibilityViewVisibility);
            this.mboundView10.setVisibility(itemOverallMultipleVbrVisibilityViewVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // showCdrHistory controls both the history list and mboundView2 through the same
            // conversion.
            this.homeChargingHistoryList.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility((itemShowCdrHistoryGetValue)));
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility((itemShowCdrHistoryGetValue)));
        }
        if ((dirtyFlags & 0x212L) != 0) {

            // The list passed may be null when the item or its cdrSettings is null.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.homeChargingHistoryList, itemCdrSettingsGetValue, null);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // showVbrSettings controls the VBR list (mboundView11) and mboundView7.
            this.mboundView11.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility((itemShowVbrSettingsGetValue)));
            this.mboundView7.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility((itemShowVbrSettingsGetValue)));
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            // The list passed may be null when the item or its vbrSettings is null.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.mboundView11, itemVbrSettingsGetValue, null);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            // The switch is disabled only while isBlocking holds true.
            this.switchActivation.setEnabled(((itemIsBlockingGetValueInverted)));
        }
        if ((dirtyFlags & 0x206L) != 0) {

            // Passes the showOnMap LiveData itself rather than its value, together with the field
            // constant and the item's tracker.
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.actionWithTrackFieldInteractionToggles(this.switchActivation, itemShowOnMap, com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents.InteractingField.FIELD_SHOW_ON_MAP, ((itemInteractingFieldsTrackerItemShowOnMap)));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 2 comes from mCallback8 and case 1 from mCallback7. mItem is copied to a local
        // first so that a concurrent setItem cannot change it between the null check and the call;
        // a click with no item does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onVbrInfoClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onCdrInfoClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.overallMultipleCdrVisibility
        flag 1 (0x2L): item
        flag 2 (0x4L): item.showOnMap
        flag 3 (0x8L): item.vbrSettings
        flag 4 (0x10L): item.cdrSettings
        flag 5 (0x20L): item.overallMultipleVbrVisibility
        flag 6 (0x40L): item.isBlocking
        flag 7 (0x80L): item.showVbrSettings
        flag 8 (0x100L): item.showCdrHistory
        flag 9 (0x200L): initial binding
        flag 10 (0x400L): item.overallMultipleCdrVisibility.getValue() is false
        flag 11 (0x800L): item.overallMultipleCdrVisibility.getValue() is true
        flag 12 (0x1000L): item.overallMultipleVbrVisibility.getValue() is false
        flag 13 (0x2000L): item.overallMultipleVbrVisibility.getValue() is true
    flag mapping end*/
}
