/*
 * Binds an EqOptimizedRouteToggleItem to the toggle row. The item's active flag sets visibility,
 * enabled state and title color, its vehicle type picks the title text, and its checkState
 * LiveData drives the switch. Changes are first recorded as bits in mDirtyFlags (0x1 item set or
 * notified, 0x2 checkState changed, 0x4 full invalidate) and applied together in one
 * executeBindings pass. Data flows back two ways: the switch's checked-change listener writes into
 * checkState, and taps on the info icon and the switch reach the item through
 * _internalCallbackOnClick.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.BR;
import com.ixtatia.ris.enterprise.mymap.route.R;

public class ItemEqOptimizedRouteToggleBindingImpl extends ItemEqOptimizedRouteToggleBinding implements com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Tells mapBindings to find the top bar by its view id and store it in slot 5; slots 0 to
        // 4 come from the layout's binding tags.
        sViewsWithIds.put(R.id.route_details_top_bar, 5);
    }
    /**
     * Root ConstraintLayout from slot 0. The base class has no field for it, and executeBindings
     * enables or disables it together with the switch.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Both click listeners are created once in the constructor. Source id 2 marks the switch and
     * id 1 the info icon, so _internalCallbackOnClick can tell them apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener eqOptimzedRouteActivationandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the switch's checked state changes, including after a user tap, and copies
        // isChecked into item.checkState. If the item or its checkState is null, the new value is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of item.checkState.getValue()
            //         is item.getCheckState().setValue((Boolean) callbackArg_0)
            boolean callbackArg_0 = eqOptimzedRouteActivation.isChecked();
            // localize variables for thread safety
            // item
            com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteToggleItem item = mItem;
            // item.checkState
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemCheckState = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.checkState != null
            boolean itemCheckStateJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemCheckState = item.getCheckState();

                itemCheckStateJavaLangObjectNull = (itemCheckState) != (null);
                if (itemCheckStateJavaLangObjectNull) {




                    // Setting the LiveData can reach onChangeItemCheckState, set bit 0x2 and
                    // schedule a rebind that pushes the same value back to the switch.
                    itemCheckState.setValue((callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the root and collects the six bound views into an array, indexed by the
     * layout tags and sViewsWithIds.
     */
    public ItemEqOptimizedRouteToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEqOptimizedRouteToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed sources: the item (id 0) and its
        // checkState (id 1). Slot order: 2 info icon, 1 title, 4 switch, 5 top bar, 3 divider.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tags once mapBindings has read them.
        this.btnSwitchInfo.setTag(null);
        this.eqOptimisedActivationTitle.setTag(null);
        this.eqOptimzedRouteActivation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vDivider.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback10 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.ixtatia.ris.enterprise.mymap.route.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. The all-ones starting value of mDirtyFlags is replaced
        // here by 0x4.
        invalidateAll();
    }

    /**
     * Only bit 0x4 is set, but every block in executeBindings tests a mask that contains it (0x7,
     * 0x5, 0x4). A full invalidate therefore re-reads all item values and also reinstalls the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is waiting. executeBindings clears all the bits at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted; any other id returns false and changes nothing. Passing an object
     * of another type with BR.item fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteToggleItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteToggleItem Item) {
        // Moves observation of local field 0 from the old item to the new one; a null item only
        // drops the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read active, vehicle type and checkState, without
            // reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Notifies outer observers of the new item, then schedules executeBindings for later
        // rather than running it here.
        super.requestRebind();
    }

    /**
     * Called when an observed source reports a change: id 0 is the item, id 1 its checkState.
     * Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteToggleItem) object, fieldId);
            case 1 :
                return onChangeItemCheckState((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the item dirty. A notification for a single
     * property id returns false and causes no rebind.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteToggleItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all, so any new checkState value sets bit 0x2.
     */
    private boolean onChangeItemCheckState(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemCheckState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change arriving during this pass therefore
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemActive = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemCheckState = null;
        java.lang.String itemIsBatteryElectricVehicleEqOptimizedRouteEqOptimizedRouteTitleOptimizedTitle = null;
        int itemActiveInt8Int0 = 0;
        boolean itemCheckStateGetValue = false;
        boolean itemActiveBooleanFalse = false;
        com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteToggleItem item = mItem;
        com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType itemElectricVehicleType = null;
        boolean javaLangObjectNullItemElectricVehicleTypeBattery = false;
        int itemActiveColorTextSecondaryColorTextPrimary = 0;

        // Example: after a checkState change alone (0x2), this block runs but the nested 0x5 block
        // does not, so only the switch's checked state is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, active stays false and the vehicle type stays null. The row is
                // then enabled, the info icon and divider are hidden, the title uses text_primary,
                // and the optimized title is chosen because null never equals BATTERY.
                if (item != null) {
                    // read item.electricVehicleType
                    itemElectricVehicleType = item.getElectricVehicleType();
                    // read item.active
                    itemActive = item.isActive();
                }
                if(itemActive) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }

                // read item.electricVehicleType == CapabilityElectricVehicleType.BATTERY
                javaLangObjectNullItemElectricVehicleTypeBattery = (itemElectricVehicleType) == (com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType.BATTERY);
                // read item.active ? @color/text_secondary : @color/text_primary
                itemActiveColorTextSecondaryColorTextPrimary = ((itemActive) ? (getColorFromResource(eqOptimisedActivationTitle, R.color.text_secondary)) : (getColorFromResource(eqOptimisedActivationTitle, R.color.text_primary)));
                // read !item.active
                itemActiveBooleanFalse = !itemActive;
                // read item.active ? 0 : 8
                itemActiveInt8Int0 = ((itemActive) ? (0) : (8));
                if(javaLangObjectNullItemElectricVehicleTypeBattery) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read item.electricVehicleType == CapabilityElectricVehicleType.BATTERY ? @string/mystar_map_rangeassist_eqoptimized_title : @string/mystar_map_rangeassist_optimized_title
                itemIsBatteryElectricVehicleEqOptimizedRouteEqOptimizedRouteTitleOptimizedTitle = ((javaLangObjectNullItemElectricVehicleTypeBattery) ? (eqOptimisedActivationTitle.getResources().getString(R.string.mystar_map_rangeassist_eqoptimized_title)) : (eqOptimisedActivationTitle.getResources().getString(R.string.mystar_map_rangeassist_optimized_title)));
            }

            // checkState is fetched again on every pass, even on 0x2 alone, so the observed
            // LiveData always follows the current item.
            if (item != null) {
                // read item.checkState
                itemCheckState = item.getCheckState();
            }
            // Moves the observer for local field 1 to this LiveData, or removes it when the item
            // or checkState is null.
            updateLiveDataRegistration(1, itemCheckState);

            // read item.checkState.getValue()
            itemCheckStateGetValue = ViewDataBinding.safeUnbox(itemCheckState != null ? itemCheckState.getValue() : null);
        }

        // Only a full invalidate attaches the listeners; the same listener objects are reused each
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSwitchInfo.setOnClickListener(mCallback9);
            this.eqOptimzedRouteActivation.setOnClickListener(mCallback10);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.eqOptimzedRouteActivation, null, eqOptimzedRouteActivationandroidCheckedAttrChanged);
        }
        // Example: an active item gives visibility 0 (VISIBLE) to the info icon and divider,
        // text_secondary color, and a disabled switch and row. An inactive item gives 8 (GONE),
        // text_primary, and an enabled switch.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnSwitchInfo.setVisibility(itemActiveInt8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eqOptimisedActivationTitle, itemIsBatteryElectricVehicleEqOptimizedRouteEqOptimizedRouteTitleOptimizedTitle);
            this.eqOptimisedActivationTitle.setTextColor(itemActiveColorTextSecondaryColorTextPrimary);
            this.eqOptimzedRouteActivation.setEnabled(itemActiveBooleanFalse);
            this.mboundView0.setEnabled(itemActiveBooleanFalse);
            this.vDivider.setVisibility(itemActiveInt8Int0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null checkState, or a null value inside it, unboxes to false and leaves the switch
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.eqOptimzedRouteActivation, itemCheckStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.eqroute.item.EqOptimizedRouteToggleItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Source ids match those given to the listeners in the constructor. Each case does nothing
        // when no item is set.
        switch(sourceId) {
            // A CompoundButton toggles its checked state before its click listener runs. The
            // inverse listener has therefore already written checkState by the time
            // onSwitchChanged is called.
            case 2: {
                // item
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // invoke function
                    item.onSwitchChanged();
                }
                break;
            }
            // Tap on the info icon.
            case 1: {
                // item
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // invoke function
                    item.onInfoClicked();
                }
                break;
            }
        }
    }
}
