/*
 * Keeps tvTitle showing the header string of the current InboxHeaderItem. setItem registers the
 * item as observable slot 0, sets a dirty bit and requests a rebind. executeBindings then reads
 * item.getHeader(), registers that ObservableField as slot 1 and pushes its value into the
 * TextView. Later change notifications from either slot arrive in onFieldChange, which sets the
 * matching dirty bit so the next pass reruns the text update.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatia.mbreachmekit.BR;
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter.InboxHeaderItem;

public class ItemInboxHeaderBindingImpl extends ItemInboxHeaderBinding  {

    public ItemInboxHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so mapBindings fills its two slots from the views' binding tags: the
        // root at 0 and tvTitle at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemInboxHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 reserves the two observable slots used by updateRegistration: 0 for the item
        // and 1 for its header field.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.mainLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((InboxHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable InboxHeaderItem Item) {
        // Moves the slot 0 listener from the previous item to this one, so changes to a replaced
        // item no longer mark this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
            case 1 :
                // Only a whole-object change counts, meaning BR._all, which ObservableField.set
                // sends. A notification with any other field id returns false and causes no
                // rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeItem(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock means a flag that another thread sets during this
        // pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InboxHeaderItem item = mItem;
        String itemHeaderGet = null;
        ObservableField<String> itemHeader = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.header
                    itemHeader = item.getHeader();
                }
                // Re-registering on every pass keeps slot 1 on the current item's header. With a
                // null item or header, null is passed and the old header is dropped.
                updateRegistration(1, itemHeader);

                if (itemHeader != null) {
                    // read item.header.get()
                    itemHeaderGet = itemHeader.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits triggers the write. For example, a header set() marks 0x2, and
            // 0x2 & 0x7 is nonzero, so the new string reaches tvTitle; a null item writes null.
            TextViewBindingAdapter.setText(this.tvTitle, itemHeaderGet);
        }
    }
    // dirty flags: 0x1L item, 0x2L item.header, 0x4L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
