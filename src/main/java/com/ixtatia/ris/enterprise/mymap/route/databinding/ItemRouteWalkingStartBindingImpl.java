/*
 * Keeps the walking-start row's views in step with a WalkingStartItem: the waypoint icon goes to
 * the image, the waypoint title to the maneuver name, and the address string to the description
 * text and its visibility. Setters and observer callbacks only record what changed as bits in
 * mDirtyFlags and then ask for a rebind. executeBindings later copies and clears those bits,
 * re-reads the item, and re-registers observers on the LiveData and waypoint it now holds. It then
 * writes only the views whose bit masks were touched, and every access to mDirtyFlags happens
 * under the object's lock.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;

public class ItemRouteWalkingStartBindingImpl extends ItemRouteWalkingStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_dot_bottom has no binding expression, so it is found by id and stored at index 4 of
        // the bindings array.
        sViewsWithIds.put(R.id.view_dot_bottom, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRouteWalkingStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots are used: index 0 is the root layout, 1 to 3 are the bound image and two text
        // views, and 4 is the dot view mapped by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRouteWalkingStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots are reserved: 0 for the item, 1 for the waypoint value, 2
        // for the info LiveData and 3 for the address LiveData, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.imgNavigationIcon.setTag(null);
        this.maneuverAddressDescription.setTag(null);
        this.maneuverName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass even before any item is set; with item still null the icon
        // receives 0 and both texts receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed because 0x40 is the catch-all bit, and
                // every view mask (0x57, 0x67, 0x49) contains it, so one pass refreshes all three
                // views.
                mDirtyFlags = 0x40L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingStartItem) variable);
        }
        else {
            // Unknown variable ids are left unset and reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingStartItem Item) {
        // Moves observer slot 0 to the new item, so a BR._all notification from it sets bit 0x1.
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
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingStartItem) object, fieldId);
            case 1 :
                return onChangeItemInfoGetValue((com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint) object, fieldId);
            case 2 :
                return onChangeItemInfo((androidx.lifecycle.MutableLiveData<com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint>) object, fieldId);
            case 3 :
                return onChangeItemAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications count for the item itself, because its info and address are
     * watched through their own slots 2 and 3.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingStartItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An icon change sets only bit 0x10 and a title change only 0x20, so the next pass touches
     * just the matching view. Any other property returns false and causes no rebind.
     */
    private boolean onChangeItemInfoGetValue(com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint ItemInfoGetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfo(androidx.lifecycle.MutableLiveData<com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint> ItemInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAddress, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock right after copying, so a change that arrives
            // during this pass sets its bit again and gets its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String itemInfoTitle = null;
        com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingStartItem item = mItem;
        java.lang.String ItemAddressGetValue = null;
        int itemInfoIcon = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ItemAddress = null;
        boolean ItemAddressGetValueIsEmpty = false;
        int itemAddressVisibility = 0;
        androidx.lifecycle.MutableLiveData<com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint> itemInfo = null;
        com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint itemInfoGetValue = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x77 is the union of the icon mask 0x57 and the title mask 0x67. For example, a
            // title change alone sets 0x20: 0x20 & 0x77 is nonzero, so the waypoint is read. 0x20
            // & 0x67 is also nonzero, so the title is read. 0x20 & 0x57 is zero, so the icon is
            // left unread and the image view is skipped below.
            if ((dirtyFlags & 0x77L) != 0) {
                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }
                // Points slot 2 at the LiveData the item holds now, so a swapped info instance is
                // the one observed.
                updateLiveDataRegistration(2, itemInfo);
                if (itemInfo != null) {
                    // read item.info.getValue()
                    itemInfoGetValue = itemInfo.getValue();
                }
                // Registers the current waypoint in slot 1 so its icon and title notifications
                // reach onChangeItemInfoGetValue.
                updateRegistration(1, itemInfoGetValue);

                if ((dirtyFlags & 0x67L) != 0) {
                    if (itemInfoGetValue != null) {
                        // read item.info.getValue().title
                        itemInfoTitle = itemInfoGetValue.getTitle();
                    }
                }
                if ((dirtyFlags & 0x57L) != 0) {
                    if (itemInfoGetValue != null) {
                        // read item.info.getValue().icon
                        itemInfoIcon = itemInfoGetValue.getIcon();
                    }
                }
            }
            // 0x49 combines the item, address and catch-all bits, so waypoint changes never
            // re-read the address.
            if ((dirtyFlags & 0x49L) != 0) {
                if (item != null) {
                    // read item.address
                    ItemAddress = item.getAddress();
                }
                updateLiveDataRegistration(3, ItemAddress);
                if (ItemAddress != null) {
                    // read item.address.getValue()
                    ItemAddressGetValue = ItemAddress.getValue();
                }
                // TextUtils.isEmpty is true for both null and a zero-length string, so a null
                // item, a null LiveData or an unset value all count as empty.
                ItemAddressGetValueIsEmpty = android.text.TextUtils.isEmpty(ItemAddressGetValue);

                // the address is only shown when it is not empty
                itemAddressVisibility = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(!ItemAddressGetValueIsEmpty);
            }
        }
        if ((dirtyFlags & 0x57L) != 0) {
            // When the item, its info or the waypoint is null, itemInfoIcon stays 0, and that 0 is
            // what the image is given.
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.imgNavigationIcon, itemInfoIcon);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverAddressDescription, ItemAddressGetValue);
            this.maneuverAddressDescription.setVisibility(itemAddressVisibility);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverName, itemInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.info.getValue()
        flag 2 (0x4L): item.info
        flag 3 (0x8L): item.address
        flag 4 (0x10L): item.info.getValue().icon
        flag 5 (0x20L): item.info.getValue().title
        flag 6 (0x40L): null
    flag mapping end*/
}
