/*
 * Keeps the fuel-card chip list in step with a FuelCardItem. The chip values come from
 * item.getValues(), a plain list that is read only when the item is set or the binding is fully
 * invalidated. item.selectedFuelCardPosition is LiveData observed in slot 0, so its changes rebind
 * the selection alone. A user pick in the chip list flows back through an InverseBindingListener
 * into that LiveData. setItem and the change callbacks only set bits in mDirtyFlags;
 * executeBindings reads and clears them under the lock and runs the branches whose masks match.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.fueling.BR;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelCardItem;
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.bindings.InputViewBindingsKt;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

@SuppressWarnings("unchecked")
public class ItemFilterFuelCardBindingImpl extends ItemFilterFuelCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 2 (title) and 3 (divider); the constructor reads the chip list
        // and the root from slots 1 and 0.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener inputChipListFuelCardschipListSelectedItemPositionAttrChanged = new InverseBindingListener() {
        // Copies the chip list's selected position into item.selectedFuelCardPosition after a
        // change. With no item, or a null LiveData, the position is dropped. The write reaches
        // onChangeItemSelectedFuelCardPosition, which marks 0x1 and rebinds the selection.
        @Override
        public void onChange() {
            // Inverse of item.selectedFuelCardPosition.value
            //         is item.selectedFuelCardPosition.setValue(selectedPosition)
            int selectedPosition = InputViewBindingsKt.bindInverseChipListSelectedItemPosition(inputChipListFuelCards);
            // item.selectedFuelCardPosition.value
            int itemSelectedFuelCardPositionValue = 0;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            FuelCardItem item = mItem;
            // item.selectedFuelCardPosition != null
            boolean itemSelectedFuelCardPositionJavaLangObjectNull = false;
            // item.selectedFuelCardPosition
            NonNullableLiveData<java.lang.Integer> itemSelectedFuelCardPosition = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedFuelCardPosition = item.getSelectedFuelCardPosition();

                itemSelectedFuelCardPositionJavaLangObjectNull = (itemSelectedFuelCardPosition) != (null);
                if (itemSelectedFuelCardPositionJavaLangObjectNull) {
                    itemSelectedFuelCardPositionValue = selectedPosition;

                    itemSelectedFuelCardPosition.setValue(itemSelectedFuelCardPositionValue);
                }
            }
        }
    };

    public ItemFilterFuelCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterFuelCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is selectedFuelCardPosition and slot 1 is the item itself, the
        // reverse of the slot order in the brand binding.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (com.ixtatia.ris.enterprise.shared.ui.custom.InputChipListView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.inputChipListFuelCards.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every branch, since 0x4 & 0x6 and 0x4 & 0x7 are both
                // non-zero.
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
        // Only BR.item is accepted; other ids return false, and a value of the wrong type fails
        // the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelCardItem Item) {
        // The item is observed in slot 1, so its dirty bit is 0x2. Example: after setItem the
        // flags hold 0x2, which matches 0x6 and 0x7, so chip values and selection are rebound, but
        // the 0x4 listener branch does not run.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 and slot 1 sets 0x2, only for BR._all notifications; any other slot
        // or id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelectedFuelCardPosition((NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui.FuelCardItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelectedFuelCardPosition(NonNullableLiveData<java.lang.Integer> ItemSelectedFuelCardPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(FuelCardItem Item, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.values
        java.util.List itemValues = null;
        // item
        FuelCardItem item = mItem;
        // item.selectedFuelCardPosition
        NonNullableLiveData<java.lang.Integer> itemSelectedFuelCardPosition = null;
        // item.selectedFuelCardPosition != null
        boolean itemSelectedFuelCardPositionJavaLangObjectNull = false;
        // item.selectedFuelCardPosition.value
        int itemSelectedFuelCardPositionValue = 0;



        if ((dirtyFlags & 0x7L) != 0) {


                // 0x6 = item or invalidateAll. A change to selectedFuelCardPosition alone (0x1)
                // skips this branch, so the chip values are not re-read then.
                if ((dirtyFlags & 0x6L) != 0) {
                        // read item != null
                        itemJavaLangObjectNull = (item) != (null);
                        if (itemJavaLangObjectNull) {


                            itemValues = item.getValues();
                        }
                }

                // 0x7 is the outer mask again, so this runs on any dirty bit. Re-registering slot
                // 0 here moves observation to the current item's LiveData, or drops it when item
                // is null.
                if ((dirtyFlags & 0x7L) != 0) {

                        // read item.selectedFuelCardPosition
                        if ((item) != (null)) {


                            itemSelectedFuelCardPosition = item.getSelectedFuelCardPosition();
                        }
                        updateLiveDataRegistration(0, itemSelectedFuelCardPosition);

                        itemSelectedFuelCardPositionJavaLangObjectNull = (itemSelectedFuelCardPosition) != (null);
                        // A missing LiveData or a null value unboxes to 0, so with no item the
                        // chip list is given position 0.
                        itemSelectedFuelCardPositionValue = ViewDataBinding.safeUnbox(itemSelectedFuelCardPositionJavaLangObjectNull ? itemSelectedFuelCardPosition.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Values are bound before the selected position in the same pass, so a new list is in
            // place before its selection is set.
            InputViewBindingsKt.bindChipListItems(this.inputChipListFuelCards, itemValues);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            InputViewBindingsKt.bindChipListSelectedItemPosition(this.inputChipListFuelCards, itemSelectedFuelCardPositionValue);
        }
        // Only full invalidation attaches the change listener and makes chips deselectable, so
        // these run once on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            InputViewBindingsKt.bindChipListSelectedItemPositionAttrChanged(this.inputChipListFuelCards, inputChipListFuelCardschipListSelectedItemPositionAttrChanged);
            InputViewBindingsKt.bindChipListSetIsDeSelectable(this.inputChipListFuelCards, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.selectedFuelCardPosition
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
