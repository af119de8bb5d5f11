/*
 * Binds a FuelTypeItem to a row holding a chip list and an image, using the androidx data binding
 * framework. The item's values become the chip list's entries, and its selectedFuelTypePosition
 * live data is bound both ways: executeBindings pushes the stored position into the chip list, and
 * an inverse listener writes the user's selection back. mDirtyFlags records what changed, with 0x1
 * for a new item, 0x2 for the position live data and 0x4 for a full invalidation. setItem and the
 * change callbacks set these bits, and executeBindings clears them and reapplies only the affected
 * views. A click on the image calls the item's onInfoClick.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

public class ItemFilterFuelTypeBindingImpl extends ItemFilterFuelTypeBinding implements com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts title at index 3 and divider at index 4 of the bindings array. Indexes
        // 0 to 2 hold the root, the image and the chip list, as the private constructor casts
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * Runs when the chip list reports a new selection. It reads the position from the view and
     * stores it in the item's live data. If the item or its live data is null, the change is
     * dropped.
     */
    private androidx.databinding.InverseBindingListener inputChipListFuelTypeschipListSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.getSelectedFuelTypePosition().getValue()
            //         is item.getSelectedFuelTypePosition().setValue(position)
            int chipListSelectedItemPositionBindValue = com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.bindings.InputViewBindingsKt.bindInverseChipListSelectedItemPosition(inputChipListFuelTypes);
            // item
            com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelTypeItem item = mItem;
            // item.selectedFuelTypePosition
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> itemSelectedFuelTypePosition = null;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedFuelTypePosition = item.getSelectedFuelTypePosition();
                if (itemSelectedFuelTypePosition != null) {
                    itemSelectedFuelTypePosition.setValue((chipListSelectedItemPositionBindValue));
                }
            }
        }
    };
    /**
     * One listener object for the image; it routes clicks to _internalCallbackOnClick with source
     * id 1.
     */
    private final android.view.View.OnClickListener mCallback10;
    // dirtyFlag
    private  long mDirtyFlags = -1L;

    public ItemFilterFuelTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, which are the three tagged views plus title and
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFilterFuelTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: 0 is the item and 1 is its position live data,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.InputChipListView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags are cleared once mapBindings has located these views, which frees the views'
        // tag slot.
        this.inputChipListFuelTypes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.ixtatia.ris.enterprise.mymap.fueling.generated.callback.OnClickListener(this, 1);
        // This makes the first executeBindings run every block, including the one-time listener
        // setup that is guarded by 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the bits instead of OR-ing. 0x4 alone still passes the
                // 0x7 and 0x5 masks in executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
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
        // The method returns false for any id other than BR.item, which tells the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelTypeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelTypeItem Item) {
        // Slot 0 now observes the new item in place of the old one; a null item only stops the
        // observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * A true return asks the framework for a rebind. Only a BR._all notification sets a bit; any
     * other field id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelTypeItem) object, fieldId);
            case 1 :
                return onChangeItemSelectedFuelTypePosition((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelTypeItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectedFuelTypePosition(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemSelectedFuelTypePosition, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // runs sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemSelectedFuelTypePositionGet = null;
        int javaLangObjectRawItemSelectedFuelTypePosition = 0;
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelTypeItem item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> itemSelectedFuelTypePosition = null;
        java.util.List itemValues = null;
        // Any pending bit leads to a read of the position. If the item is null, or the live data
        // holds null, safeUnbox yields 0 and the chip list receives position 0.
        if ((dirtyFlags & 0x7L) != 0) {


            // The value list depends only on the item (0x1) or a full invalidation (0x4). A change
            // to the position alone (0x2) skips this read.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.getValues()
                    itemValues = item.getValues();
                }
            }

                // read item.getSelectedFuelTypePosition()
                if (item != null) {
                    // read item.getSelectedFuelTypePosition()
                    itemSelectedFuelTypePosition = item.getSelectedFuelTypePosition();
                }
                // Re-registering slot 1 on each pass moves the observation to the current item's
                // live data; passing null drops it.
                updateLiveDataRegistration(1, itemSelectedFuelTypePosition);


                // read item.getSelectedFuelTypePosition().getValue()
                itemSelectedFuelTypePositionGet = (itemSelectedFuelTypePosition != null) ? itemSelectedFuelTypePosition.getValue() : null;



                // read androidx.databinding.ViewDataBinding.safeUnbox(item.getSelectedFuelTypePosition().getValue())
                javaLangObjectRawItemSelectedFuelTypePosition = androidx.databinding.ViewDataBinding.safeUnbox(itemSelectedFuelTypePositionGet);
        }
        // With a null item, itemValues is still null and null is passed to the chip list.
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.bindings.InputViewBindingsKt.bindChipListItems(this.inputChipListFuelTypes, itemValues);
        }
        // In each pass, the position is applied after the item list has been set.
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.bindings.InputViewBindingsKt.bindChipListSelectedItemPosition(this.inputChipListFuelTypes, javaLangObjectRawItemSelectedFuelTypePosition);
        }
        // Only a full invalidation runs this block. It attaches the inverse listener, makes the
        // chips not deselectable and sets the image's click listener.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.bindings.InputViewBindingsKt.bindChipListSelectedItemPositionAttrChanged(this.inputChipListFuelTypes, inputChipListFuelTypeschipListSelectedItemPositionAttrChanged);
            com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.bindings.InputViewBindingsKt.bindChipListSetIsDeSelectable(this.inputChipListFuelTypes, false);
            this.mboundView1.setOnClickListener(mCallback10);
        }
    }
    /**
     * sourceId is not checked because this is the only click callback. mItem is read once into a
     * local variable, and a click made while the item is null is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelTypeItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onInfoClick();
        }
    }
}
