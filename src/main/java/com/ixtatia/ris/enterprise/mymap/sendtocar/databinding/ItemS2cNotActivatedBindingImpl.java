/*
 * Concrete binding for the not-activated item row: it wraps the root LinearLayout and keeps a
 * dirty-flag word guarded by the object's monitor. Setting the item stores it without marking
 * anything dirty. executeBindings only clears the flags, so no view in this layout changes with
 * the item. invalidateAll and onChangeItem set flags that keep hasPendingBindings true until the
 * next executeBindings run.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;

public class ItemS2cNotActivatedBindingImpl extends ItemS2cNotActivatedBinding {

    /**
     * Both are null because only the root is mapped: the layout includes no other layouts and no
     * child views are looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree and returns an array with one slot, index 0, which holds the
     * root.
     */
    public ItemS2cNotActivatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemS2cNotActivatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker tag the root carried from the layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind calls on the same view find it.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2) and leaves the item flag clear.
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
        // Only the item variable is recognised; any other id returns false so the caller can tell
        // that nothing was applied.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.NotActivatedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.NotActivatedItem Item) {
        // Stores the reference only. No dirty flag is set, no property notification is sent and no
        // rebind is requested, so this call does not refresh any view.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.NotActivatedItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.NotActivatedItem Item, int fieldId) {
        // Only a whole-object change (BR._all) sets the item flag; a change to a single property
        // returns false and is ignored.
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
        synchronized(this) {
            // No value is bound from the item, so executing just clears every pending flag, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
