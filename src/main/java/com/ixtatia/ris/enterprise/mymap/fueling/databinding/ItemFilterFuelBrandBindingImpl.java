/*
 * Keeps the fuel-brand filter row in step with a FuelBrandItem in both directions. setItem and the
 * observed LiveData fields (allStationsValue, selectedItemPositions, brandList) only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock and refreshes only the views whose inputs changed. In the other direction, two
 * InverseBindingListeners, attached during the first pass, copy the switch state and the list's
 * selected positions back into the item's LiveData. Bit 0x10 comes from invalidateAll and is part
 * of every mask, so a full invalidation rebinds everything and attaches the listeners.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelBrandItem;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.bindings.InputViewBindingsKt;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

@SuppressWarnings("unchecked")
public class ItemFilterFuelBrandBindingImpl extends ItemFilterFuelBrandBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to fixed slots of the bindings array: title at 4 and divider at 5. The
        // constructor reads the root, switch, switch divider and brand list from slots 0 to 3, and
        // there are no included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener allStationsSwitchswitchItemValueAttrChanged = new InverseBindingListener() {
        // Runs when the all-stations switch reports a change: it reads the switch value and stores
        // it in item.allStationsValue. If no item is set, or its allStationsValue is null, the
        // value is dropped. Storing it reaches onChangeItemAllStationsValue through the
        // registration made in executeBindings, which marks bit 0x2 and schedules a rebind of the
        // switch and its divider.
        @Override
        public void onChange() {
            // Inverse of item.allStationsValue.value
            //         is item.allStationsValue.setValue(switchValue)
            boolean switchValue = InputViewBindingsKt.bindInverseSwitchItemValue(allStationsSwitch);
            // item.allStationsValue.value
            boolean itemAllStationsValueValue = false;
            // item
            FuelBrandItem item = mItem;
            // item.allStationsValue
            NonNullableLiveData<Boolean> itemAllStationsValue = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.allStationsValue != null
            boolean itemAllStationsValueJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemAllStationsValue = item.getAllStationsValue();

                itemAllStationsValueJavaLangObjectNull = (itemAllStationsValue) != (null);
                if (itemAllStationsValueJavaLangObjectNull) {
                    itemAllStationsValueValue = switchValue;

                    itemAllStationsValue.setValue(itemAllStationsValueValue);
                }
            }
        }
    };
    private InverseBindingListener inputSwitchListFuelBrandsswitchListSelectedItemPositionsAttrChanged = new InverseBindingListener() {
        // Same path for the brand list: the positions read from the view go into
        // item.selectedItemPositions, which then marks bit 0x4 and rebinds the positions. Nothing
        // is written while item or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of item.selectedItemPositions.value
            //         is item.selectedItemPositions.setValue(selectedPositions)
            java.util.List<java.lang.Integer> selectedPositions = InputViewBindingsKt.bindInverseSwitchListSelectedItemPositions(inputSwitchListFuelBrands);
            // item.selectedItemPositions
            NonNullableLiveData<java.util.List<java.lang.Integer>> itemSelectedItemPositions = null;
            // item
            FuelBrandItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.selectedItemPositions != null
            boolean itemSelectedItemPositionsJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedItemPositions = item.getSelectedItemPositions();

                itemSelectedItemPositionsJavaLangObjectNull = (itemSelectedItemPositions) != (null);
                if (itemSelectedItemPositionsJavaLangObjectNull) {
                    itemSelectedItemPositions.setValue(selectedPositions);
                }
            }
        }
    };

    /**
     * 6 is the size of the bindings array, slots 0 to 5.
     */
    public ItemFilterFuelBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFilterFuelBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields match the observable slots used in onFieldChange: 0 item, 1
        // allStationsValue, 2 selectedItemPositions, 3 brandList.
        super(bindingComponent, root, 4
            , (com.ixtatia.ris.enterprise.shared.ui.custom.InputSwitchItemView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.InputSwitchListView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.allStationsSwitch.setTag(null);
        this.allStationsSwitchDivider.setTag(null);
        this.inputSwitchListFuelBrands.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views show the item's values and the listeners get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, and 0x10 alone is enough because every mask in
                // executeBindings includes it: 0x10 & 0x13, 0x10 & 0x15 and 0x10 & 0x19 are all
                // non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again whenever any change is
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false without touching state, and a value
        // of the wrong type for item fails the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelBrandItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelBrandItem Item) {
        // Moves the slot-0 observation to the new item before storing it (null stops observing),
        // so later BR._all notifications from this item mark bit 0x1. Example: after setItem the
        // flags hold 0x1, which matches 0x13, 0x15 and 0x19, so all three data branches rerun. The
        // 0x10 branch with the label and listeners does not run.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observable slot n to dirty bit 1 << n, e.g. slot 2 (selectedItemPositions) sets
        // 0x4. Only whole-object changes (BR._all) are recorded; any other property id or slot
        // returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelBrandItem) object, fieldId);
            case 1 :
                return onChangeItemAllStationsValue((NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemSelectedItemPositions((NonNullableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 3 :
                return onChangeItemBrandList((NonNullableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(FuelBrandItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAllStationsValue(NonNullableLiveData<java.lang.Boolean> ItemAllStationsValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedItemPositions(NonNullableLiveData<java.util.List<java.lang.Integer>> ItemSelectedItemPositions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBrandList(NonNullableLiveData<java.util.List<java.lang.String>> ItemBrandList, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.allStationsValue.value
        boolean itemAllStationsValueValue = false;
        // item.allStationsValue
        NonNullableLiveData<java.lang.Boolean> itemAllStationsValue = null;
        // item.selectedItemPositions
        NonNullableLiveData<java.util.List<java.lang.Integer>> itemSelectedItemPositions = null;
        // item.selectedItemPositions.value
        java.util.List<java.lang.Integer> itemSelectedItemPositionsValue = null;
        // item
        FuelBrandItem item = mItem;
        // item.brandList
        NonNullableLiveData<java.util.List<java.lang.String>> itemBrandList = null;
        // item.brandList.value
        java.util.List<java.lang.String> itemBrandListValue = null;
        // ! item.allStationsValue.value
        boolean itemAllStationsValueValueInvItemAllStationsValueValue = false;
        // item.allStationsValue != null
        boolean itemAllStationsValueJavaLangObjectNull = false;
        // item.selectedItemPositions != null
        boolean itemSelectedItemPositionsJavaLangObjectNull = false;
        // item.brandList != null
        boolean itemBrandListJavaLangObjectNull = false;



        if ((dirtyFlags & 0x1fL) != 0) {

                // Each branch below re-reads its LiveData from the current item and re-registers
                // it. Setting a new item, or null, therefore switches or drops the observation of
                // the old item's fields.
                itemJavaLangObjectNull = (item) != (null);

                // 0x13 = item, allStationsValue or invalidateAll.
                if ((dirtyFlags & 0x13L) != 0) {
                        // read item.allStationsValue
                        if (itemJavaLangObjectNull) {


                            itemAllStationsValue = item.getAllStationsValue();
                        }
                        updateLiveDataRegistration(1, itemAllStationsValue);

                        itemAllStationsValueJavaLangObjectNull = (itemAllStationsValue) != (null);
                        if (itemAllStationsValueJavaLangObjectNull) {


                            // The unboxing call turns a null value into false; a missing LiveData
                            // also leaves the switch value false.
                            itemAllStationsValueValue = ViewDataBinding.safeUnbox(itemAllStationsValue.getValue());
                        }


                        // The divider under the switch takes its visibility from the negated
                        // switch value.
                        itemAllStationsValueValueInvItemAllStationsValueValue = !itemAllStationsValueValue;
                }
                // 0x15 = item, selectedItemPositions or invalidateAll; the positions stay null
                // when item or its LiveData is absent.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read item.selectedItemPositions
                        if (itemJavaLangObjectNull) {


                            itemSelectedItemPositions = item.getSelectedItemPositions();
                        }
                        updateLiveDataRegistration(2, itemSelectedItemPositions);

                        itemSelectedItemPositionsJavaLangObjectNull = (itemSelectedItemPositions) != (null);
                        if (itemSelectedItemPositionsJavaLangObjectNull) {


                            itemSelectedItemPositionsValue = itemSelectedItemPositions.getValue();
                        }
                }
                // 0x19 = item, brandList or invalidateAll; the list stays null when item or its
                // LiveData is absent.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read item.brandList
                        if (itemJavaLangObjectNull) {


                            itemBrandList = item.getBrandList();
                        }
                        updateLiveDataRegistration(3, itemBrandList);

                        itemBrandListJavaLangObjectNull = (itemBrandList) != (null);
                        if (itemBrandListJavaLangObjectNull) {


                            itemBrandListValue = itemBrandList.getValue();
                        }
                }
        }
        // Only a full invalidation reaches this branch, so the label from the string resource and
        // both change listeners are set on the first pass and not on ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            InputViewBindingsKt.bindSwitchItemName(this.allStationsSwitch, String.format(allStationsSwitch.getResources().getString(R.string.mystar_map_fuel_and_pay_filter_all_fuel_stations)));
            InputViewBindingsKt.bindSwitchItemValueAttrChanged(this.allStationsSwitch, allStationsSwitchswitchItemValueAttrChanged);
            InputViewBindingsKt.bindSwitchListSelectedItemPositionsAttrChanged(this.inputSwitchListFuelBrands, inputSwitchListFuelBrandsswitchListSelectedItemPositionsAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            InputViewBindingsKt.bindSwitchItemValue(this.allStationsSwitch, itemAllStationsValueValue);
            this.allStationsSwitchDivider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemAllStationsValueValueInvItemAllStationsValueValue));
        }
        // The brand list is bound before the selected positions in the same pass, so when both
        // change together the positions are applied after the new list is in place.
        if ((dirtyFlags & 0x19L) != 0) {

            InputViewBindingsKt.bindSwitchListItems(this.inputSwitchListFuelBrands, itemBrandListValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            InputViewBindingsKt.bindSwitchListSelectedItemPositions(this.inputSwitchListFuelBrands, itemSelectedItemPositionsValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.allStationsValue
        flag 2 (0x4L): item.selectedItemPositions
        flag 3 (0x8L): item.brandList
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
