/*
 * Fills the walking-destination row from its WalkingDestinationItem: the destination icon and the
 * address text both come from the RouteWaypoint held in the item's info LiveData. The item, the
 * LiveData and the waypoint are each observed in their own slot, and every change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings clears the bits and updates the icon, the
 * text or both, depending on which bits were set.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint;
import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingDestinationItem;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

public class ItemRouteWalkingNaviDestinationBindingImpl extends ItemRouteWalkingNaviDestinationBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; the root and two children fill slots 0 to 2 of the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemRouteWalkingNaviDestinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRouteWalkingNaviDestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the observable slot count, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (MBBody1TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.routeDestinationIcon.setTag(null);
        this.vehicleAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full pass and is part of both view masks in executeBindings, so the
                // icon and the text are both refreshed.
                mDirtyFlags = 0x20L;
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
        if (BR.item == variableId) {
            setItem((WalkingDestinationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable WalkingDestinationItem Item) {
        // Moves slot 0's observation to the new item before marking it dirty with 0x1.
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
                return onChangeItem((WalkingDestinationItem) object, fieldId);
            case 1 :
                return onChangeItemInfoGetValue((RouteWaypoint) object, fieldId);
            case 2 :
                return onChangeItemInfo((MutableLiveData<RouteWaypoint>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(WalkingDestinationItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-waypoint change sets 0x2, an icon change 0x8 and a title change 0x10, so one
     * property change refreshes only its own view.
     */
    private boolean onChangeItemInfoGetValue(RouteWaypoint ItemInfoGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfo(MutableLiveData<RouteWaypoint> ItemInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes made during binding set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalkingDestinationItem item = mItem;
        int itemInfoGetValueIcon = 0;
        MutableLiveData<RouteWaypoint> itemInfo = null;
        RouteWaypoint itemInfoGetValue = null;
        String itemInfoGetValueTitle = null;

        // 0x3f is all six bits; for any of them the waypoint is read, and slots 2 and 1 are
        // re-pointed at the current LiveData and waypoint, so the old ones no longer notify this
        // binding.
        if ((dirtyFlags & 0x3fL) != 0) {

                    // read item.info
                    itemInfo = (item != null) ? item.getInfo() : null;
                    updateLiveDataRegistration(2, itemInfo);
                    // read item.info.getValue()
                    itemInfoGetValue = (itemInfo != null) ? itemInfo.getValue() : null;
                    updateRegistration(1, itemInfoGetValue);

            // 0x37 leaves out the icon bit 0x8. For example, an icon-only change of 0x8 gives 0x8
            // & 0x37 = 0, so the title is neither read nor set, while 0x8 & 0x2f selects the icon.
            if ((dirtyFlags & 0x37L) != 0) {

                    // read item.info.getValue().getTitle
                    itemInfoGetValueTitle = (itemInfoGetValue != null) ? itemInfoGetValue.getTitle() : null;
            }
            // With no waypoint the icon value stays 0 and is passed on unchanged.
            if ((dirtyFlags & 0x2fL) != 0) {

                    // read item.info.getValue().getIcon
                    itemInfoGetValueIcon = (itemInfoGetValue != null) ? itemInfoGetValue.getIcon() : 0;
            }
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            ImageViewBindingsKt.setImageFromRes(this.routeDestinationIcon, itemInfoGetValueIcon);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // A missing waypoint passes null as the address text.
            TextViewBindingAdapter.setText(this.vehicleAddress, itemInfoGetValueTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
