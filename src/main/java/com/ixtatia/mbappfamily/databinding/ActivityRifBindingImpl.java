/*
 * Ties the RIF screen's views to its model. The progressVisible LiveData drives both the spinner's
 * visibility and whether the check-activation button is enabled. The model's
 * getCheckActivationButtonEnabled getter drives the button's visibility. Dirty bits record what
 * changed: 0x1 for a LiveData update, 0x2 for setModel and 0x4 for invalidateAll. executeBindings
 * reads and clears these bits and pushes only the affected values. The single click callback
 * forwards to onCheckActivationClicked when a model is bound.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

public class ActivityRifBindingImpl extends ActivityRifBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings slots 3 to 6. The root, the spinner and the button sit in
        // slots 0 to 2, have no entry here, and get their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.tv_header, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public ActivityRifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the progressVisible LiveData, observed under index 0.
        super(bindingComponent, root, 1
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[4]
            );
        this.btnCheckActivation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every block in executeBindings, since the masks 0x7, 0x6 and
                // 0x4 all contain it.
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
            setModel((com.ixtatia.mbappfamily.vehicleassignment.rif.RifViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.rif.RifViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // Only a whole-value change sets 0x1 and requests a rebind. This does not refresh the
        // button's visibility, because that block needs 0x2 or 0x4.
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
        java.lang.Boolean modelProgressVisibleGetValue = null;
        com.ixtatia.mbappfamily.vehicleassignment.rif.RifViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        boolean modelProgressVisibleGetValueBoolean = false;
        boolean modelProgressVisibleGetValueBooleanNot = false;
        boolean modelGetCheckActivationButtonEnabled = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.progressVisible
                    modelProgressVisible = model.getProgressVisible();
                }
                // Observes the current model's LiveData in slot 0; with a null model, nothing is
                // observed.
                updateLiveDataRegistration(0, modelProgressVisible);


                if (modelProgressVisible != null) {
                    // read model.progressVisible.getValue()
                    modelProgressVisibleGetValue = modelProgressVisible.getValue();
                }


                // read safeUnbox(model.progressVisible.getValue())
                modelProgressVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);


                // read !safeUnbox(model.progressVisible.getValue())
                modelProgressVisibleGetValueBooleanNot = !modelProgressVisibleGetValueBoolean;
            // getCheckActivationButtonEnabled is a plain call, not an observed value. It is read
            // only after setModel or invalidateAll, so a change inside the model alone shows up
            // only after one of those.
            if((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model.getCheckActivationButtonEnabled()
                        modelGetCheckActivationButtonEnabled = model.getCheckActivationButtonEnabled();
                    }


                    // read safeUnbox(model.getCheckActivationButtonEnabled())
                    modelGetCheckActivationButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(modelGetCheckActivationButtonEnabled);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnCheckActivation, mCallback60);
        }
        // Example: after a LiveData update to true with only 0x1 dirty, the button is disabled and
        // the spinner gets the visibility converted from true, while the 0x4 and 0x6 blocks are
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnCheckActivation.setEnabled(modelProgressVisibleGetValueBooleanNot);
            this.progress.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValueBoolean));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility comes from the getter's value and is set separately from enablement,
            // which follows progress.
            this.btnCheckActivation.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelGetCheckActivationButtonEnabled));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.vehicleassignment.rif.RifViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is ignored because only one callback exists; with no model bound, the click
        // does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onCheckActivationClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progressVisible
        flag 1 (0x2L): model
        flag 2 (0x4L): full rebind (click listener)
    flag mapping end*/
}
