/*
 * Binds the vehicle-detected screen to a VehicleDetectedViewModel. It shows the model's vehicle
 * text, toggles a spinner from the model's progress LiveData and sends continue and cancel button
 * clicks to the view model. Each change is recorded as a bit in mDirtyFlags: 0x1 when the progress
 * LiveData changes, 0x2 when the model is replaced and 0x4 for a full invalidation. requestRebind
 * then schedules executeBindings, which takes and clears those bits and refreshes only the views
 * they cover. Until a model is given through setModel or setVariable, every read yields null or
 * false.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.generated.callback.OnClickListener;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;

public class FragmentVehicleDetectedBindingImpl extends FragmentVehicleDetectedBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id, and each value is that
        // view's slot in the bindings array, so the title ends up at slot 6 and the two guidelines
        // at slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_background, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.g_start, 7);
        sViewsWithIds.put(R.id.g_end, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4, so
     * hasPendingBindings reports true from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Loading spinner whose visibility follows the model's progress LiveData.
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Listener with source id 2, wired to the cancel button; mCallback30 above has id 1 and is
     * wired to the continue button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentVehicleDetectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 10-slot array: slots 0 to 4 come from tagged
        // views and slots 5 to 9 from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleDetectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which the progress LiveData uses at
        // index 0.
        super(bindingComponent, root, 1
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.components.background.MBBrandBackgroundView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[1]
            );
        // The tags were needed only to find views during mapping, so they are cleared and the
        // views' tags are left free.
        this.btnCancel.setTag(null);
        this.btnContinue.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[4];
        this.mboundView4.setTag(null);
        this.vehicleModel.setTag(null);
        // Stores this binding on the root so a later bind or lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone passes every mask used in
                // executeBindings (0x4 & 0x6 and 0x4 & 0x7 are non-zero), so the first pass reads
                // the text and the progress and also attaches the listeners.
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
        // Only BR.model is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.vehicleassignment.detection.VehicleDetectedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.detection.VehicleDetectedViewModel Model) {
        // The field is written before the flag is set, so the scheduled pass reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the progress LiveData registered in executeBindings.
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // A change from the LiveData sets only 0x1, which refreshes the spinner but not the
        // vehicle text.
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
            // Reading and zeroing the flags under the lock means a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixtatia.mbappfamily.vehicleassignment.detection.VehicleDetectedViewModel model = mModel;
        java.lang.String modelModel = null;
        boolean modelModelNotNull = false;
        boolean modelModelNotEmpty = true;
        boolean vehicleModelVisible = false;
        java.lang.Boolean modelProgressVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        boolean modelProgressVisibleValue = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // The text is read only when the model was replaced or everything was invalidated; a
            // change to the progress alone (0x1) skips this block and leaves modelModel null.
            if ((dirtyFlags & 0x6L) != 0) {
                // read model.getModel()
                modelModel = ((model != null) ? model.getModel() : (java.lang.String) null);
                modelModelNotNull = (modelModel) != (null);
                if (modelModelNotNull) {
                        // The bits 0x10 (non-null text) and 0x8 (null text) live only in the local
                        // copy and are consumed by the visibility checks below.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (model != null) {
                // read model.getProgressVisible()
                modelProgressVisible = model.getProgressVisible();
            }
            // Registering slot 0 on every pass moves the observer to the current model's LiveData;
            // a null model removes the observation.
            updateLiveDataRegistration(0, modelProgressVisible);


            // If the model or its value is null, safeUnbox yields false and the spinner is hidden.
            if (modelProgressVisible != null) {
                // read model.getProgressVisible().getValue()
                modelProgressVisibleGetValue = modelProgressVisible.getValue();
            }


            // read safeUnbox(model.getProgressVisible().getValue())
            modelProgressVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);
        }
        // the vehicle model is only shown when it is neither null nor empty
        if ((dirtyFlags & 0x10L) == 0 || "".equals(modelModel)) {
            modelModelNotEmpty = false;
        }
        // Visibility is recomputed only in passes that read the text, and the text update below
        // uses the same 0x6 mask, so the two always change together.
        if ((dirtyFlags & 0x6L) != 0 && modelModelNotNull) {
            vehicleModelVisible = modelModelNotEmpty;
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            WidgetBindingsKt.setButtonClickListener(this.btnCancel, mCallback31);
            WidgetBindingsKt.setButtonClickListener(this.btnContinue, mCallback30);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView4.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleValue));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model the text is set to null and the view is hidden.
            this.vehicleModel.setText(modelModel);
            this.vehicleModel.setVisibility(BindingConversionsKt.convertBooleanToVisibility(vehicleModelVisible));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Source ids come from the constructor: 1 means continue and 2 means cancel.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixtatia.mbappfamily.vehicleassignment.detection.VehicleDetectedViewModel Model = mModel;
                boolean modelJavaLangObjectNull = false;

                // With a null model a click is dropped without effect.
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {

                    Model.onContinueClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixtatia.mbappfamily.vehicleassignment.detection.VehicleDetectedViewModel Model = mModel;
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {

                    Model.onCancelClicked();
                }
                break;
            }
        }
    }
}
