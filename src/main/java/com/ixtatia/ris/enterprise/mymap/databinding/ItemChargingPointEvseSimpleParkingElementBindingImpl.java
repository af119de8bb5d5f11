/*
 * Shows one SimplePricingElement in a FrameLayout that holds two TextViews. leftText and rightText
 * fill the two text views, and the boolean subElement picks the root's start padding: mb_unit_x8
 * when true, mb_unit_x4 otherwise. Each change source (setItem, invalidateAll, or a LiveData
 * observer reaching onFieldChange) only sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock, rereads just the values
 * whose bits are set, re-registers the observers for the current item and writes the results to
 * the views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

public class ItemChargingPointEvseSimpleParkingElementBindingImpl extends ItemChargingPointEvseSimpleParkingElementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with id title_divider has no expression but is still collected, at index 3 of
        // the bindings array, so the private constructor can hand it to the parent class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_divider, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemChargingPointEvseSimpleParkingElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: indices 0 to 2 are the root and the two text
        // views, and index 3 is the title divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointEvseSimpleParkingElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the number of observable slots, 0 to 3, that onFieldChange switches on: item,
        // subElement, leftText and rightText.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even before
        // setItem is called; with a null item the texts become null and the padding mb_unit_x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is contained in each branch mask (0x13, 0x15, 0x19), so this single bit
                // forces every read and every view write; plain assignment is enough because the
                // other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value of mDirtyFlags, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable belongs to this layout; for any other id nothing is set and false
        // tells the caller so. A value of the wrong type fails the cast with ClassCastException.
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
        // Moves observable slot 0 from the previous item to this one, so the old item's change
        // notifications stop reaching onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 matches all three branch masks, so a new item rereads subElement, leftText
            // and rightText and re-registers their observers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must agree with the updateRegistration and updateLiveDataRegistration
        // calls; true tells the caller a rebind is needed, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement) object, fieldId);
            case 1 :
                return onChangeItemSubElement((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemLeftText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemRightText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty; a notification for one
        // named property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubElement(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemSubElement, int fieldId) {
        // A subElement change sets bit 0x2, which among the view branches matches only the padding
        // mask 0x13.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLeftText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemLeftText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 matches only the mask 0x15, so only the left text is rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRightText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a rightText change sets 0x8; 0x8 & 0x13 and 0x8 & 0x15 are 0 while
                    // 0x8 & 0x19 is 0x8, so only mboundView2 is updated.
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
            // Taking the bits and zeroing them in one locked step means a change that arrives
            // while the views are being written sets a fresh bit and schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NonNullableLiveData<java.lang.Boolean> ItemSubElement = null;
        boolean itemSubElementBoxed0 = false;
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement Item = mItem;
        java.lang.String ItemLeftTextValue = null;
        NonNullableLiveData<java.lang.String> ItemRightText = null;
        NonNullableLiveData<java.lang.String> ItemLeftText = null;
        java.lang.String ItemRightTextValue = null;
        float ItemSubElementViewPaddingStartMBUnitX8MBUnitX4 = 0;

        // 0x1f covers bits 0 to 4, every input plus invalidateAll; when none is set, no value is
        // read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is item, subElement and invalidateAll. The observer moves to the current item's
            // subElement, or is dropped when the item is null; safeUnbox turns a null item,
            // LiveData or value into false, so the padding falls back to mb_unit_x4, and
            // getDimension yields pixels.
            if ((dirtyFlags & 0x13L) != 0) {

                    // read item.subElement
                    ItemSubElement = (Item != null) ? Item.getSubElement() : null;
                    updateLiveDataRegistration(1, ItemSubElement);


                    // read safeUnbox(item.subElement.getValue())
                    itemSubElementBoxed0 = androidx.databinding.ViewDataBinding.safeUnbox((ItemSubElement != null) ? ItemSubElement.getValue() : null);

                // Records the chosen side of the padding conditional in bit 0x40 (true) or 0x20
                // (false) of the local copy.
                if ((dirtyFlags & 0x13L) != 0) {
                    if(itemSubElementBoxed0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(item.subElement.getValue()) ? @dimen/mb_unit_x8 : @dimen/mb_unit_x4
                    ItemSubElementViewPaddingStartMBUnitX8MBUnitX4 = itemSubElementBoxed0 ? (mboundView0.getResources().getDimension(R.dimen.mb_unit_x8)) : (mboundView0.getResources().getDimension(R.dimen.mb_unit_x4));
            }
            // 0x15 is item, leftText and invalidateAll; a null item or LiveData leaves
            // ItemLeftTextValue null.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read item.leftText
                    ItemLeftText = (Item != null) ? Item.getLeftText() : null;
                    updateLiveDataRegistration(2, ItemLeftText);


                    // read item.leftText.getValue()
                    ItemLeftTextValue = (ItemLeftText != null) ? ItemLeftText.getValue() : null;
            }
            // 0x19 is item, rightText and invalidateAll, mirroring the left text branch.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read item.rightText
                    ItemRightText = (Item != null) ? Item.getRightText() : null;
                    updateLiveDataRegistration(3, ItemRightText);


                    // read item.rightText.getValue()
                    ItemRightTextValue = (ItemRightText != null) ? ItemRightText.getValue() : null;
            }
        }
        // The view writes use the same masks as the reads above, so a view is only written right
        // after its value has been computed.
        if ((dirtyFlags & 0x13L) != 0) {

            // Sets the start padding, which follows the layout direction, in pixels.
            ViewBindingAdapter.setPaddingStart(this.mboundView0, ItemSubElementViewPaddingStartMBUnitX8MBUnitX4);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemLeftTextValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemRightTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.subElement
        flag 2 (0x4L): item.leftText
        flag 3 (0x8L): item.rightText
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): item.subElement.getValue() ? @dimen/mb_unit_x8 : @dimen/mb_unit_x4
        flag 6 (0x40L): item.subElement.getValue() ? @dimen/mb_unit_x8 : @dimen/mb_unit_x4
    flag mapping end*/
}
