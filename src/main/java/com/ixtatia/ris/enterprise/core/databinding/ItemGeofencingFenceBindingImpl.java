/*
 * Binds one geofence row to a GeofenceViewItem. The item's LiveData fields fill the name, state
 * and time texts, the state icon, the loading spinner and the switch. Row clicks and switch
 * toggles are passed back to the item. Each observed object has a local field id from 0 to 7,
 * matching dirty bits 0x1 to 0x80, and 0x100 means a full invalidation. setItem and the change
 * callbacks only set bits in mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits, then reads and applies only the values whose
 * bit mask is hit.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.BR;

/**
 * The two Listener interfaces let the click and checked-change listener objects made in the
 * constructor call back into this binding's _internalCallback methods.
 */
public class ItemGeofencingFenceBindingImpl extends ItemGeofencingFenceBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener, com.ixtatia.ris.enterprise.core.generated.callback.CheckedChangedListener.Listener {

    /**
     * Both tables are null and are passed to mapBindings, so the eight views are found without any
     * included-layout or id-only lookup.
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This is the view at bindings[1], which gets the row click listener on the first full bind.
     */
    @NonNull
    private final android.view.View fenceRow;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener onClickCallback;
    /**
     * This callback goes to the switch on the first full bind and forwards each toggle to
     * _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener checkedChangedCallback;

    public ItemGeofencingFenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills an 8-slot array. Slot 0 is the root layout, 1 the row view, 2 the
        // icon, 3 to 5 the three texts, 6 the switch and 7 the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGeofencingFenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // A local field count of 8 covers ids 0 to 7, which are used by updateRegistration and
        // updateLiveDataRegistration below.
        super(bindingComponent, root, 8
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[5]
            );
        // Each mapped view's tag is cleared once the view has been picked out of the array.
        this.geofenceLoadingSpinner.setTag(null);
        this.ivGeofenceState.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fenceRow = (android.view.View) bindings[1];
        this.fenceRow.setTag(null);
        this.switchGeofence.setTag(null);
        this.tvGeofenceName.setTag(null);
        this.tvGeofenceState.setTag(null);
        this.tvGeofenceTime.setTag(null);
        // setRootTag links the root view to this binding, so the root can later be resolved back
        // to it.
        setRootTag(root);
        // listeners
        this.onClickCallback = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        this.checkedChangedCallback = new com.ixtatia.ris.enterprise.core.generated.callback.CheckedChangedListener(this, 2);
        // invalidateAll makes the first pass bind every value and attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bit. 0x100 is part of every mask tested in
                // executeBindings, so this one bit makes the next pass re-read and re-apply
                // everything.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, whether from an input change or an invalidation, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id leaves the binding unchanged and returns false,
        // so the caller can tell the variable does not belong here.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem Item) {
        // The item is watched as local field 0, and the registration replaces any earlier item's.
        // Passing null drops the watch.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is in every per-value mask, so a new item refreshes every view in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the handler. An id outside 0 to 7 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem) object, fieldId);
            case 1 :
                return onChangeItemShowActions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemViolationTypeImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeItemIsActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemViolationType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemActiveTimes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem Item, int fieldId) {
        // Only BR._all counts as a change here. Any other field id returns false, so no rebind is
        // scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The remaining handlers follow the same pattern with their own bit: showActions 0x2, icon
     * resource 0x4, isActive 0x8, violationType 0x10, name 0x20, activeTimes 0x40 and isLoading
     * 0x80.
     */
    private boolean onChangeItemShowActions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViolationTypeImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemViolationTypeImageRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViolationType(androidx.lifecycle.MutableLiveData<java.lang.String> ItemViolationType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemActiveTimes(androidx.lifecycle.MutableLiveData<java.lang.String> ItemActiveTimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the item or a LiveData is null: null
        // text, resource 0 and false flags.
        java.lang.String itemViolationTypeGet = null;
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemViolationTypeImageRes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsActive = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemViolationType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemActiveTimes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemShowActions = null;
        int itemViolationTypeImageResGet = 0;
        java.lang.String itemActiveTimesGet = null;
        java.lang.String itemNameGet = null;
        boolean itemShowActionsGetSafeUnboxItemIsLoadingGetSafeUnboxBooleanFalseViewGONEViewVISIBLE = false;
        boolean itemIsLoadingGetSafeUnbox = false;
        boolean itemShowActionsGetSafeUnbox = false;
        boolean itemIsActiveGetSafeUnbox = false;
        int switchGeofenceVisibility = 0;

        // 0x1ff covers every input bit plus the invalidation bit. Without one of them, no value is
        // read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x105 is the item (0x1), the icon resource (0x4) and invalidation (0x100).
            if (((dirtyFlags & 0x105L) != 0)) {
                    if (item != null) {
                        // read item.violationTypeImageRes
                        itemViolationTypeImageRes = item.getViolationTypeImageRes();
                    }
                // Registration runs even when the LiveData is null, so the previously observed
                // LiveData in slot 2 is released.
                updateLiveDataRegistration(2, itemViolationTypeImageRes);


                    // read safeUnbox(item.violationTypeImageRes.getValue())
                    itemViolationTypeImageResGet = androidx.databinding.ViewDataBinding.safeUnbox(itemViolationTypeImageRes != null ? itemViolationTypeImageRes.getValue() : null);
            }
            // 0x109 adds isActive (0x8) to the item and invalidation bits. safeUnbox below turns a
            // null value into false.
            if (((dirtyFlags & 0x109L) != 0)) {
                    if (item != null) {
                        // read item.isActive
                        itemIsActive = item.isActive();
                    }
                updateLiveDataRegistration(3, itemIsActive);


                    // read safeUnbox(item.isActive.getValue())
                    itemIsActiveGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemIsActive != null ? itemIsActive.getValue() : null);
            }
            // 0x111 is the item, violationType (0x10) and invalidation bits.
            if (((dirtyFlags & 0x111L) != 0)) {
                    if (item != null) {
                        // read item.violationType
                        itemViolationType = item.getViolationType();
                    }
                updateLiveDataRegistration(4, itemViolationType);


                    if (itemViolationType != null) {
                        // read item.violationType.getValue()
                        itemViolationTypeGet = itemViolationType.getValue();
                    }
            }
            // 0x121 is the item, name (0x20) and invalidation bits.
            if (((dirtyFlags & 0x121L) != 0)) {
                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
                updateLiveDataRegistration(5, itemName);


                    if (itemName != null) {
                        // read item.name.getValue()
                        itemNameGet = itemName.getValue();
                    }
            }
            // 0x141 is the item, activeTimes (0x40) and invalidation bits.
            if (((dirtyFlags & 0x141L) != 0)) {
                    if (item != null) {
                        // read item.activeTimes
                        itemActiveTimes = item.getActiveTimes();
                    }
                updateLiveDataRegistration(6, itemActiveTimes);


                    if (itemActiveTimes != null) {
                        // read item.activeTimes.getValue()
                        itemActiveTimesGet = itemActiveTimes.getValue();
                    }
            }
            // 0x183 also includes showActions (0x2), because the switch's visibility depends on
            // both isLoading and showActions.
            if (((dirtyFlags & 0x183L) != 0)) {
                    if (item != null) {
                        // read item.isLoading
                        itemIsLoading = item.isLoading();
                    }
                updateLiveDataRegistration(7, itemIsLoading);


                    // read safeUnbox(item.isLoading.getValue())
                    itemIsLoadingGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLoading != null ? itemIsLoading.getValue() : null);
                // This check always holds inside the enclosing block. It adds 0x1000 when loading
                // and 0x800 when not, and that choice decides whether showActions is read.
                if((dirtyFlags & 0x183L) != 0) {
                    if(itemIsLoadingGetSafeUnbox) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }

        // showActions is read only when isLoading is false. When loading,
        // itemShowActionsGetSafeUnbox stays false and slot 1's registration is not updated in this
        // pass.
        if (((dirtyFlags & 0x800L) != 0)) {
                if (item != null) {
                    // read item.showActions
                    itemShowActions = item.getShowActions();
                }
            updateLiveDataRegistration(1, itemShowActions);


                // read safeUnbox(item.showActions.getValue())
                itemShowActionsGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemShowActions != null ? itemShowActions.getValue() : null);
                // read !safeUnbox(item.showActions.getValue())
                itemShowActionsGetSafeUnboxItemIsLoadingGetSafeUnboxBooleanFalseViewGONEViewVISIBLE = !itemShowActionsGetSafeUnbox;
        }

        // Worked cases. If loading, hideSwitch is true and the switch becomes INVISIBLE. If not
        // loading and showActions is true, hideSwitch is false, so the visibility stays 0, which
        // is View.VISIBLE. If not loading and showActions is false or null, the switch is
        // INVISIBLE. A null item gives isLoading false and showActions false, so the switch is
        // INVISIBLE.
        if ((dirtyFlags & 0x183L) != 0) {

                // the switch is invisible while loading or when no actions are shown
                boolean hideSwitch = true;
                if(!itemIsLoadingGetSafeUnbox) {
                    hideSwitch = itemShowActionsGetSafeUnboxItemIsLoadingGetSafeUnboxBooleanFalseViewGONEViewVISIBLE;
                }
                if((dirtyFlags & 0x183L) != 0) {
                    dirtyFlags |= hideSwitch ? 0x400L : 0x200L;
                }
                if(hideSwitch) {
                    switchGeofenceVisibility = android.view.View.INVISIBLE;
                }
            }
        // 0x181 leaves out the showActions bit because the spinner follows isLoading alone: true
        // shows it, false hides it, through the converter.
        if ((dirtyFlags & 0x181L) != 0) {

            this.geofenceLoadingSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemIsLoadingGetSafeUnbox));
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The resource id is 0 when the item or the LiveData is null or holds no value.
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.ivGeofenceState, itemViolationTypeImageResGet);
        }
        // The listeners never change, so they are attached only on a full invalidation, not on
        // every item change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.fenceRow.setOnClickListener(this.onClickCallback);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.switchGeofence, this.checkedChangedCallback);
        }
        // The switch visibility is computed in the branch above. It is applied here alongside the
        // other view updates.
        if ((dirtyFlags & 0x183L) != 0) {

            this.switchGeofence.setVisibility(switchGeofenceVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The switch's checked state is set from isActive, and a null value unboxes to false.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.switchGeofence, itemIsActiveGetSafeUnbox);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.tvGeofenceName.setText(itemNameGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.tvGeofenceState.setText(itemViolationTypeGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.tvGeofenceTime.setText(itemActiveTimesGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem item = mItem;



        // mItem is read once into a local. A click with no bound item is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClickItem();
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, boolean v) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // The new checked state v is passed to the item unchanged.
            item.onSwitchChanged(v);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
