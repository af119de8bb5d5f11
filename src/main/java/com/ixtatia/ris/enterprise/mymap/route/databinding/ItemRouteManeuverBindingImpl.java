/*
 * Binds one route maneuver row to its ManeuverItem. setItem stores the item, and changes to the
 * item's LiveData fields reach onFieldChange; both set bits in the shared mDirtyFlags word while
 * synchronized on this. executeBindings then copies and clears that word and pushes only the
 * affected values into the icon, the two text views, the title padding and the bottom dot.
 * invalidateAll sets just bit 0x40, and every mask in executeBindings includes it, so a full
 * invalidation refreshes every view.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;

public class ItemRouteManeuverBindingImpl extends ItemRouteManeuverBinding {

    /**
     * Both are null, so the five-slot array from mapBindings is filled only from the layout's own
     * views, with no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRouteManeuverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout, 1 the navigation icon, 2 the bottom dot, 3 the
        // maneuver name and 4 the address description, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRouteManeuverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local slots, ids 0 to 5, used by the registration calls and
        // dispatched in onFieldChange; the views follow in the order the superclass constructor
        // takes them.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.imgNavigationIcon.setTag(null);
        this.maneuverAddressDescription.setTag(null);
        this.maneuverName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewDotBottom.setTag(null);
        setRootTag(root);
        // Schedules the first bind with every view marked dirty, so a freshly created row shows
        // its data once bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing is enough, because 0x40 alone satisfies every mask
                // in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings resets the word to 0.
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem Item) {
        // Slot 1 observes the item object itself, so its own change notifications arrive as
        // localFieldId 1.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in every per-field mask (0x43, 0x46, 0x4a, 0x52, 0x62), so a new item
            // re-reads and re-registers all five LiveData fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 padding flag, 1 item, 2 icon, 3
        // last-item flag, 4 maneuver text, 5 location name. Unknown ids return false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAddTitleBottomPadding((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem) object, fieldId);
            case 2 :
                return onChangeItemNavigationIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeItemIsLastItem((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemManeuver((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemLocationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit only when fieldId is BR._all and returns true so a rebind
     * follows; any other fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeItemAddTitleBottomPadding(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemAddTitleBottomPadding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNavigationIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemNavigationIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsLastItem(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsLastItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemManeuver(androidx.lifecycle.MutableLiveData<java.lang.String> ItemManeuver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLocationName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemLocationName, int fieldId) {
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
        // Copy and clear happen under one lock, so a change arriving during the rest of this
        // method sets a fresh bit for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemManeuverGet = null;
        java.lang.Integer itemNavigationIconGet = null;
        boolean MutableLiveDataBooleanTrue = false;
        // mItem is read once; with a null item every LiveData below stays null and the views get
        // the defaults: null text, icon 0, and false from safeUnbox.
        com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem item = mItem;
        java.lang.Integer safeUnboxItemNavigationIconGet = 0;
        java.lang.Boolean itemIsLastItemGet = null;
        java.lang.Boolean safeUnboxItemAddTitleBottomPaddingGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsLastItem = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemNavigationIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemLocationName = null;
        java.lang.String itemLocationNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemAddTitleBottomPadding = null;
        java.lang.Boolean itemAddTitleBottomPaddingGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemManeuver = null;
        java.lang.Boolean safeUnboxItemIsLastItemGet = false;
        boolean androidxTextTextUtilsIsEmptyItemLocationNameGet = false;

        float rootItemAddTitleBottomPaddingViewDimenManeuverNameResourcesGetDimensionMbUnitX4 = 0f;

        // 0x7f covers bits 0 to 6, that is every source plus full invalidation; the view writes
        // further down test the same per-field masks again.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Runs when the padding LiveData (0x1), the item (0x2) or a full invalidation (0x40)
            // is dirty.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (item != null) {
                        // read Item.addTitleBottomPadding
                        itemAddTitleBottomPadding = item.getAddTitleBottomPadding();
                    }
                    // Registration runs even for a null LiveData, so slot 0 always follows the
                    // current item's padding source.
                    updateLiveDataRegistration(0, itemAddTitleBottomPadding);


                    if (itemAddTitleBottomPadding != null) {
                        // read Item.addTitleBottomPadding.getValue()
                        itemAddTitleBottomPaddingGet = itemAddTitleBottomPadding.getValue();
                    }
                    // read safeUnbox(Item.addTitleBottomPadding.getValue())
                    safeUnboxItemAddTitleBottomPaddingGet = androidx.databinding.ViewDataBinding.safeUnbox(itemAddTitleBottomPaddingGet);
                // Example: a null or false padding value unboxes to false and picks
                // common_dimension_0dp, while true picks mb_unit_x4; both are read in pixels from
                // the maneuver name's resources.
                if((dirtyFlags & 0x43L) != 0) {
                    if(safeUnboxItemAddTitleBottomPaddingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read safeUnbox(Item.addTitleBottomPadding.getValue()) ? @dimen/mb_unit_x4 : @dimen/common_dimension_0dp
                rootItemAddTitleBottomPaddingViewDimenManeuverNameResourcesGetDimensionMbUnitX4 = safeUnboxItemAddTitleBottomPaddingGet ? maneuverName.getResources().getDimension(R.dimen.mb_unit_x4) : maneuverName.getResources().getDimension(R.dimen.common_dimension_0dp);
            }

            // Mask 0x46: icon LiveData (0x4), item (0x2) or full invalidation.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (item != null) {
                        // read Item.navigationIcon
                        itemNavigationIcon = item.getNavigationIcon();
                    }
                    updateLiveDataRegistration(2, itemNavigationIcon);


                    if (itemNavigationIcon != null) {
                        // read Item.navigationIcon.getValue()
                        itemNavigationIconGet = itemNavigationIcon.getValue();
                    }
                    // read safeUnbox(Item.navigationIcon.getValue())
                    safeUnboxItemNavigationIconGet = androidx.databinding.ViewDataBinding.safeUnbox(itemNavigationIconGet);
            }

            // Mask 0x4a: last-item LiveData (0x8), item or full invalidation.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (item != null) {
                        // read Item.isLastItem
                        itemIsLastItem = item.isLastItem();
                    }
                    updateLiveDataRegistration(3, itemIsLastItem);


                    if (itemIsLastItem != null) {
                        // read Item.isLastItem.getValue()
                        itemIsLastItemGet = itemIsLastItem.getValue();
                    }
                    safeUnboxItemIsLastItemGet = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLastItemGet);
                // read safeUnbox(!safeUnbox(Item.isLastItem.getValue()))
                MutableLiveDataBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(!safeUnboxItemIsLastItemGet);
            }

            // Mask 0x52: maneuver text (0x10), item or full invalidation; a null item or value
            // binds null text.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (item != null) {
                        // read Item.maneuver
                        itemManeuver = item.getManeuver();
                    }
                    updateLiveDataRegistration(4, itemManeuver);


                    if (itemManeuver != null) {
                        // read Item.maneuver.getValue()
                        itemManeuverGet = itemManeuver.getValue();
                    }
            }

            // Mask 0x62: location name (0x20), item or full invalidation.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (item != null) {
                        // read Item.locationName
                        itemLocationName = item.getLocationName();
                    }
                    updateLiveDataRegistration(5, itemLocationName);


                    if (itemLocationName != null) {
                        // read Item.locationName.getValue()
                        itemLocationNameGet = itemLocationName.getValue();
                    }

                // read android.text.TextUtils.isEmpty(Item.locationName.getValue())
                androidxTextTextUtilsIsEmptyItemLocationNameGet = android.text.TextUtils.isEmpty(itemLocationNameGet);


                // read !(android.text.TextUtils.isEmpty(Item.locationName.getValue()))
                androidxTextTextUtilsIsEmptyItemLocationNameGet = !androidxTextTextUtilsIsEmptyItemLocationNameGet;
            }
        }
        // All reads are done before any view is written, and each write repeats its read mask, so
        // a view is touched only when its own source, the item or everything changed.
        if ((dirtyFlags & 0x46L) != 0) {

            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.imgNavigationIcon, safeUnboxItemNavigationIconGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverAddressDescription, itemLocationNameGet);
            // The text and the visibility come from the same name value, so they always change
            // together.
            this.maneuverAddressDescription.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxTextTextUtilsIsEmptyItemLocationNameGet));
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The padding is the pixel value chosen above, applied to the bottom edge of the
            // maneuver name.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.maneuverName, rootItemAddTitleBottomPaddingViewDimenManeuverNameResourcesGetDimensionMbUnitX4);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maneuverName, itemManeuverGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Driven by the negated last-item value computed in the 0x4a block.
            this.viewDotBottom.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(MutableLiveDataBooleanTrue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.addTitleBottomPadding
        flag 1 (0x2L): item
        flag 2 (0x4L): item.navigationIcon
        flag 3 (0x8L): item.isLastItem
        flag 4 (0x10L): item.maneuver
        flag 5 (0x20L): item.locationName
        flag 6 (0x40L): null
        flag 7 (0x80L): @dimen/common_dimension_0dp
        flag 8 (0x100L): @dimen/mb_unit_x4
    flag mapping end*/
}
