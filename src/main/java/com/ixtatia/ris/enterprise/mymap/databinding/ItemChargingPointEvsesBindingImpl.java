/*
 * Binds an EvsesItem to a layout of three views: a ConstraintLayout root, a horizontal carousel
 * and a page indicator. Setting the item sets a bit in mDirtyFlags and requests a rebind, and so
 * does a BR._all change on the item or a change in any of its four watched LiveData values.
 * executeBindings later takes and clears those bits and writes only the views whose inputs
 * changed. The item is observed as local field 0, and its selectedIndex, chargingTariffStyle,
 * isChargingActive and evses LiveData as fields 1 to 4, which is why the constructor passes a
 * field count of 5.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;

public class ItemChargingPointEvsesBindingImpl extends ItemChargingPointEvsesBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no extra id lookups, so
     * mapBindings needs nothing beyond the view count.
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

    public ItemChargingPointEvsesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views into an array: index 0 is the root, 1 the carousel
        // and 2 the indicator. The private constructor casts them by that position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointEvsesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView) bindings[1]
            , (com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView) bindings[2]
            );
        this.evseCarousel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpIndicator.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with the single flag
        // 0x20. Every mask in executeBindings includes that flag, so the first pass writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits, since 0x20 already
                // covers them all.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change that arrived after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item belongs to this layout, and false tells the caller the id was not applied.
        // The value is cast unchecked, so a wrong type for BR.item throws ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem Item) {
        // Registering before storing moves observation from the old item to the new one, so the
        // old item can no longer dirty this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Observers of this binding are told about the new item first, then executeBindings is
        // scheduled to apply flag 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration, and each case casts to the type held in that slot. A true
        // result means a bit was set and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem) object, fieldId);
            case 1 :
                return onChangeItemSelectedIndex((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeItemChargingTariffStyle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeItemIsChargingActive((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeItemEvses((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseV1Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem Item, int fieldId) {
        // Only a BR._all notification marks the item dirty. A single named property change returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedIndex(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<Integer> ItemSelectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChargingTariffStyle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<Integer> ItemChargingTariffStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsChargingActive(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<Boolean> ItemIsChargingActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEvses(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseV1Item> ItemEvses, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps any change that lands during this
        // pass: it sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the item or a LiveData is null, so a missing value
        // binds as 0, false or null.
        int itemSelectedIndexGetValue = 0;
        boolean itemIsMmChargeService = false;
        int itemChargingTariffStyleGetValue = 0;
        java.lang.Integer itemChargingTariffStyleGetValue1 = null;
        int itemEvsesGetValueSize = 0;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseV1Item> ItemEvses = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemSelectedIndex = null;
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem item = mItem;
        java.lang.Boolean itemIsChargingActiveGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsChargingActive = null;
        java.lang.Integer itemSelectedIndexGetValue1 = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemChargingTariffStyle = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseV1Item> ItemEvsesGetValue = null;
        boolean counterEqualsOne = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x33 covers item, selectedIndex, evses and the full refresh. Both values are
            // read together because the carousel call needs both.
            if ((dirtyFlags & 0x33L) != 0) {

                if (item != null) {
                    // read item.selectedIndex
                    ItemSelectedIndex = item.getSelectedIndex();
                    // read item.evses
                    ItemEvses = item.getEvses();
                }
                // These calls run even when item is null, so passing null releases the observer on
                // the previous item's LiveData in slots 1 and 4.
                updateLiveDataRegistration(1, ItemSelectedIndex);
                updateLiveDataRegistration(4, ItemEvses);


                if (ItemSelectedIndex != null) {
                    // read item.selectedIndex.getValue()
                    itemSelectedIndexGetValue1 = ItemSelectedIndex.getValue();
                }
                if (ItemEvses != null) {
                    // read item.evses.getValue()
                    ItemEvsesGetValue = ItemEvses.getValue();
                }

                // Mask 0x23 (item, selectedIndex, full refresh) limits this to passes that update
                // the paging indicator. safeUnbox turns a null index into 0.
                if ((dirtyFlags & 0x23L) != 0) {


                        itemSelectedIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemSelectedIndexGetValue1);
                }
                // Mask 0x31 (item, evses, full refresh). counterEqualsOne is true only for more
                // than one entry. For example, 3 entries give 3 > 1, true, while one entry or a
                // null list (size left at 0) gives false.
                if ((dirtyFlags & 0x31L) != 0) {


                        if (ItemEvsesGetValue != null) {
                            // read item.evses.getValue().size()
                            itemEvsesGetValueSize = ItemEvsesGetValue.size();
                        }


                        // read (item.evses.getValue().size()) > (1)
                        counterEqualsOne = (itemEvsesGetValueSize) > (1);
                    if(counterEqualsOne) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Mask 0x2d covers item, chargingTariffStyle, isChargingActive and the full refresh,
            // which are the inputs of the tariff style call.
            if ((dirtyFlags & 0x2dL) != 0) {

                if (item != null) {
                    // read item.mmChargeService
                    itemIsMmChargeService = item.isMmChargeService();
                    // read item.chargingTariffStyle
                    ItemChargingTariffStyle = item.getChargingTariffStyle();
                    // read item.isChargingActive
                    ItemIsChargingActive = item.isChargingActive();
                }
                updateLiveDataRegistration(2, ItemChargingTariffStyle);
                updateLiveDataRegistration(3, ItemIsChargingActive);


                if (ItemChargingTariffStyle != null) {
                    // read item.chargingTariffStyle.getValue()
                    itemChargingTariffStyleGetValue1 = ItemChargingTariffStyle.getValue();
                }
                if (ItemIsChargingActive != null) {
                    // read item.isChargingActive.getValue()
                    itemIsChargingActiveGetValue = ItemIsChargingActive.getValue();
                }

                // A null style unboxes to 0, but the charging-active Boolean is passed as is and
                // may be null.
                itemChargingTariffStyleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemChargingTariffStyleGetValue1);
            }
        }

        // Each write repeats the mask of the block that computed its inputs, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0x2dL) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setTariffStyleType(this.evseCarousel, itemChargingTariffStyleGetValue, itemIsChargingActiveGetValue, itemIsMmChargeService);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The carousel gets the raw Integer index, possibly null, while the paging indicator
            // below gets the unboxed int.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.evseCarousel, ItemEvsesGetValue, itemSelectedIndexGetValue1);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setPagingIndicator(this.mboundView0, itemSelectedIndexGetValue, this.vpIndicator, this.evseCarousel);
        }
        // With zero or one entry the indicator is GONE and takes no space.
        if ((dirtyFlags & 0x31L) != 0) {

            // read (item.evses.getValue().size()) > (1) ? View.VISIBLE : View.GONE
            this.vpIndicator.setVisibility(counterEqualsOne ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.selectedIndex
        flag 2 (0x4L): item.chargingTariffStyle
        flag 3 (0x8L): item.isChargingActive
        flag 4 (0x10L): item.evses
        flag 5 (0x20L): null
        flag 6 (0x40L): View.GONE
        flag 7 (0x80L): View.VISIBLE
    flag mapping end*/
}
