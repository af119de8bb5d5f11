/*
 * Binds a ServiceExplanationItem to a layout whose only bound behaviour is a click on the
 * explanation text. The text view gets one callback on a full rebind, and each click forwards to
 * onClick on the item current at that moment. setItem observes the item in slot 0 and marks bit
 * 0x1. executeBindings acts only on the full-rebind bit 0x2, so a new item changes no view and
 * matters only when the text is clicked.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;

public class ItemServiceExplainationBindingImpl extends ItemServiceExplainationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The constructor's invalidateAll replaces this -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click callback, built with source id 1; _internalCallbackOnClick does not check
     * the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ItemServiceExplainationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: 0 the root layout, 1 the explanation text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemServiceExplainationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, the item.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtServiceExplanation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what attaches the click
                // listener.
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
        // Only BR.item is accepted. Any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.ServiceExplanationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.ServiceExplanationItem Item) {
        // Slot 0 moves its observer to the new item. A null item leaves the slot empty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Marks the item dirty and schedules a pass. Since no view is bound to item data, that
            // pass changes nothing on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.ServiceExplanationItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.ServiceExplanationItem Item, int fieldId) {
        // Only BR._all notifications count. The resulting 0x1 bit causes a pass that updates no
        // view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock, so a change during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.ServiceExplanationItem item = mItem;

        // True only after invalidateAll. The callback reads mItem when clicked, so it never needs
        // reattaching for a new item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.txtServiceExplanation.setOnClickListener(mCallback41);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.ServiceExplanationItem item = mItem;



        // A click before any item is set, or after it is cleared, does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onClick();
        }
    }
}
