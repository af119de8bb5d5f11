/*
 * Keeps a search-and-pick row in step with its SearchAndPickItem. The title shows the item's
 * value, the root layout's selected state follows the item's observable selected flag, and a click
 * on the root calls the item's onItemClicked. Dirty bits record what changed: 0x1 for the model,
 * 0x2 for the selected flag and 0x4 for a full invalidation. setModel, onFieldChange and
 * invalidateAll set bits and request a rebind, and executeBindings consumes them. The click
 * listener is attached only on a full invalidation, while the selected state is written again on
 * any change.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;

/**
 * Receives clicks from the OnClickListener built in the constructor, which forwards them with
 * source id 1.
 */
public class ItemSearchAndPickBindingImpl extends ItemSearchAndPickBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener clickCallback;

    public ItemSearchAndPickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers two views: index 0 is the root layout and 1 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchAndPickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: slot 0 for the model and slot 1 for its selected flag.
        super(bindingComponent, root, 2
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7, 0x5 and 0x4 tests in executeBindings, so a single pass
                // writes every view.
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
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.picker.items.SearchAndPickItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.picker.items.SearchAndPickItem Model) {
        // Moves slot 0 to the new model before the field is stored, so notifications from the old
        // item stop and those from the new one set bit 0x1.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.picker.items.SearchAndPickItem) object, fieldId);
            case 1 :
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.picker.items.SearchAndPickItem Model, int fieldId) {
        // Reacts only to whole-object notifications; a change to a single property of the item is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Sets bit 0x2, which the 0x7 test lets through, so only the selected state is written again.
     */
    private boolean onChangeModelSelected(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during the bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelSelected = false;
        com.ixtatia.mbappfamily.picker.items.SearchAndPickItem Model = mModel;
        java.lang.String modelValue = null;
        androidx.databinding.ObservableBoolean ModelSelected1 = null;

        // Slot 1 is registered again on every pass, so after a model change the new item's
        // selected flag becomes the watched object; a missing model or flag counts as not
        // selected.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read modelSelected
                    ModelSelected1 = Model != null ? Model.getSelected() : null;
                    updateRegistration(1, ModelSelected1);


                    // read modelSelected.get()
                    ModelSelected = ModelSelected1 != null ? ModelSelected1.get() : false;
            // The value is skipped when only the selected flag changed: mask 0x2 & 0x5 is 0.
            if ((dirtyFlags & 0x5L) != 0) {
                if (Model != null) {
                    // read model.value
                    modelValue = Model.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set once per full invalidation; the callback reads mModel when the click happens, so
            // a later setModel needs no new listener.
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixtatia.mbuikit.utils.bindings.ViewBindingsKt.setItemStateSelected(this.rootLayout, ModelSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvTitle.setText(modelValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.picker.items.SearchAndPickItem Model = mModel;

        // A click with no model bound does nothing; the local copy keeps the null check and the
        // call on the same object.
        if (Model != null) {
            // Model.onItemClicked
            Model.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
