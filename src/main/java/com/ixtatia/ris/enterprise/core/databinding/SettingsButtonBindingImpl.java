/*
 * Binds a SettingsButton item to the row, and a tap on the row calls the item's onClicked. The
 * item is observed as local field 0, so a new item or a whole-item change sets bit 0x1.
 * executeBindings then writes the item's title into the text view. The click listener is attached
 * only during the full rebind that the constructor starts with invalidateAll.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.BR;

/**
 * Bits: 0x1 item replaced or notified, 0x2 full rebind; either rebinds the row's views.
 */
public class SettingsButtonBindingImpl extends SettingsButtonBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map; the root and the text view fill slots 0 and 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SettingsButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SettingsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is used to observe the item.
        super(bindingComponent, root, 1
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        mCallback1 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; it lies in both the 0x3 text mask and the 0x2 listener
                // mask, so one pass does both.
                mDirtyFlags = 0x2L;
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
            setItem((com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsButton Item) {
        // Moves the observation to the new item before storing it, so the old item's later
        // notifications no longer mark this row.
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
                // Only a whole-object notification (BR._all) counts; a change to a single named
                // property returns false and leaves the text as it is.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes made during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsButton Item = mItem;
        // Stays 0 when the item is null; the title is passed as an int to setText(int).
        int ItemText = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                ItemText = Item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.text.setText(ItemText);
        }
        // The listener is set only on a full rebind; a new item needs no new listener, because the
        // callback reads mItem at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsButton Item = mItem;
        // A tap with no item set is ignored; sourceId is not checked, because this row has one
        // listener.
        if (Item != null) {
            Item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
