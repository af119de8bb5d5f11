/*
 * Binds a SecondaryButtonItem to a layout whose only view is a secondary button: the button text
 * follows the item's title LiveData, and a tap calls the item's onClicked. setItem and title
 * changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, re-reads the title and sets the text, and attaches the click listener only when the
 * callback bit 0x4 is set.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener;

public class ItemChargingSecondaryButtonBindingImpl extends ItemChargingSecondaryButtonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no views found only by id; the button is the root view, index 0
        // of the bindings array.
        sViewsWithIds = null;
    }
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback18;

    public ItemChargingSecondaryButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of views mapBindings collects, just the root button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemChargingSecondaryButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field ids: 0 for the title LiveData and 1 for the item.
        super(bindingComponent, root, 2
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton) bindings[0]
            );
        this.mercedesMeChargeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        // Sets only the callback bit 0x4, which lies inside the 0x7 mask, so the first pass both
        // sets the text and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.item, leaving the binding unchanged.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem Item) {
        // Observes the item under local id 1, replacing any earlier registration there; the 0x2
        // bit it sets forces the title to be read again from the new item.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitle, int fieldId) {
        // Only whole-object notifications (BR._all) mark the title dirty; any other fieldId
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem Item, int fieldId) {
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
            // Copying and clearing the flags under the lock lets changes made during binding mark
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleGetValue = null;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem Item = mItem;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemTitle = null;

        // 0x7 is title, item and callback, so any dirty bit re-reads the title; a null item or
        // null LiveData leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Item != null) {
                    // read Item.title
                    itemTitle = Item.getTitle();
                }
                // Runs with null too, so id 0 always tracks the current item's title and its
                // changes set 0x1 through onChangeItemTitle.
                updateLiveDataRegistration(0, itemTitle);


                if (itemTitle != null) {
                    // read Item.title.getValue()
                    itemTitleGetValue = itemTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it is attached only on the callback bit, not
            // on title or item changes.
            this.mercedesMeChargeButton.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mercedesMeChargeButton, itemTitleGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Item
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.SecondaryButtonItem Item = mItem;
        // Item != null
        boolean itemJavaLangObjectNull = false;



        // Item != null
        itemJavaLangObjectNull = (Item) != (null);
        // mItem was read once into a local above, so the null check and the call see the same
        // item; a tap with no item does nothing.
        if (itemJavaLangObjectNull) {




            Item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item
        flag 2 (0x4L): callback
    flag mapping end*/
}
