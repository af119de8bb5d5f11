/*
 * Keeps one plug type row in step with a PlugTypeElementItem, which holds two LiveData values: the
 * element drives the icon and text, and active drives the row's selection. Each LiveData, as well
 * as setItem, only sets its own dirty bit and asks for a rebind. executeBindings then masks the
 * bits so that each value is re-read and re-observed only when its own bit, the item bit or the
 * full-rebind bit is set. A full rebind also attaches the click listener, which calls onClicked on
 * whichever item is held at tap time. mDirtyFlags is only touched inside synchronized(this).
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;

/**
 * Binds a PlugTypeElementItem: the plug type's icon and name, the row selected while the element is active; a tap
 * calls the item's onClicked. Dirty bits: 0x1 item.element, 0x2 item.active, 0x4 item, 0x8 full rebind.
 */
public class ItemMyChargingStationsPlugTypeElementBindingImpl extends ItemMyChargingStationsPlugTypeElementBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMyChargingStationsPlugTypeElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views: the root row at index 0, the icon at index 1 and the
        // text at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyChargingStationsPlugTypeElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 item.element, 1 item.active.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.plugTypeIcon.setTag(null);
        this.plugTypeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the field initializer's all-ones value with 0x8, which passes every mask in
        // executeBindings, so the first bind fills both views, sets the selection and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright, because it passes all three masks below (0xd, 0xe and
                // 0x8), so no other bit is needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from a setter or a LiveData change until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted and returns true; any other id changes nothing and returns
        // false. A value of another type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 marks the item itself. It lies in both 0xd and 0xe, so a new item re-reads both
            // element and active.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 (element) and slot 1 to bit 0x2 (active); any other slot number
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem(0x1L, fieldId);
            case 1 :
                return onChangeItem(0x2L, fieldId);
        }
        return false;
    }
    /**
     * Marks the bit only for BR._all, the id a LiveData change arrives with, and returns true so
     * that the base class schedules a rebind; any other id changes nothing.
     */
    private boolean onChangeItem(long flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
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
            // Reading and clearing under one lock means a change made during this bind sets fresh
            // bits and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType> itemElement = null;
        com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType itemElementGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemActive = null;
        boolean itemActiveGetValue = false;

        // 0xd is 0x1|0x4|0x8: an element change, a new item or a full rebind. A change of active
        // alone leaves 0x2, and 0x2 & 0xd = 0, so the element is not re-read.
        if ((dirtyFlags & 0xdL) != 0) {
                if (item != null) {
                    // read item.element
                    itemElement = item.getElement();
                }
                // Runs with null too, so slot 0 drops the previous item's element LiveData.
                updateLiveDataRegistration(0, itemElement);
                if (itemElement != null) {
                    // read item.element.getValue()
                    itemElementGetValue = itemElement.getValue();
                }
        }
        // 0xe is 0x2|0x4|0x8. An element change alone leaves 0x1, and 0x1 & 0xe = 0, so active is
        // not re-read.
        if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    // read item.active
                    itemActive = item.getActive();
                }
                updateLiveDataRegistration(1, itemActive);
                // safeUnbox turns a null Boolean into false, so without an item or a value the row
                // is shown unselected.
                if (itemActive != null) {
                    // read item.active.getValue()
                    itemActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemActive.getValue());
                }
        }
        // Icon and text get the same value, which is null when there is no item or no element
        // LiveData; both helpers are then called with null.
        if ((dirtyFlags & 0xdL) != 0) {
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.plugTypeIconByType(this.plugTypeIcon, itemElementGetValue);
            com.ixtatia.ris.enterprise.mymap.categorysearch.utils.MyChargingStationBindings.plugTypeTextByType(this.plugTypeText, itemElementGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setSelected on a ViewGroup also passes the state down to its children, so the icon
            // and text can style themselves from it.
            this.mboundView0.setSelected(itemActiveGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind sets the listener. The callback reads mItem when tapped, so a new
            // item needs no new listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem item = mItem;
        // A tap with no item bound is ignored.
        if ((item) != (null)) {
            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
