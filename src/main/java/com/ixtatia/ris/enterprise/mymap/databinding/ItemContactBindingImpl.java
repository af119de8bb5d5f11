/*
 * Drives the contact row from a ContactItem whose title and body are LiveData. setItem and changes
 * from the item or either LiveData set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits, reads only the affected values, and writes the title through the
 * standard text adapter and the body through ChargingBinding.setTextSpan. The item uses observer
 * slot 2, the title slot 0 and the body slot 1.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

public class ItemContactBindingImpl extends ItemContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views, so mapBindings receives null for both.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the title at 1 and the body at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observer-slot count, matching onFieldChange cases 0 to 2; the body view comes
        // from slot 2 and the title from slot 1.
        super(bindingComponent, root, 3
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.providerContactText.setTag(null);
        this.providerContactTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8), which both masks 0xd and 0xe contain, so both views
                // refresh.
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ContactItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ContactItem Item) {
        // Slot 2 observes the item itself; flag 2 (0x4) lies in both masks, so a new item re-reads
        // and re-registers title and body.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number equals the flag bit each handler sets; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemBody((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ContactItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemTitle, int fieldId) {
        // Only whole-object changes (BR._all) mark a flag; the body and item handlers apply the
        // same test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBody(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<android.text.SpannableString> ItemBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ContactItem Item, int fieldId) {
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
            // Snapshot and reset under the lock so changes arriving during the update schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemTitleGet = null;
        android.text.SpannableString ItemBodyGet = null;
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ContactItem Item = mItem;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemTitle = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<android.text.SpannableString> ItemBody = null;

        // 0xf covers flags 0 to 3; with none set no value is re-read.
        if ((dirtyFlags & 0xfL) != 0) {



            // 0xd is title, item or full invalidation; the title stays null if the item, the
            // LiveData or its value is null. Example: only the title changes, flags are 0x1, so
            // this block runs and the body block (0xe) does not.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Item != null) {
                        // read Item.title
                        ItemTitle = Item.getTitle();
                    }
                    // Called even with null so slot 0 follows the current item's title.
                    updateLiveDataRegistration(0, ItemTitle);


                    if (ItemTitle != null) {
                        // read Item.title.getValue()
                        ItemTitleGet = ItemTitle.getValue();
                    }
            }
            // 0xe is body, item or full invalidation, with the same null handling as the title.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (Item != null) {
                        // read Item.body
                        ItemBody = Item.getBody();
                    }


                    updateLiveDataRegistration(1, ItemBody);


                    if (ItemBody != null) {
                        // read Item.body.getValue()
                        ItemBodyGet = ItemBody.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The SpannableString goes through ChargingBinding.setTextSpan rather than the plain
            // text adapter, and may be null.
            com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setTextSpan(this.providerContactText, ItemBodyGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Title goes through the standard TextViewBindingAdapter.setText, with the same mask
            // as its read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerContactTitle, ItemTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item.body
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
