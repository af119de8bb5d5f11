/*
 * Sets the four margins of the layout's root CardView from the bound EvseItem's ownMargin flag:
 * true gives mb_unit_x4 on every side, false gives common_dimension_0dp at top and bottom and
 * mb_unit_x1 at start and end. setItem and the item's change callback set bit 0x1 in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock and applies the
 * margins through LayoutBindings when bit 0x1 or 0x2 is set. A change reaches the view only when
 * the item reports it as BR._all.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemChargingPointEvseChademoBindingImpl extends ItemChargingPointEvseChademoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 3 go to the children with ids; the CardView root takes index 0 and has no
        // entry here.
        sViewsWithIds.put(R.id.evse_detail_container, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.info, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemChargingPointEvseChademoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four array slots: the root plus the three children with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointEvseChademoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, inside the 0x3 mask executeBindings tests, so the first pass sets
                // margins even with no item.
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
        // Only BR.item is accepted; other ids return false, and a value that is not an EvseItem
        // fails the cast.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem Item) {
        // Slot 0 is moved to the new item before it is stored, so the previous item's
        // notifications stop marking this binding dirty.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem Item, int fieldId) {
        // Any field id other than BR._all leaves the flags unchanged and returns false, so no
        // rebind follows.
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
            // Flags are read and zeroed together, so a change during this pass marks the next one.
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem Item = mItem;
        boolean ownMargin = false;
        float ownMarginViewsResourcesGetDimensionMboundView0MbUnitX4MboundView0ResourcesGetDimensionMboundView0MbUnitX1 = 0f;
        float ownMarginViewsResourcesGetDimensionMboundView0MbUnitX4CommonDimension0dp = 0f;

        // Dimensions are read only when bit 0x1 or 0x2 is set; getDimension returns each size in
        // pixels as a float, the type the LayoutBindings setters receive.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item ownMargin stays false, giving 0dp at top and bottom and mb_unit_x1
            // at start and end.
            if (Item != null) {
                // read item.ownMargin
                ownMargin = Item.getOwnMargin();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ownMargin) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }



                // read ownMargin ? @dimen/mb_unit_x4 : @dimen/common_dimension_0dp
                ownMarginViewsResourcesGetDimensionMboundView0MbUnitX4CommonDimension0dp = ((ownMargin) ? (mboundView0.getResources().getDimension(R.dimen.mb_unit_x4)) : (mboundView0.getResources().getDimension(R.dimen.common_dimension_0dp)));
                // read ownMargin ? @dimen/mb_unit_x4 : @dimen/mb_unit_x1
                ownMarginViewsResourcesGetDimensionMboundView0MbUnitX4MboundView0ResourcesGetDimensionMboundView0MbUnitX1 = ((ownMargin) ? (mboundView0.getResources().getDimension(R.dimen.mb_unit_x4)) : (mboundView0.getResources().getDimension(R.dimen.mb_unit_x1)));
        }
        // All four margins are set together in each pass, so no side keeps a value from an earlier
        // item.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setBottomMargin(this.mboundView0, ownMarginViewsResourcesGetDimensionMboundView0MbUnitX4CommonDimension0dp);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setEndMargin(this.mboundView0, ownMarginViewsResourcesGetDimensionMboundView0MbUnitX4MboundView0ResourcesGetDimensionMboundView0MbUnitX1);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setStartMargin(this.mboundView0, ownMarginViewsResourcesGetDimensionMboundView0MbUnitX4MboundView0ResourcesGetDimensionMboundView0MbUnitX1);
            com.ixtatia.ris.enterprise.mymap.utils.LayoutBindings.setTopMargin(this.mboundView0, ownMarginViewsResourcesGetDimensionMboundView0MbUnitX4CommonDimension0dp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
