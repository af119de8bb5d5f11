/*
 * Binds a stage selector row to a StageItem. The name text shows the item's title, and an
 * indicator's visibility follows the item's observable selected flag. Clicks on the root call
 * onItemClicked, and the item's selectable value is given as the root's clickable state. Dirty
 * bits are 0x1 for the model, 0x2 for the selected flag and 0x4 for a full invalidation. setModel,
 * onFieldChange and invalidateAll set them and request a rebind. executeBindings refreshes the
 * title and the click setup for 0x1 or 0x4, and the indicator for any bit.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;

/**
 * Receives clicks from the OnClickListener built in the constructor with source id 1.
 */
public class ItemStageSelectorBindingImpl extends ItemStageSelectorBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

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

    public ItemStageSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers three views: index 0 is the root layout, 1 the name text and 2 the indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStageSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: slot 0 for the model and slot 1 for its selected flag; the indicator
        // is bindings[2] and the name bindings[1].
        super(bindingComponent, root, 2
            , (android.view.View) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedIndicator.setTag(null);
        this.textViewStageDisplayName.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and 0x5 tests, so this pass writes every view and
                // the click setup.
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
            setModel((com.ixtatia.mbappfamily.stageselector.StageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.stageselector.StageItem Model) {
        // Moves slot 0 to the new model, so its whole-object notifications set bit 0x1 through
        // onChangeModel.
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
                return onChangeModel((com.ixtatia.mbappfamily.stageselector.StageItem) object, fieldId);
            case 1 :
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.stageselector.StageItem Model, int fieldId) {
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
    private boolean onChangeModelSelected(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        // Only a whole-object notification on the flag sets 0x2, which refreshes the indicator
        // alone.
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
            dirtyFlags = mDirtyFlags;
            // The copy and reset under the lock mean a change made during the bind marks bits for
            // another pass.
            mDirtyFlags = 0;
        }
        boolean modelSelected = false;
        java.lang.String modelTitle = null;
        boolean modelSelectable = false;
        com.ixtatia.mbappfamily.stageselector.StageItem Model = mModel;
        androidx.databinding.ObservableBoolean ModelSelected = null;
        int BindingConversionsKtConvertBooleanToVisibilityModelSelectedVISIBLEINVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // With mask 0x2 alone, 0x2 & 0x5 is 0, so title and selectable are not read here and
            // are not written below.
            if ((dirtyFlags & 0x5L) != 0) {

                if (Model != null) {
                    // read model.title
                    modelTitle = Model.getTitle();
                    // read model.selectable
                    modelSelectable = Model.getSelectable();
                }
            }
                if (Model != null) {
                    // read model.selected
                    ModelSelected = Model.getSelected();
                }
                // Registers slot 1 again on every pass, so after a model change the new item's
                // selected flag is the one watched.
                updateRegistration(1, ModelSelected);


            // A missing model or flag counts as not selected, and convertBooleanToVisibility turns
            // the boolean into the visibility value set on the indicator below.
            if ((dirtyFlags & 0x7L) != 0) {


                    // read model.selected.get()
                    modelSelected = ModelSelected != null ? ModelSelected.get() : false;


                    // read BindingConversionsKt.convertBooleanToVisibility(model.selected.get())
                    BindingConversionsKtConvertBooleanToVisibilityModelSelectedVISIBLEINVISIBLE = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(modelSelected)));


            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Sets clickCallback on the root with modelSelectable as its clickable state; this is
            // written again on each model change, so clickability follows the new item.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, this.clickCallback, modelSelectable);
            this.textViewStageDisplayName.setText(modelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every bit, since a change of the selected flag alone (0x2) must still
            // update the indicator.
            this.selectedIndicator.setVisibility(BindingConversionsKtConvertBooleanToVisibilityModelSelectedVISIBLEINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.stageselector.StageItem Model = mModel;

        // A click with no model bound is dropped; the local copy keeps the check and the call on
        // the same object.
        if (Model != null) {
            // Model.onItemClicked
            Model.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
