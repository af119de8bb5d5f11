/*
 * Binds a ResetItem to a single button. The button's enabled state follows the item's isEnabled
 * LiveData, and a click calls onResetClicked on whichever item is current. setItem and the
 * observers on the item (slot 0) and on isEnabled (slot 1) set bits 0x1 and 0x2, and invalidateAll
 * sets 0x4. executeBindings applies the updates those bits select. Clicks go through one listener
 * object created in the constructor, which calls back into _internalCallbackOnClick.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;

public class ItemFilterResetBindingImpl extends ItemFilterResetBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both maps are null: there are no included layouts and no id-only views. mapBindings
        // finds the root and the button through their tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemFilterResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 2: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFilterResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: the item and its isEnabled LiveData.
        super(bindingComponent, root, 2
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both tested masks (0x7 and 0x4), so it forces the enabled state
                // and the listener to be set.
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem Item) {
        // Moves the slot 0 observer to the new item, or drops it when the item is null.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem) object, fieldId);
            case 1 :
                return onChangeItemIsEnabled((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsEnabled(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsEnabled, int fieldId) {
        // Only BR._all counts. Other field ids return false and cause no rebind.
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
        // Taking and clearing the flags under the lock keeps changes made during the update for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> itemIsEnabled = null;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem Item = mItem;
        boolean ItemIsEnabledGetValue = false;
        java.lang.Boolean itemIsEnabledGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // read Item.isEnabled()
                itemIsEnabled = null;
                // read Item.isEnabled().getValue()
                itemIsEnabledGetValue = null;

            if (Item != null) {
                // read Item.isEnabled()
                itemIsEnabled = Item.isEnabled();
            }

            // Re-registers slot 1 each pass, so the observer follows the current item's LiveData.
            updateLiveDataRegistration(1, itemIsEnabled);


            // A missing item or LiveData leaves the boxed value null. safeUnbox turns null into
            // false, so the button is disabled while no item is set.
            if (itemIsEnabled != null) {
                // read Item.isEnabled().getValue()
                itemIsEnabledGetValue = itemIsEnabled.getValue();
            }


                // read ViewDataBinding.safeUnbox(Item.isEnabled().getValue())
                ItemIsEnabledGetValue = ViewDataBinding.safeUnbox(itemIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.title.setEnabled(ItemIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is set only on a full refresh.
            this.title.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    // item  -  Item.onResetClicked()
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean ItemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem Item = mItem;



        // A click while no item is set does nothing.
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {



            Item.onResetClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
