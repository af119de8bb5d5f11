/*
 * Applies an MBViewpagerDialogViewModel to the viewpager dialog. The close icon follows
 * hasCloseButton, and the do-not-show checkbox and top divider depend on hasDoNotShowAgain
 * together with the enableDoNotShowAgain LiveData. Dirty bits record why a pass is needed: 0x1 for
 * a change in that LiveData, 0x2 for a new model and 0x4 for invalidateAll. executeBindings takes
 * and clears these bits, reads only the model values their masks call for, then sets view
 * visibility. The LiveData is observed through slot 0, which onFieldChange maps back to bit 0x1.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.core.ui.contract.BR;
import com.ixtatia.mycar.core.ui.contract.R;

public class ViewPartViewpagerDialogBindingImpl extends ViewPartViewpagerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views carry IDs but no expressions, so they are located by ID and given
        // slots 4 to 6.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewPartViewpagerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewPartViewpagerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the enableDoNotShowAgain LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.checkboxes.MBCheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.btnCloseIcon.setTag(null);
        this.ckbDonotshow.setTag(null);
        this.dividerTop.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 stays set; it falls inside both the 0x6 and 0x7 masks, so every
                // view is refreshed.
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
            setModel((com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model affects every expression, and 0x2 lies inside both masks 0x6 and 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one passed to updateLiveDataRegistration, so this cast matches
                // what was stored there.
                return onChangeModelEnableDoNotShowAgain((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnableDoNotShowAgain(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelEnableDoNotShowAgain, int fieldId) {
        // The LiveData reports value changes as BR._all; only then is bit 0x1 set and true
        // returned, which makes the library request a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelHasCloseButton = false;
        int ckbDonotshowViewVISIBLEViewGONE = 0;
        boolean modelHasDoNotShowAgain = false;
        com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelEnableDoNotShowAgain = null;
        boolean modelEnableDoNotShowAgainGetValue = false;
        java.lang.Boolean modelEnableDoNotShowAgainGetValueInt = null;
        boolean modelHasDoNotShowAgainModelEnableDoNotShowAgainGetValueBooleanFalse = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // The close button depends only on the model itself, so a LiveData-only change (bit
            // 0x1) skips this read, and the 0x6 check below skips the write too.
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.hasCloseButton
                    modelHasCloseButton = model.getHasCloseButton();
                }
            }
                // hasDoNotShowAgain is reread on any dirty bit because the checkbox result below
                // needs it even when only the LiveData changed.
                if (model != null) {
                    // read model.hasDoNotShowAgain
                    modelHasDoNotShowAgain = model.getHasDoNotShowAgain();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelHasDoNotShowAgain) {
                        // Bit 0x40 means hasDoNotShowAgain is true and gates reading the LiveData;
                        // 0x20 marks the false branch and is not read again.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {


                if (model != null) {
                    // read model.enableDoNotShowAgain
                    modelEnableDoNotShowAgain = model.getEnableDoNotShowAgain();
                }
                // Points observation slot 0 at the current LiveData, or clears it when the model
                // or its LiveData is null; changes reach onFieldChange only while a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, modelEnableDoNotShowAgain);


                // A null LiveData leaves the boxed value null, and safeUnbox turns null into
                // false, so a missing or unset value hides the checkbox.
                if (modelEnableDoNotShowAgain != null) {
                    // read model.enableDoNotShowAgain.getValue()
                    modelEnableDoNotShowAgainGetValueInt = modelEnableDoNotShowAgain.getValue();
                }


                // read safeUnbox(model.enableDoNotShowAgain.getValue())
                modelEnableDoNotShowAgainGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelEnableDoNotShowAgainGetValueInt);
        }

        // For example, hasDoNotShowAgain true with the LiveData holding true gives true and a
        // VISIBLE checkbox, while hasDoNotShowAgain false gives false and GONE without reading the
        // LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                // read model.hasDoNotShowAgain ? safeUnbox(model.enableDoNotShowAgain.getValue()) : false
                modelHasDoNotShowAgainModelEnableDoNotShowAgainGetValueBooleanFalse = ((modelHasDoNotShowAgain) ? (modelEnableDoNotShowAgainGetValue) : (false));
            if((dirtyFlags & 0x7L) != 0) {
                if(modelHasDoNotShowAgainModelEnableDoNotShowAgainGetValueBooleanFalse) {
                        // Bits 0x10 and 0x8 only record the branch taken and are not read later in
                        // this method.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (model.hasDoNotShowAgain ? safeUnbox(model.enableDoNotShowAgain.getValue()) : false) ? View.VISIBLE : View.GONE
                ckbDonotshowViewVISIBLEViewGONE = ((modelHasDoNotShowAgainModelEnableDoNotShowAgainGetValueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnCloseIcon.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelHasCloseButton));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.ckbDonotshow.setVisibility(ckbDonotshowViewVISIBLEViewGONE);
            // The divider uses the same combined boolean as the checkbox, converted by
            // convertBooleanToVisibility.
            this.dividerTop.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelHasDoNotShowAgainModelEnableDoNotShowAgainGetValueBooleanFalse));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
