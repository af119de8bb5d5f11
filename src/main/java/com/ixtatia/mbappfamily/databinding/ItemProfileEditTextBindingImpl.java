/*
 * Binds a ProfileEditTextItem to a layout made of a FrameLayout root holding one ComposeView,
 * which is exposed through the parent class. A dirty-flag word is kept as in the other bindings,
 * but executeBindings only clears it and pushes nothing into any view. setModel only stores the
 * item, so nothing in this binding draws the item into the ComposeView.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ItemProfileEditTextBindingImpl extends ItemProfileEditTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ComposeView with id edit_text is located by its id and lands at index 1 of the
        // mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_text, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemProfileEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped, the root and the ComposeView, but the super call below declares
        // just one local field slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemProfileEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x2, the full-invalidation bit. executeBindings
                // reads no bit, so the pass this triggers simply clears it.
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
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.profile.items.ProfileEditTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.items.ProfileEditTextItem Model) {
        // Only stores the item. No observer slot is registered, no flag is set and no rebind is
        // requested.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.profile.items.ProfileEditTextItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.profile.items.ProfileEditTextItem Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is set only for a whole-object change. Any other property id returns
                    // false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit without touching a view, so hasPendingBindings turns false
            // after each pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is narrowed to 0x2 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
