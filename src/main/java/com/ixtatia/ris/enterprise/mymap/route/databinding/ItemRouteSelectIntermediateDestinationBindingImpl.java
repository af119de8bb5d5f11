/*
 * Keeps one intermediate-waypoint row in step with a WaypointItem. Each observed value (the item,
 * its deleteEnabled, info, reoderEnabled and isEmpty LiveData, and the RouteWaypoint held by info)
 * sits in its own slot, and onFieldChange turns a change in any of them into a bit in mDirtyFlags.
 * executeBindings snapshots and clears the bits, recomputes only the affected values and applies
 * them to the reorder icon, route icon, remove icon and waypoint text. Clicks on three of those
 * views come back through _internalCallbackOnClick and go to the item's onClicked or onRemoved.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;

/**
 * One object serves as the target of all three click listeners, which are told apart by the id
 * each was built with.
 */
public class ItemRouteSelectIntermediateDestinationBindingImpl extends ItemRouteSelectIntermediateDestinationBinding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The delimiter view has no bound expression, so mapBindings finds it by its id and places
        // it at index 5, after the five tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delimiter, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point used once the row layout is inflated; it collects the views and passes them to
     * the private constructor.
     */
    public ItemRouteSelectIntermediateDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size here is 6: index 0 is the root ConstraintLayout, 1 to 4 are the tagged
        // children, and 5 is the delimiter found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRouteSelectIntermediateDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to the base is the count of observation slots, 0 to 5, handled by
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears each tag the layout placed on a bound view; the delimiter was found by id, not by
        // tag, so it is left alone.
        this.mboundView0.setTag(null);
        this.rootReorderIcon.setTag(null);
        this.routeIcon.setTag(null);
        this.routeRemoveIcon.setTag(null);
        this.txtWaypoint.setTag(null);
        // Links the root view to this binding so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 2);
        // The first pass therefore fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 replaces any pending bits; nothing is lost, because every mask in
                // executeBindings includes 0x100, and it is the only bit that triggers listener
                // setup.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means at least one view still awaits an update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR.item id is handled; other ids return false, and a value that is not a
        // WaypointItem makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem Item) {
        // Moves the slot 0 registration to the new item first, so property notifications from a
        // replaced item no longer reach this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 appears in the masks of all four item-derived groups, so a new or null item
            // makes the next pass reread everything except the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot to bit: 0 item 0x1, 1 waypoint 0x2, 2 deleteEnabled 0x4, 3 info 0x8, 4
                // reoderEnabled 0x10, 5 isEmpty 0x20. True asks for a rebind, and slots outside 0
                // to 5 return false.
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem) object, fieldId);
            case 1 :
                return onChangeItemInfoGetValue((com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint) object, fieldId);
            case 2 :
                return onChangeItemDeleteEnabled((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemInfo((androidx.lifecycle.MutableLiveData<com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint>) object, fieldId);
            case 4 :
                return onChangeItemReoderEnabled((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem Item, int fieldId) {
        // Only an all-properties notification on the item matters; a single-property notification
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfoGetValue(com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint ItemInfoGetValue, int fieldId) {
        // Changes are narrowed by property: icon sets 0x40, which only the route icon mask 0x14b
        // contains; title sets 0x80, which only the text mask 0x18b contains; an all-properties
        // change sets 0x2, which both contain.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDeleteEnabled(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemDeleteEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfo(androidx.lifecycle.MutableLiveData<com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint> ItemInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReoderEnabled(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemReoderEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the field under the lock means any change arriving
            // mid-pass sets new bits and causes one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, false, null) are what the views receive when the item or a LiveData
        // is missing.
        int itemReoderEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemReoderEnabledGetValueInt0 = 0;
        com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem Item = mItem;
        int javaLangStringCastItemDeleteEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemDeleteEnabledGetValueInt = 0;
        int iconItemInfoAndroidArchLifecycleLiveDataGetValue = 0;
        float txtWaypointDefaultAlpha = 0.0f;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemDeleteEnabled = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemReoderEnabled = null;
        boolean itemReoderEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemReoderEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint> ItemInfo = null;
        boolean itemDeleteEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemDeleteEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsEmpty = null;
        java.lang.String titleItemInfoAndroidArchLifecycleLiveDataGetValue = null;
        com.ixtatia.mycar.mapproviderapi.route.RouteWaypoint itemInfoAndroidArchLifecycleLiveDataGetValue = null;
        boolean itemIsEmptyAndroidxDatabindingViewDataBindingSafeUnboxItemIsEmptyGetValue = false;
        java.lang.Boolean itemIsEmptyGetValue = null;

        // Skips all value reads when none of the bits 0x1 to 0x100 is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: setItem sets 0x1, so 0x1 & 0x105 runs this group, and the same bit also
            // runs the waypoint, reorder and alpha groups below.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (Item != null) {
                        // read Item.deleteEnabled
                        ItemDeleteEnabled = Item.getDeleteEnabled();
                    }
                    // Passing null still updates slot 2, so a LiveData from the previous item
                    // stops being observed; LiveData updates arrive only after a lifecycle owner
                    // is set on the binding.
                    updateLiveDataRegistration(2, ItemDeleteEnabled);


                    // A null LiveData or a null value unboxes to false, which hides the remove
                    // icon with GONE.
                    if (ItemDeleteEnabled != null) {
                        // read Item.deleteEnabled.getValue()
                        itemDeleteEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemDeleteEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ItemDeleteEnabled.getValue());
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(itemDeleteEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemDeleteEnabledGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.deleteEnabled.getValue())
                javaLangStringCastItemDeleteEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemDeleteEnabledGetValueInt = (itemDeleteEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemDeleteEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x1cb joins the icon mask 0x14b and the title mask 0x18b, so the waypoint is read
            // once for either.
            if ((dirtyFlags & 0x1cbL) != 0) {


                    if (Item != null) {
                        // read Item.info
                        ItemInfo = Item.getInfo();
                    }
                    updateLiveDataRegistration(3, ItemInfo);


                    if (ItemInfo != null) {
                        // read Item.info.getValue()
                        itemInfoAndroidArchLifecycleLiveDataGetValue = ItemInfo.getValue();
                    }
                    // Registers the RouteWaypoint object in slot 1 for its icon and title
                    // notifications; null removes the earlier registration.
                    updateRegistration(1, itemInfoAndroidArchLifecycleLiveDataGetValue);

                // When only 0x80 (title) is set, this icon read is skipped and the local stays 0.
                // The icon setter uses the same mask and is skipped too, so the route icon is not
                // reset.
                if((dirtyFlags & 0x14bL) != 0) {
                    if (itemInfoAndroidArchLifecycleLiveDataGetValue != null) {
                        // read Item.info.getValue().icon
                        iconItemInfoAndroidArchLifecycleLiveDataGetValue = itemInfoAndroidArchLifecycleLiveDataGetValue.getIcon();
                    }
                }
                if((dirtyFlags & 0x18bL) != 0) {
                    if (itemInfoAndroidArchLifecycleLiveDataGetValue != null) {
                        // read Item.info.getValue().title
                        titleItemInfoAndroidArchLifecycleLiveDataGetValue = itemInfoAndroidArchLifecycleLiveDataGetValue.getTitle();
                    }
                }
            }
            // Same shape as the delete group: a true reoderEnabled shows the reorder icon, while
            // false or null makes it GONE.
            if ((dirtyFlags & 0x111L) != 0) {


                    if (Item != null) {
                        // read Item.reoderEnabled
                        ItemReoderEnabled = Item.getReoderEnabled();
                    }
                    updateLiveDataRegistration(4, ItemReoderEnabled);


                    if (ItemReoderEnabled != null) {
                        // read Item.reoderEnabled.getValue()
                        itemReoderEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemReoderEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ItemReoderEnabled.getValue());
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(itemReoderEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemReoderEnabledGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.reoderEnabled.getValue())
                itemReoderEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemReoderEnabledGetValueInt0 = (itemReoderEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemReoderEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // isEmpty affects only the waypoint text's alpha.
            if ((dirtyFlags & 0x121L) != 0) {


                    if (Item != null) {
                        // read Item.isEmpty
                        ItemIsEmpty = Item.isEmpty();
                    }
                    updateLiveDataRegistration(5, ItemIsEmpty);


                    if (ItemIsEmpty != null) {
                        // read Item.isEmpty.getValue()
                        itemIsEmptyGetValue = ItemIsEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Item.isEmpty.getValue())
                    itemIsEmptyAndroidxDatabindingViewDataBindingSafeUnboxItemIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemIsEmptyGetValue);
                if((dirtyFlags & 0x121L) != 0) {
                    if(itemIsEmptyAndroidxDatabindingViewDataBindingSafeUnboxItemIsEmptyGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // Example: isEmpty true gives alpha 0.4 and false gives 1.0; a missing
                    // LiveData or value unboxes to false, giving 1.0.
                    txtWaypointDefaultAlpha = (itemIsEmptyAndroidxDatabindingViewDataBindingSafeUnboxItemIsEmptyGetValue) ? (0.4f) : (1.0f);
            }

        }
        // Listeners are attached only on a full invalidation; they read mItem when clicked, so
        // setItem does not need to reattach them.
        if ((dirtyFlags & 0x100L) != 0) {
            this.rootReorderIcon.setOnClickListener(mCallback1);
            this.routeRemoveIcon.setOnClickListener(mCallback3);
            this.txtWaypoint.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.rootReorderIcon.setVisibility(itemReoderEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemReoderEnabledGetValueInt0);
        }
        if ((dirtyFlags & 0x14bL) != 0) {

            // Passes the waypoint's icon to a static image adapter for the route icon, or 0 when
            // there is no waypoint.
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.routeIcon, iconItemInfoAndroidArchLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.routeRemoveIcon.setVisibility(javaLangStringCastItemDeleteEnabledAndroidxDatabindingViewDataBindingSafeUnboxItemDeleteEnabledGetValueInt);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // setAlpha exists from API level 11, so the build SDK is checked before calling it.
            if(getBuildSdkInt() >= 11) {
                this.txtWaypoint.setAlpha(txtWaypointDefaultAlpha);
            }
        }
        if ((dirtyFlags & 0x18bL) != 0) {

            // A null title reaches the text adapter when there is no waypoint.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWaypoint, titleItemInfoAndroidArchLifecycleLiveDataGetValue);
        }
    }
    // callback impls

    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;



        ItemJavaLangObjectNull = (Item) != (null);
        // If no item has been set yet, the click is dropped.
        if (ItemJavaLangObjectNull) {




            // The reorder icon (id 1) calls onClicked, just as the text does.
            Item.onClicked();
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;



        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {




            // The remove icon (id 3) is the one view that calls onRemoved.
            Item.onRemoved();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.ui.route.items.WaypointItem Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;



        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {




            // The waypoint text (id 2) reports a plain click.
            Item.onClicked();
        }
    }
    // callback mapping
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Any id other than 1, 2 or 3 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, view);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, view);
                break;
            }
            case 3: {
                _internalCallbackOnClick3(sourceId, view);
                break;
            }
        }
    }
}
