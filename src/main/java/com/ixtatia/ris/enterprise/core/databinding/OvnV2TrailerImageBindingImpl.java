/*
 * Shows an OvnTrailerParametersViewModel's three drawable LiveData values in the trailer and ruler
 * image views. setViewModel and any change in an observed LiveData set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, registers
 * the current model's three LiveData sources, and sets all three images together. Registration
 * happens only in executeBindings, so a newly set model is observed only from its first rebind on.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.BR;

/**
 * Bits: 0x1 trailer drawable, 0x2 left ruler, 0x4 bottom ruler, 0x8 view model, 0x10 full rebind.
 */
public class OvnV2TrailerImageBindingImpl extends OvnV2TrailerImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OvnV2TrailerImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 4 views in the inflated tree, the root and the three images, with no
        // included layouts and no extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OvnV2TrailerImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local fields, one per observed LiveData. It matches ids 0 to 2 in
        // executeBindings and onFieldChange, and bindings[1..3] fill the parent's image fields in
        // that order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once the views are mapped, and setRootTag marks root as holding
        // this binding so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        this.ivTrailer.setTag(null);
        this.ivLeftRuler.setTag(null);
        this.ivBottomRuler.setTag(null);
        setRootTag(root);
        // A full rebind is scheduled at once, so the images are set even before a view model
        // arrives; without a model they are cleared to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the full-rebind bit instead of OR-ing it is enough, because any dirty
                // bit makes executeBindings do all its work.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, and this layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller knows
        // nothing was set and no rebind was requested.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of the @Bindable viewModel property hear of the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData change arrives with BR._all and the id it was registered under: 0 for the
        // trailer, 1 for the left ruler, 2 for the bottom ruler. 1 << id marks it dirty, so id 2
        // sets 0x4, and returning true makes ViewDataBinding schedule a rebind.
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // binding marks the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable trailer = null;
        android.graphics.drawable.Drawable leftRuler = null;
        android.graphics.drawable.Drawable bottomRuler = null;

        // 0x1f covers every bit in use, so any change rebinds all three images together rather
        // than only the one that changed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                // Each pass moves the observation of ids 0 to 2 to the current model's LiveData
                // and drops the previous model's sources. LiveData changes reach this binding only
                // once a lifecycle owner is set on it.
                updateLiveDataRegistration(0, viewModel.getTrailerDrawable());
                updateLiveDataRegistration(1, viewModel.getLeftRulerDrawable());
                updateLiveDataRegistration(2, viewModel.getBottomRulerDrawable());
                // getValue reads the current values, and a LiveData with no value yet gives null,
                // which clears that image.
                trailer = viewModel.getTrailerDrawable().getValue();
                leftRuler = viewModel.getLeftRulerDrawable().getValue();
                bottomRuler = viewModel.getBottomRulerDrawable().getValue();
            }
            // With no view model all three drawables stay null, so every image is cleared.
            this.ivTrailer.setImageDrawable(trailer);
            this.ivLeftRuler.setImageDrawable(leftRuler);
            this.ivBottomRuler.setImageDrawable(bottomRuler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
