/*
 * Wires the provided-by row. It observes the ProvidedByItem in slot 1 and the item's
 * contentProvider LiveData in slot 0, and on rebind writes the LiveData's current string into the
 * contentProvider text view. The providedBy view is only located and is never bound. Dirty bits
 * follow the slots: 0x1 contentProvider, 0x2 item and 0x4 invalidate-all. setItem and the handlers
 * set bits and request a rebind, and executeBindings snapshots and clears them.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class ItemProvidedByBindingImpl extends ItemProvidedByBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // providedBy is found by id into array slot 2, while the root and contentProvider are
        // found by their binding tags.
        sViewsWithIds.put(R.id.provided_by, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemProvidedByBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root, 1 contentProvider and 2 providedBy. The
        // superclass receives two observable slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProvidedByBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[2]
            );
        // Lookup tags are cleared on the tag-found views, and the root is then marked as owned by
        // this binding.
        this.contentProvider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ProvidedByItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ProvidedByItem Item) {
        // The item uses slot 1 and bit 0x2, matching case 1 in onFieldChange, while slot 0 belongs
        // to its contentProvider LiveData. Re-registering replaces any earlier item's listener.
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
        // Each handler marks its bit only for BR._all and returns true so a rebind is scheduled;
        // any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemContentProvider((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ProvidedByItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemContentProvider(androidx.lifecycle.MutableLiveData<java.lang.String> ItemContentProvider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ProvidedByItem Item, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so changes arriving mid-pass
        // schedule a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ProvidedByItem item = mItem;
        java.lang.String itemContentProviderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemContentProvider = null;

        // Mask 0x7 takes every bit, so any change re-reads item.getContentProvider() and
        // re-registers it in slot 0. With a null item or a null LiveData, the text view is set to
        // null. Example: a new provider string sets 0x1, and 0x1 & 0x7 is 1, so the text is
        // rewritten.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.contentProvider
                    itemContentProvider = item.getContentProvider();
                }
                updateLiveDataRegistration(0, itemContentProvider);

            if (itemContentProvider != null) {
                // read item.contentProvider.value
                itemContentProviderGetValue = itemContentProvider.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentProvider, itemContentProviderGetValue);
        }
    }
}
