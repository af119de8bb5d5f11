/*
 * Pushes the bound DiscountCampaignsItem's discount list and click callback into the
 * ComposeItemWrapper. Two dirty bits drive it: 0x1 when the item is replaced or reports a change,
 * and 0x2 for a full refresh requested by invalidateAll. executeBindings reads both values from
 * the item only when either bit is set, then passes them to the wrapper. Both are passed as null
 * when no item is set.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;

/**
 * Hands a DiscountCampaignsItem's campaigns and click action to the compose wrapper. The item is
 * observed as its only slot.
 */
public class ItemDiscountCampaignsBindingImpl extends ItemDiscountCampaignsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The -1 start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The mapped array has two slots: 0 for the FrameLayout root and 1 for the compose wrapper.
     */
    public ItemDiscountCampaignsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDiscountCampaignsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.ComposeItemWrapper) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.discountCampaigns.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignsItem Item) {
        // Registering before storing moves observation from the previous item to the new one.
        // Changes reported by an old item no longer mark this binding dirty, and a null item just
        // stops observing.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignsItem) object, fieldId);
        }
        return false;
    }
    /**
     * Any change notified as BR._all sets 0x1. Notifications for a single property are ignored, so
     * the item must notify with BR._all for the wrapper to update.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignsItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.ixtatia.ris.enterprise.mymap.domain.fueling.CampaignDataItem> itemDiscounts = null;
        kotlin.jvm.functions.Function1<com.ixtatia.ris.enterprise.mymap.domain.fueling.CampaignDataItem, kotlin.Unit> itemDiscountClicked = null;
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.DiscountCampaignsItem Item = mItem;

        // 0x3 is 0x1|0x2, meaning an item change or a full refresh. Example: after setItem the
        // mask is 0x1, 0x1 & 0x3 is non-zero, and both values are read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Item != null) {
                    itemDiscounts = Item.getDiscounts();
                    itemDiscountClicked = Item.getDiscountClicked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The click action first: the wrapper reads it when the campaigns are set.
            this.discountCampaigns.setOnClick(itemDiscountClicked);
            this.discountCampaigns.setItems(itemDiscounts);
        }
    }
}
