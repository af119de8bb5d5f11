/*
 * Binds a ParkingOpeningTimeItem to a row of two text views, one for the day and one for the
 * opening period, both read from LiveData on the item. There is no click callback, and
 * sViewsWithIds is null, so mapBindings fills all three slots, the root included, from tagged
 * views only. Bit 0x1 marks the period, 0x2 the item, 0x4 the day and 0x8 a full invalidation.
 * executeBindings reads and writes each text only when its own mask is dirty.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;

public class ItemParkingOpeningTimeBindingImpl extends ItemParkingOpeningTimeBinding {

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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView dayView;
    @NonNull
    private final android.widget.TextView periodView;

    public ItemParkingOpeningTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root layout in slot 0, the day view in slot 1 and the period
        // view in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemParkingOpeningTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots: 0 is openingPeriod, 1 the item and 2 day, as
        // routed in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayView = (android.widget.TextView) bindings[1];
        this.dayView.setTag(null);
        this.periodView = (android.widget.TextView) bindings[2];
        this.periodView.setTag(null);
        setRootTag(root);
        // The first executeBindings then sees bit 0x8 and writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches every mask that
                // executeBindings tests (0xf, 0xb and 0xe).
                mDirtyFlags = 0x8L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTimeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTimeItem Item) {
        // The item is slot 1 and bit 0x2; it is registered before it is stored so that
        // whole-object changes reach onChangeItem.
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
        // Routes a change by slot id to the handler that sets that slot's bit; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOpeningPeriod((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTimeItem) object, fieldId);
            case 2 :
                return onChangeItemDay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the two handlers below, this marks its bit only for a BR._all change and returns false
     * for any other field id.
     */
    private boolean onChangeItemOpeningPeriod(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemOpeningPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTimeItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDay(androidx.lifecycle.MutableLiveData<java.lang.String> ItemDay, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOpeningPeriodGet = null;
        com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTimeItem item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemOpeningPeriod = null;
        java.lang.String itemDayGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemDay = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb combines full invalidation, the item and the period. Example: a day change sets
            // only 0x4, which matches 0xe but not 0xb, so only dayView is rewritten and the period
            // is not read again.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        // read item.openingPeriod
                        itemOpeningPeriod = item.getOpeningPeriod();
                    }
                    // The period LiveData is registered as slot 0 whenever it is read, so the
                    // listener follows the field when the item is replaced.
                    updateLiveDataRegistration(0, itemOpeningPeriod);


                    if (itemOpeningPeriod != null) {
                        // read item.openingPeriod.getValue()
                        itemOpeningPeriodGet = itemOpeningPeriod.getValue();
                    }
            }
            // 0xe combines full invalidation, the day and the item; the day LiveData is registered
            // as slot 2 here for the same reason as the period.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.day
                        itemDay = item.getDay();
                    }
                    updateLiveDataRegistration(2, itemDay);


                    if (itemDay != null) {
                        // read item.day.getValue()
                        itemDayGetValue = itemDay.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null item or a null day LiveData, the text passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayView, itemDayGetValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodView, itemOpeningPeriodGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
