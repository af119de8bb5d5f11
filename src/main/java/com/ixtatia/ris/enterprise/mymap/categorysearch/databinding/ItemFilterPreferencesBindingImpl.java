/*
 * Binds one preferences row to a PreferencesItem: six switches show and edit six boolean LiveData
 * values of the item, and five more LiveData values show or hide labels, switches and plain views.
 * setItem and the LiveData observers set bits in mDirtyFlags, and executeBindings later takes
 * those bits, reads only the values they mark and writes them to the views. In the other
 * direction, one InverseBindingListener per switch copies the switch's checked state into the
 * item's LiveData; that change sets a bit again and the value flows back on the next pass. The
 * divider's visibility is derived from four of the visibility values.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

public class ItemFilterPreferencesBindingImpl extends ItemFilterPreferencesBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression; the title TextView is placed at index
        // 19 of the bindings array, the last of the 20 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain view at index 10; its visibility follows the same value as switch mboundView12 and its
     * label.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView18;
    /**
     * Switch at index 3; its checked state is two-way bound through mboundView3checkedAttrChanged,
     * and its visibility shares a value with chargingStationFilterAvailability.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.switches.MBSwitch mboundView9;
    // listeners
    private InverseBindingListener electrifyAmericaSwitchcheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem item = mItem;
            // item.electrifyAmericaStations
            NonNullableLiveData<java.lang.Boolean> itemElectrifyAmericaStations = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.electrifyAmericaStations != null
            boolean itemElectrifyAmericaStationsJavaLangObjectNull = false;
            // mboundView12.isChecked()
            boolean mboundView12isChecked = false;

            // The switch state is read before the null checks, but it is written only when both
            // the item and its LiveData exist; otherwise the user's change is dropped and the
            // binding holds no copy of it.
            mboundView12isChecked = mboundView12.isChecked();
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemElectrifyAmericaStations = item.getElectrifyAmericaStations();

                itemElectrifyAmericaStationsJavaLangObjectNull = (itemElectrifyAmericaStations) != (null);
                if (itemElectrifyAmericaStationsJavaLangObjectNull) {

                    // Writing the LiveData fires its observer, which sets bit 0x8 and schedules a
                    // pass that calls setChecked on this same switch with the value just written.
                    itemElectrifyAmericaStations.setValue(((boolean) (mboundView12isChecked)));
                }
            }
        }
    };
    private InverseBindingListener mboundView15checkedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem item = mItem;
            // item.mbBrandedStations
            NonNullableLiveData<java.lang.Boolean> itemMbBrandedStations = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.mbBrandedStations != null
            boolean itemMbBrandedStationsJavaLangObjectNull = false;
            // mboundView15.isChecked()
            boolean mboundView15isChecked = false;

            // Same pattern as the listener above, for switch 15; a write here later sets bit
            // 0x400.
            mboundView15isChecked = mboundView15.isChecked();
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemMbBrandedStations = item.getMbBrandedStations();

                itemMbBrandedStationsJavaLangObjectNull = (itemMbBrandedStations) != (null);
                if (itemMbBrandedStationsJavaLangObjectNull) {

                    itemMbBrandedStations.setValue(((boolean) (mboundView15isChecked)));
                }
            }
        }
    };
    private InverseBindingListener mboundView18checkedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem item = mItem;
            // item.mbRecommendationStations
            NonNullableLiveData<java.lang.Boolean> itemMbRecommendationStations = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.mbRecommendationStations != null
            boolean itemMbRecommendationStationsJavaLangObjectNull = false;
            // mboundView18.isChecked()
            boolean mboundView18isChecked = false;

            // Same pattern for switch 18; a write here later sets bit 0x80.
            mboundView18isChecked = mboundView18.isChecked();
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemMbRecommendationStations = item.getMbRecommendationStations();

                itemMbRecommendationStationsJavaLangObjectNull = (itemMbRecommendationStations) != (null);
                if (itemMbRecommendationStationsJavaLangObjectNull) {

                    itemMbRecommendationStations.setValue(((boolean) (mboundView18isChecked)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3checkedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem item = mItem;
            // item.onlyAvailableStations
            NonNullableLiveData<java.lang.Boolean> itemOnlyAvailableStations = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.onlyAvailableStations != null
            boolean itemOnlyAvailableStationsJavaLangObjectNull = false;
            // mboundView3.isChecked()
            boolean mboundView3isChecked = false;

            // Same pattern for switch 3; a write here later sets bit 0x40.
            mboundView3isChecked = mboundView3.isChecked();
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemOnlyAvailableStations = item.getOnlyAvailableStations();

                itemOnlyAvailableStationsJavaLangObjectNull = (itemOnlyAvailableStations) != (null);
                if (itemOnlyAvailableStationsJavaLangObjectNull) {

                    itemOnlyAvailableStations.setValue(((boolean) (mboundView3isChecked)));
                }
            }
        }
    };
    private InverseBindingListener mboundView6checkedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem item = mItem;
            // item.freeOfChargeStations
            NonNullableLiveData<java.lang.Boolean> itemFreeOfChargeStations = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.freeOfChargeStations != null
            boolean itemFreeOfChargeStationsJavaLangObjectNull = false;
            // mboundView6.isChecked()
            boolean mboundView6isChecked = false;

            // Same pattern for switch 6; a write here later sets bit 0x10.
            mboundView6isChecked = mboundView6.isChecked();
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemFreeOfChargeStations = item.getFreeOfChargeStations();

                itemFreeOfChargeStationsJavaLangObjectNull = (itemFreeOfChargeStations) != (null);
                if (itemFreeOfChargeStationsJavaLangObjectNull) {

                    itemFreeOfChargeStations.setValue(((boolean) (mboundView6isChecked)));
                }
            }
        }
    };
    private InverseBindingListener mboundView9checkedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // item
            com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem item = mItem;
            // item.ionityStations
            NonNullableLiveData<java.lang.Boolean> itemIonityStations = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.ionityStations != null
            boolean itemIonityStationsJavaLangObjectNull = false;
            // mboundView9.isChecked()
            boolean mboundView9isChecked = false;

            // Same pattern for switch 9; a write here later sets bit 0x800.
            mboundView9isChecked = mboundView9.isChecked();
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemIonityStations = item.getIonityStations();

                itemIonityStationsJavaLangObjectNull = (itemIonityStations) != (null);
                if (itemIonityStationsJavaLangObjectNull) {

                    itemIonityStations.setValue(((boolean) (mboundView9isChecked)));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated root and collects 20 views by index,
     * using the views with ids (title at 19) and no includes, then hands the array to the private
     * constructor.
     */
    public ItemFilterPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemFilterPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up is the number of local observable slots, 0 to 11, the ones that
        // onFieldChange switches on and updateRegistration and updateLiveDataRegistration use.
        super(bindingComponent, root, 12
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[14]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[17]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[19]
            );
        // Views tagged for binding get their tags cleared here once their references are taken
        // from the bindings array.
        this.chargingStationFilterAvailability.setTag(null);
        this.chargingStationFilterElectrifyAmerica.setTag(null);
        this.chargingStationFilterFreeOfCharge.setTag(null);
        this.chargingStationFilterIonity.setTag(null);
        this.chargingStationFilterMbBranded.setTag(null);
        this.chargingStationFilterMbRecommendation.setTag(null);
        this.divider.setTag(null);
        // Index 0 is the root ConstraintLayout; indices 1 to 18 are the views driven by
        // expressions.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll must come last so that the
        // first pass sees every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1000 marks a full refresh: each mask tested in executeBindings includes it, and it
        // alone installs the switch listeners. This replaces the initial -1 value.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings; it does not bind right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1 before invalidateAll has run, counts as pending
        // work.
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
        // false so the caller can tell it was not applied.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem Item) {
        // Slot 1 observes the item itself, so a change it reports as BR._all sets 0x2 through
        // onChangeItem; the field is assigned after registration.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is part of every per-value mask in executeBindings, so a new item makes
            // every value be read again from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot id maps to one bit, 1 shifted left by the id: slot 0 sets 0x1, slot 5
        // sets 0x20, slot 11 sets 0x800. These slot ids must match the ones given to
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsIonityStationsToggleVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem) object, fieldId);
            case 2 :
                return onChangeItemIsFreeOfChargeToggleVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemElectrifyAmericaStations((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemFreeOfChargeStations((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsElectrifyAmericaStationsToggleVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemOnlyAvailableStations((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemMbRecommendationStations((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeItemIsMbStationsToggleVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeItemIsOnlyAvailableStationsToggleVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeItemMbBrandedStations((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeItemIonityStations((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot id is ignored and reports no change, so nothing is rebound.
        return false;
    }
    /**
     * Only a change reported as BR._all sets the bit and returns true; any other field id returns
     * false and nothing is rebound. The other handlers below follow the same rule with their own
     * bit.
     */
    private boolean onChangeItemIsIonityStationsToggleVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsIonityStationsToggleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the item itself: bit 0x2 forces every value of the item to be read again.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.PreferencesItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, free-of-charge visibility: bit 0x4 feeds both that group's visibility and the
     * divider mask 0x1227.
     */
    private boolean onChangeItemIsFreeOfChargeToggleVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsFreeOfChargeToggleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: bit 0x8 drives the checked state of switch 12.
     */
    private boolean onChangeItemElectrifyAmericaStations(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemElectrifyAmericaStations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFreeOfChargeStations(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemFreeOfChargeStations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: bit 0x20 drives the visibility of switch 12's group and is part of the divider mask.
     */
    private boolean onChangeItemIsElectrifyAmericaStationsToggleVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsElectrifyAmericaStationsToggleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOnlyAvailableStations(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemOnlyAvailableStations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMbRecommendationStations(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemMbRecommendationStations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: bit 0x100 drives the visibility of both the switch 15 and switch 18 groups; it is
     * not part of the divider mask.
     */
    private boolean onChangeItemIsMbStationsToggleVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsMbStationsToggleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: bit 0x200 drives the visibility of switch 3's group and starts the divider chain.
     */
    private boolean onChangeItemIsOnlyAvailableStationsToggleVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsOnlyAvailableStationsToggleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMbBrandedStations(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemMbBrandedStations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIonityStations(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIonityStations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreferencesItem item = mItem;
        NonNullableLiveData<Boolean> itemIsIonityStationsToggleVisible;
        Boolean itemIsIonityStationsToggleVisibleGetValue;
        boolean ionityToggleVisible;
        NonNullableLiveData<Boolean> itemIsFreeOfChargeToggleVisible;
        Boolean itemIsFreeOfChargeToggleVisibleGetValue;
        boolean freeOfChargeToggleVisible;
        boolean electrifyAmericaChecked;
        boolean freeOfChargeChecked;
        NonNullableLiveData<Boolean> itemIsElectrifyAmericaStationsToggleVisible;
        Boolean itemIsElectrifyAmericaStationsToggleVisibleGetValue;
        boolean electrifyAmericaToggleVisible;
        boolean onlyAvailableChecked;
        boolean mbRecommendationChecked;
        boolean mbToggleVisible;
        boolean ionityChecked;
        boolean onlyAvailableToggleVisible;
        boolean mbBrandedChecked;

        // Bits from 0x2000 up are never stored in mDirtyFlags; they are set only on the local copy
        // below, to request extra reads for the divider.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Mask 0x1003 is full refresh, new item, or slot 0 changed. For example, after setItem
            // alone the flags are 0x2, which passes this test and every other per-value test.
            if ((dirtyFlags & 0x1003L) != 0) {
                if (item != null) {
                    // read item.isIonityStationsToggleVisible
                    itemIsIonityStationsToggleVisible = item.isIonityStationsToggleVisible();
                } else {
                    itemIsIonityStationsToggleVisible = null;
                }
                // Re-pointing slot 0 drops the observer on any earlier LiveData and observes the
                // current one; passing null when the item is null just clears it.
                updateLiveDataRegistration(0, itemIsIonityStationsToggleVisible);
                if (itemIsIonityStationsToggleVisible != null) {
                    itemIsIonityStationsToggleVisibleGetValue = itemIsIonityStationsToggleVisible.getValue();
                } else {
                    itemIsIonityStationsToggleVisibleGetValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing item or LiveData hides
                // the views in this group.
                ionityToggleVisible = ViewDataBinding.safeUnbox(itemIsIonityStationsToggleVisibleGetValue);
            } else {
                // Nulls here let the divider code later tell that this value was not read in this
                // pass.
                ionityToggleVisible = false;
                itemIsIonityStationsToggleVisible = null;
                itemIsIonityStationsToggleVisibleGetValue = null;
            }
            if ((dirtyFlags & 0x1006L) != 0) {
                if (item != null) {
                    // read item.isFreeOfChargeToggleVisible
                    itemIsFreeOfChargeToggleVisible = item.isFreeOfChargeToggleVisible();
                } else {
                    itemIsFreeOfChargeToggleVisible = null;
                }
                updateLiveDataRegistration(2, itemIsFreeOfChargeToggleVisible);
                if (itemIsFreeOfChargeToggleVisible != null) {
                    itemIsFreeOfChargeToggleVisibleGetValue = itemIsFreeOfChargeToggleVisible.getValue();
                } else {
                    itemIsFreeOfChargeToggleVisibleGetValue = null;
                }
                freeOfChargeToggleVisible = ViewDataBinding.safeUnbox(itemIsFreeOfChargeToggleVisibleGetValue);
            } else {
                freeOfChargeToggleVisible = false;
                itemIsFreeOfChargeToggleVisible = null;
                itemIsFreeOfChargeToggleVisibleGetValue = null;
            }
            if ((dirtyFlags & 0x100aL) != 0) {
                NonNullableLiveData<Boolean> itemElectrifyAmericaStations;
                if (item != null) {
                    // read item.electrifyAmericaStations
                    itemElectrifyAmericaStations = item.getElectrifyAmericaStations();
                } else {
                    itemElectrifyAmericaStations = null;
                }
                updateLiveDataRegistration(3, itemElectrifyAmericaStations);
                // A null LiveData or value leaves the switch unchecked.
                electrifyAmericaChecked = ViewDataBinding.safeUnbox(itemElectrifyAmericaStations != null
                        ? itemElectrifyAmericaStations.getValue() : null);
            } else {
                electrifyAmericaChecked = false;
            }
            if ((dirtyFlags & 0x1012L) != 0) {
                NonNullableLiveData<Boolean> itemFreeOfChargeStations;
                if (item != null) {
                    // read item.freeOfChargeStations
                    itemFreeOfChargeStations = item.getFreeOfChargeStations();
                } else {
                    itemFreeOfChargeStations = null;
                }
                updateLiveDataRegistration(4, itemFreeOfChargeStations);
                freeOfChargeChecked = ViewDataBinding.safeUnbox(itemFreeOfChargeStations != null
                        ? itemFreeOfChargeStations.getValue() : null);
            } else {
                freeOfChargeChecked = false;
            }
            if ((dirtyFlags & 0x1022L) != 0) {
                if (item != null) {
                    // read item.isElectrifyAmericaStationsToggleVisible
                    itemIsElectrifyAmericaStationsToggleVisible = item.isElectrifyAmericaStationsToggleVisible();
                } else {
                    itemIsElectrifyAmericaStationsToggleVisible = null;
                }
                updateLiveDataRegistration(5, itemIsElectrifyAmericaStationsToggleVisible);
                if (itemIsElectrifyAmericaStationsToggleVisible != null) {
                    itemIsElectrifyAmericaStationsToggleVisibleGetValue = itemIsElectrifyAmericaStationsToggleVisible.getValue();
                } else {
                    itemIsElectrifyAmericaStationsToggleVisibleGetValue = null;
                }
                electrifyAmericaToggleVisible = ViewDataBinding.safeUnbox(itemIsElectrifyAmericaStationsToggleVisibleGetValue);
            } else {
                electrifyAmericaToggleVisible = false;
                itemIsElectrifyAmericaStationsToggleVisible = null;
                itemIsElectrifyAmericaStationsToggleVisibleGetValue = null;
            }
            if ((dirtyFlags & 0x1042L) != 0) {
                NonNullableLiveData<Boolean> itemOnlyAvailableStations;
                if (item != null) {
                    // read item.onlyAvailableStations
                    itemOnlyAvailableStations = item.getOnlyAvailableStations();
                } else {
                    itemOnlyAvailableStations = null;
                }
                updateLiveDataRegistration(6, itemOnlyAvailableStations);
                onlyAvailableChecked = ViewDataBinding.safeUnbox(itemOnlyAvailableStations != null
                        ? itemOnlyAvailableStations.getValue() : null);
            } else {
                onlyAvailableChecked = false;
            }
            if ((dirtyFlags & 0x1082L) != 0) {
                NonNullableLiveData<Boolean> itemMbRecommendationStations;
                if (item != null) {
                    // read item.mbRecommendationStations
                    itemMbRecommendationStations = item.getMbRecommendationStations();
                } else {
                    itemMbRecommendationStations = null;
                }
                updateLiveDataRegistration(7, itemMbRecommendationStations);
                mbRecommendationChecked = ViewDataBinding.safeUnbox(itemMbRecommendationStations != null
                        ? itemMbRecommendationStations.getValue() : null);
            } else {
                mbRecommendationChecked = false;
            }
            if ((dirtyFlags & 0x1102L) != 0) {
                NonNullableLiveData<Boolean> itemIsMbStationsToggleVisible;
                if (item != null) {
                    // read item.isMbStationsToggleVisible
                    itemIsMbStationsToggleVisible = item.isMbStationsToggleVisible();
                } else {
                    itemIsMbStationsToggleVisible = null;
                }
                updateLiveDataRegistration(8, itemIsMbStationsToggleVisible);
                mbToggleVisible = ViewDataBinding.safeUnbox(itemIsMbStationsToggleVisible != null
                        ? itemIsMbStationsToggleVisible.getValue() : null);
            } else {
                mbToggleVisible = false;
            }
            // Mask 0x1227 is full refresh, new item, or any of the four visibility values in the
            // divider chain (0x1, 0x4, 0x20, 0x200).
            long onlyAvailableDirty = dirtyFlags & 0x1227L;
            if (onlyAvailableDirty != 0) {
                NonNullableLiveData<Boolean> itemIsOnlyAvailableStationsToggleVisible;
                if (item != null) {
                    // read item.isOnlyAvailableStationsToggleVisible
                    itemIsOnlyAvailableStationsToggleVisible = item.isOnlyAvailableStationsToggleVisible();
                } else {
                    itemIsOnlyAvailableStationsToggleVisible = null;
                }
                updateLiveDataRegistration(9, itemIsOnlyAvailableStationsToggleVisible);
                onlyAvailableToggleVisible = ViewDataBinding.safeUnbox(itemIsOnlyAvailableStationsToggleVisible != null
                        ? itemIsOnlyAvailableStationsToggleVisible.getValue() : null);
                // Inner test repeats the outer one and is always true here. A hidden
                // only-available group sets 0x2000 so that free-of-charge visibility is read even
                // when its own bits did not change.
                if (onlyAvailableDirty != 0) {
                    if (onlyAvailableToggleVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                onlyAvailableToggleVisible = false;
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                NonNullableLiveData<Boolean> itemMbBrandedStations;
                if (item != null) {
                    // read item.mbBrandedStations
                    itemMbBrandedStations = item.getMbBrandedStations();
                } else {
                    itemMbBrandedStations = null;
                }
                updateLiveDataRegistration(10, itemMbBrandedStations);
                mbBrandedChecked = ViewDataBinding.safeUnbox(itemMbBrandedStations != null
                        ? itemMbBrandedStations.getValue() : null);
            } else {
                mbBrandedChecked = false;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                NonNullableLiveData<Boolean> itemIonityStations;
                if (item != null) {
                    // read item.ionityStations
                    itemIonityStations = item.getIonityStations();
                } else {
                    itemIonityStations = null;
                }
                updateLiveDataRegistration(11, itemIonityStations);
                ionityChecked = ViewDataBinding.safeUnbox(itemIonityStations != null
                        ? itemIonityStations.getValue() : null);
            } else {
                ionityChecked = false;
            }
        } else {
            itemIsIonityStationsToggleVisible = null;
            itemIsIonityStationsToggleVisibleGetValue = null;
            itemIsFreeOfChargeToggleVisible = null;
            itemIsFreeOfChargeToggleVisibleGetValue = null;
            itemIsElectrifyAmericaStationsToggleVisible = null;
            itemIsElectrifyAmericaStationsToggleVisibleGetValue = null;
            onlyAvailableToggleVisible = false;
            mbBrandedChecked = false;
            ionityChecked = false;
            mbToggleVisible = false;
            mbRecommendationChecked = false;
            onlyAvailableChecked = false;
            electrifyAmericaChecked = false;
            freeOfChargeChecked = false;
            ionityToggleVisible = false;
            freeOfChargeToggleVisible = false;
            electrifyAmericaToggleVisible = false;
        }

        // The divider is shown when any toggle is visible; flags 0x2000 and above mark
        // toggles that are only read when the earlier ones are all hidden.
        if ((dirtyFlags & 0x2000L) != 0) {
            // This pass may not have read the value in the 0x1006 block, so it is read again from
            // the item; when the item is null, the value cached earlier in this pass (or null,
            // giving false) is used instead.
            if (item != null) {
                itemIsFreeOfChargeToggleVisible = item.isFreeOfChargeToggleVisible();
            }
            updateLiveDataRegistration(2, itemIsFreeOfChargeToggleVisible);
            freeOfChargeToggleVisible = ViewDataBinding.safeUnbox(itemIsFreeOfChargeToggleVisible != null
                    ? itemIsFreeOfChargeToggleVisible.getValue() : itemIsFreeOfChargeToggleVisibleGetValue);
        }
        // First step of the divider OR: only-available visibility, then free-of-charge visibility
        // only if the first is false.
        long availabilityDirty = dirtyFlags & 0x1227L;
        boolean availabilityOrFreeOfChargeVisible;
        if (availabilityDirty != 0) {
            if (onlyAvailableToggleVisible) {
                availabilityOrFreeOfChargeVisible = true;
            } else {
                availabilityOrFreeOfChargeVisible = freeOfChargeToggleVisible;
            }
            // 0x20000 marks that the first two values are both false, so ionity visibility must be
            // read for the next step; 0x40000 is set on the other branch but not tested later.
            if (availabilityDirty != 0) {
                if (availabilityOrFreeOfChargeVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            availabilityOrFreeOfChargeVisible = false;
        }
        boolean dividerVisible;
        // Runs only when the first two values are hidden: ionity visibility is read again from the
        // item for the same reason as the 0x2000 step. Trace with flags 0x200 and only-available
        // hidden but free-of-charge shown: 0x2000 is set, free-of-charge reads true, 0x40000 is
        // set instead of 0x20000, and this block is skipped.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (item != null) {
                itemIsIonityStationsToggleVisible = item.isIonityStationsToggleVisible();
            }
            // dividerVisible starts false on both branches and is set only by the dividerDirty
            // step below.
            dividerVisible = false;
            updateLiveDataRegistration(0, itemIsIonityStationsToggleVisible);
            ionityToggleVisible = ViewDataBinding.safeUnbox(itemIsIonityStationsToggleVisible != null
                    ? itemIsIonityStationsToggleVisible.getValue() : itemIsIonityStationsToggleVisibleGetValue);
        } else {
            dividerVisible = false;
        }
        // Second step of the OR: the first two values combined, then ionity visibility only if
        // they are both false.
        long ionityDirty = dirtyFlags & 0x1227L;
        boolean availabilityFreeOfChargeOrIonityVisible;
        if (ionityDirty != 0) {
            if (availabilityOrFreeOfChargeVisible) {
                availabilityFreeOfChargeOrIonityVisible = true;
            } else {
                availabilityFreeOfChargeOrIonityVisible = ionityToggleVisible;
            }
            if (ionityDirty != 0) {
                if (availabilityFreeOfChargeOrIonityVisible) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            availabilityFreeOfChargeOrIonityVisible = false;
        }
        // Third value needed: 0x8000 means the first three values are all false, so visibility for
        // switch 12's group is read from the item.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (item != null) {
                itemIsElectrifyAmericaStationsToggleVisible = item.isElectrifyAmericaStationsToggleVisible();
            }
            updateLiveDataRegistration(5, itemIsElectrifyAmericaStationsToggleVisible);
            electrifyAmericaToggleVisible = ViewDataBinding.safeUnbox(itemIsElectrifyAmericaStationsToggleVisible != null
                    ? itemIsElectrifyAmericaStationsToggleVisible.getValue() : itemIsElectrifyAmericaStationsToggleVisibleGetValue);
        }
        long dividerDirty = dirtyFlags & 0x1227L;
        if (dividerDirty != 0) {
            // The divider is hidden only when all four values are false. In the trace above the
            // combined value is already true, so the divider is shown without reading the fourth
            // value.
            dividerVisible = !availabilityFreeOfChargeOrIonityVisible ? electrifyAmericaToggleVisible : true;
        }

        // Each visibility group is applied only when its own mask matched. The divider chain may
        // have updated a value whose mask did not match (for example, free-of-charge read through
        // 0x2000); in that case these views keep their current visibility.
        if ((dirtyFlags & 0x1202L) != 0) {
            this.chargingStationFilterAvailability.setVisibility(BindingConversionsKt.convertBooleanToVisibility(onlyAvailableToggleVisible));
            this.mboundView3.setVisibility(BindingConversionsKt.convertBooleanToVisibility(onlyAvailableToggleVisible));
        }
        if ((dirtyFlags & 0x1022L) != 0) {
            this.chargingStationFilterElectrifyAmerica.setVisibility(BindingConversionsKt.convertBooleanToVisibility(electrifyAmericaToggleVisible));
            this.mboundView10.setVisibility(BindingConversionsKt.convertBooleanToVisibility(electrifyAmericaToggleVisible));
            this.mboundView12.setVisibility(BindingConversionsKt.convertBooleanToVisibility(electrifyAmericaToggleVisible));
        }
        if ((dirtyFlags & 0x1006L) != 0) {
            this.chargingStationFilterFreeOfCharge.setVisibility(BindingConversionsKt.convertBooleanToVisibility(freeOfChargeToggleVisible));
            this.mboundView4.setVisibility(BindingConversionsKt.convertBooleanToVisibility(freeOfChargeToggleVisible));
            this.mboundView6.setVisibility(BindingConversionsKt.convertBooleanToVisibility(freeOfChargeToggleVisible));
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            this.chargingStationFilterIonity.setVisibility(BindingConversionsKt.convertBooleanToVisibility(ionityToggleVisible));
            this.mboundView7.setVisibility(BindingConversionsKt.convertBooleanToVisibility(ionityToggleVisible));
            this.mboundView9.setVisibility(BindingConversionsKt.convertBooleanToVisibility(ionityToggleVisible));
        }
        // One value, mbToggleVisible, controls six views: both labels, both switches and the two
        // plain views 13 and 16.
        if ((dirtyFlags & 0x1102L) != 0) {
            this.chargingStationFilterMbBranded.setVisibility(BindingConversionsKt.convertBooleanToVisibility(mbToggleVisible));
            this.chargingStationFilterMbRecommendation.setVisibility(BindingConversionsKt.convertBooleanToVisibility(mbToggleVisible));
            this.mboundView13.setVisibility(BindingConversionsKt.convertBooleanToVisibility(mbToggleVisible));
            this.mboundView15.setVisibility(BindingConversionsKt.convertBooleanToVisibility(mbToggleVisible));
            this.mboundView16.setVisibility(BindingConversionsKt.convertBooleanToVisibility(mbToggleVisible));
            this.mboundView18.setVisibility(BindingConversionsKt.convertBooleanToVisibility(mbToggleVisible));
        }
        if (dividerDirty != 0) {
            // Guarded by the same 0x1227 mask that computed dividerVisible, so it is never set
            // from the default false of a pass that skipped the chain.
            this.divider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(dividerVisible));
        }
        if ((dirtyFlags & 0x100aL) != 0) {
            // CompoundButtonBindingAdapter.setChecked writes only when the state differs, so the
            // echo after an inverse-listener write does not loop.
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, electrifyAmericaChecked);
        }
        // The inverse listeners are attached only on a full refresh (0x1000), which happens on
        // construction and any later invalidateAll. The null leaves the switches with no extra
        // checked-change listener.
        if ((dirtyFlags & 0x1000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.mboundView12, null, electrifyAmericaSwitchcheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView15, null, mboundView15checkedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView18, null, mboundView18checkedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, mboundView3checkedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView6, null, mboundView6checkedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView9, null, mboundView9checkedAttrChanged);
        }
        // Mask 0x1402 is full refresh, new item or slot 10; each remaining setChecked follows its
        // own slot bit in the same way.
        if ((dirtyFlags & 0x1402L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView15, mbBrandedChecked);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView18, mbRecommendationChecked);
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, onlyAvailableChecked);
        }
        if ((dirtyFlags & 0x1012L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, freeOfChargeChecked);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Last of the six checked states: slot 11's bit 0x800 updates switch 9.
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, ionityChecked);
        }
    }
}
