/*
 * Binds a violation row to a ViolationsViewItem, filling the fence name, violation text, time and
 * state icon. A click on the whole row calls the item's onClickItem. Here the item is local field
 * 1 with bit 0x2, and its LiveData fields use ids 0, 2, 3 and 4 with bits 0x1, 0x4, 0x8 and 0x10.
 * Bit 0x20 means a full invalidation. setItem and the change handlers set bits under the lock and
 * request a rebind. executeBindings takes and clears the bits, then updates only the views whose
 * masks are hit.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.BR;

/**
 * Implementing the click Listener lets the listener created with source id 1 call
 * _internalCallbackOnClick.
 */
public class ItemGeofencingViolationBindingImpl extends ItemGeofencingViolationBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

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
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener onClickCallback;

    public ItemGeofencingViolationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 5 slots are filled as: 0 root layout, 1 icon, 2 time, 3 violation state and 4 fence
        // name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGeofencingViolationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The views are passed to the base constructor in its parameter order, not array order.
        // bindings[4] becomes tvFenceName and bindings[2] becomes tvViolationTime.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            );
        this.ivViolationState.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFenceName.setTag(null);
        this.tvViolationState.setTag(null);
        this.tvViolationTime.setTag(null);
        // setRootTag links the root view to this binding. It follows the tag clearing on each
        // mapped view.
        setRootTag(root);
        // listeners
        this.onClickCallback = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        // The first pass binds every value and attaches the row click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces all bits. 0x20 is in every mask tested in
                // executeBindings, so it forces a full refresh.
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
        // Only BR.item is accepted. Other ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsViewItem Item) {
        // The item is watched as local field 1, replacing any earlier registration there.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is in every per-value mask, so a new item refreshes all four views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 2, 3 and 4 are the item's LiveData values, and 1 is the item itself.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViolationType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsViewItem) object, fieldId);
            case 2 :
                return onChangeItemTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViolationTypeImageRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeItemFenceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViolationType(androidx.lifecycle.MutableLiveData<java.lang.String> ItemViolationType, int fieldId) {
        // Each handler counts only BR._all as a change and sets its own bit: violationType 0x1,
        // item 0x2, time 0x4, icon 0x8 and fenceName 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsViewItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTime(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViolationTypeImageRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemViolationTypeImageRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFenceName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemFenceName, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive mid-pass set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> itemViolationType = null;
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsViewItem item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemViolationTypeImageRes = null;
        java.lang.String itemTimeGet = null;
        int itemViolationTypeImageResGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemFenceName = null;
        java.lang.String itemFenceNameGet = null;
        java.lang.String itemViolationTypeGet = null;

        // 0x3f covers all five input bits plus the invalidation bit.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is violationType (0x1), the item (0x2) and invalidation (0x20).
            if (((dirtyFlags & 0x23L) != 0)) {
                    if (item != null) {
                        // read item.violationType
                        itemViolationType = item.getViolationType();
                    }
                // Registration runs even with a null LiveData, which releases whatever slot 0
                // watched before.
                updateLiveDataRegistration(0, itemViolationType);


                    if (itemViolationType != null) {
                        // read item.violationType.getValue()
                        itemViolationTypeGet = itemViolationType.getValue();
                    }
            }
            // 0x26 is the item, time (0x4) and invalidation bits.
            if (((dirtyFlags & 0x26L) != 0)) {
                    if (item != null) {
                        // read item.time
                        itemTime = item.getTime();
                    }
                updateLiveDataRegistration(2, itemTime);


                    if (itemTime != null) {
                        // read item.time.getValue()
                        itemTimeGet = itemTime.getValue();
                    }
            }
            // 0x2a is the item, icon resource (0x8) and invalidation bits. safeUnbox turns a
            // missing value into 0.
            if (((dirtyFlags & 0x2aL) != 0)) {
                    if (item != null) {
                        // read item.violationTypeImageRes
                        itemViolationTypeImageRes = item.getViolationTypeImageRes();
                    }
                updateLiveDataRegistration(3, itemViolationTypeImageRes);


                    // read safeUnbox(item.violationTypeImageRes.getValue())
                    itemViolationTypeImageResGet = androidx.databinding.ViewDataBinding.safeUnbox(itemViolationTypeImageRes != null ? itemViolationTypeImageRes.getValue() : null);
            }
            // 0x32 is the item, fenceName (0x10) and invalidation bits.
            if (((dirtyFlags & 0x32L) != 0)) {
                    if (item != null) {
                        // read item.fenceName
                        itemFenceName = item.getFenceName();
                    }
                updateLiveDataRegistration(4, itemFenceName);


                    if (itemFenceName != null) {
                        // read item.fenceName.getValue()
                        itemFenceNameGet = itemFenceName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.ivViolationState, itemViolationTypeImageResGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The click listener does not depend on the item, so it is set only on a full
            // invalidation.
            this.rootLayout.setOnClickListener(this.onClickCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.tvFenceName.setText(itemFenceNameGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.tvViolationState.setText(itemViolationTypeGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.tvViolationTime.setText(itemTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsViewItem item = mItem;



        // mItem is read once into a local, and a click with no bound item does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClickItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
