/*
 * Renders a RegistrationLegalCaptionItem into a single caption TextView. setModel marks bit 0x1
 * and requests a rebind. executeBindings then reads the item's text and sets it, while link
 * handling is applied only in the one-time setup pass. No observable fields are registered, so a
 * change inside an item shows only after setModel is called again or invalidateAll runs.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;

/**
 * Binds a RegistrationLegalCaptionItem's text, its links clickable. Dirty bits: 0x1 means the model was replaced,
 * 0x2 means one-time setup after invalidateAll.
 */
public class ItemRegistrationLegalCaptionBindingImpl extends ItemRegistrationLegalCaptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRegistrationLegalCaptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 views are mapped: the root frame at index 0 and the caption at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRegistrationLegalCaptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in the model is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCaption.setTag(null);
        setRootTag(root);
        // Marks the setup bit, so the first pass turns on link handling and sets the text even
        // with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings contain 0x2, so this rebinds everything.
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
            setModel((com.ixtatia.mbappfamily.registration.items.RegistrationLegalCaptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.registration.items.RegistrationLegalCaptionItem Model) {
        // No registration is made; the item is only read during the next binding pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields were registered that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbappfamily.registration.items.RegistrationLegalCaptionItem model = mModel;
        java.lang.CharSequence modelText = null;
        // Example: a new model sets bit 0x1, so 0x3 matches and the text is read again, while the
        // 0x2 link setup is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // Read as a CharSequence, so spans in the text, such as links, reach the view.
                modelText = model.getText();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only in the setup pass; a model change alone never applies it again.
            mercedesbenz.feature.common.utils.bindings.TextViewBindingsKt.setDefaultLinkHandling(this.tvCaption, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The library adapter skips the call when the text is unchanged; a null model passes
            // null, which leaves the caption empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaption, modelText);
        }
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
