/*
 * Shows a SimplePricingElement in a ConstraintLayout: leftText goes into tvLeftText and rightText
 * into the second text view, both read from NonNullableLiveData. Slots are ordered differently
 * from the parking element binding: 0 is leftText, 1 the item and 2 rightText, with dirty bits
 * 0x1, 0x2 and 0x4, plus 0x8 for invalidateAll. Changes only set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, rereads the texts whose bits are set,
 * moves the LiveData observers to the current item and writes the views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

public class ItemChargingPointEvseSimplePricingElementBindingImpl extends ItemChargingPointEvseSimplePricingElementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is collected by id alone, so the bindings array holds only the three tagged
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView mboundView2;

    public ItemChargingPointEvseSimplePricingElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: index 0 is the root, 1 is tvLeftText and 2 is the
        // right text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointEvseSimplePricingElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the number of observable slots in onFieldChange. tvLeftText at index 1 is
        // handed to the parent, which keeps it as a public field.
        super(bindingComponent, root, 3
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[2];
        this.mboundView2.setTag(null);
        // tvLeftText is stored by the parent class but still has its tag cleared here, like the
        // two private views.
        this.tvLeftText.setTag(null);
        setRootTag(root);
        // The first pass runs with a null item, so both texts are set to null until setItem is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 sits in both masks 0xb and 0xe, so this one bit rereads and rewrites
                // both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement Item) {
        // Here the item uses slot 1 and bit 0x2, not slot 0, so these numbers must stay in step
        // with onFieldChange and the flag mapping.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in both 0xb and 0xe, so a new item rereads both texts; with a null item
            // both become null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the slot passed to updateRegistration or
        // updateLiveDataRegistration; unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLeftText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement) object, fieldId);
            case 2 :
                return onChangeItemRightText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLeftText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemLeftText, int fieldId) {
        // Only BR._all marks the text dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRightText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemRightText, int fieldId) {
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
            // Snapshot and clear happen in one locked step, so a change made during binding sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NonNullableLiveData<java.lang.String> ItemLeftText = null;
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement Item = mItem;
        java.lang.String ItemLeftTextValue = null;
        NonNullableLiveData<java.lang.String> ItemRightText = null;
        java.lang.String ItemRightTextValue = null;

        // 0xf covers all four bits; nothing is read when none is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is leftText (0x1), item (0x2) and invalidateAll (0x8). Example: a leftText
            // change sets 0x1; 0x1 & 0xb is 1 and 0x1 & 0xe is 0, so only tvLeftText is rewritten.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read item.leftText
                    ItemLeftText = (Item != null) ? Item.getLeftText() : null;
                    // Re-registering slot 0 moves the observer to the current item's leftText, or
                    // drops it when the item is null.
                    updateLiveDataRegistration(0, ItemLeftText);


                    // read item.leftText.getValue()
                    ItemLeftTextValue = (ItemLeftText != null) ? ItemLeftText.getValue() : null;
            }
            // 0xe is item (0x2), rightText (0x4) and invalidateAll (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    // read item.rightText
                    ItemRightText = (Item != null) ? Item.getRightText() : null;
                    updateLiveDataRegistration(2, ItemRightText);


                    // read item.rightText.getValue()
                    ItemRightTextValue = (ItemRightText != null) ? ItemRightText.getValue() : null;
            }
        }
        // Written only when the value above was just read under the same mask.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemRightTextValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftText, ItemLeftTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.leftText
        flag 1 (0x2L): item
        flag 2 (0x4L): item.rightText
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
