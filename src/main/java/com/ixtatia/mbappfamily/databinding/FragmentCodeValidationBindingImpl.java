/*
 * Connects a code-validation screen's views to an AssignmentCodeVacViewModel and keeps them in
 * step through a bitmask of dirty flags. The bits are 0x1 validationCode, 0x2
 * validationProgressVisible, 0x4 generateCodeProgressVisible, 0x8 validationEnabled, 0x10 model
 * and 0x20 one-time listener setup. setModel and the four LiveData observers (via onFieldChange)
 * set bits and request a rebind. executeBindings then takes and clears the flags, re-reads only
 * the affected LiveData, re-registers their observers and pushes values to the views. Text typed
 * in editVin flows back through the inverse listener into validationCode, and button clicks arrive
 * in _internalCallbackOnClick with source id 1 or 2.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class FragmentCodeValidationBindingImpl extends FragmentCodeValidationBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slots 4–13 in the bindings
     * array built by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Click listener for btnRetry, created with source id 2, so a click ends in
     * model.onGenerateCodeClicked().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Click listener for btnValidate, created with source id 1, so a click ends in
     * model.onValidateCodeClicked().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    /**
     * Attached to editVin only on the first bind (flag 0x20); each text change copies the field's
     * text into model.validationCode, and if the model or that LiveData is null the typed text is
     * simply not stored.
     */
    private InverseBindingListener editVintextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.validationCode.value
            //         is model.validationCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.getTextValue(editVin);
            // localize variables for thread safety
            // model != null
            boolean modelValidationCodeJavaLangObjectNull = false;
            // model
            com.ixtatia.mbappfamily.vehicleassignment.vac.AssignmentCodeVacViewModel model = mModel;
            // model.validationCode
            androidx.lifecycle.MutableLiveData<java.lang.String> modelValidationCode = null;
            // model.validationCode != null
            boolean modelValidationCodeJavaLangObjectNull1 = false;



            modelValidationCodeJavaLangObjectNull = ((model) != (null));
            if (modelValidationCodeJavaLangObjectNull) {


                modelValidationCode = model.getValidationCode();

                modelValidationCodeJavaLangObjectNull1 = ((modelValidationCode) != (null));
                if (modelValidationCodeJavaLangObjectNull1) {




                    // Setting the value notifies the observer in slot 0, which sets flag 0x1 and
                    // schedules a rebind that writes the text back into editVin.
                    modelValidationCode.setValue((callbackArg_0));
                }
            }
        }
    };
    // all bindings are dirty until the first rebind
    private long mDirtyFlags = -1L;

    static {
        // Slots 0–3 (scrollRoot, editVin, btnValidate, btnRetry) are not listed here; mapBindings
        // finds them through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_text, 5);
        sViewsWithIds.put(R.id.iv_car_front, 6);
        sViewsWithIds.put(R.id.tv_step_first, 7);
        sViewsWithIds.put(R.id.divider_1, 8);
        sViewsWithIds.put(R.id.iv_car_hotspot, 9);
        sViewsWithIds.put(R.id.tv_step_second, 10);
        sViewsWithIds.put(R.id.divider_2, 11);
        sViewsWithIds.put(R.id.iv_check, 12);
        sViewsWithIds.put(R.id.tv_step_third, 13);
    }

    public FragmentCodeValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: the four tagged views in slots 0–3 plus the ten
        // id-mapped views in slots 4–13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentCodeValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, the LiveData slots 0–3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryLoadingButton) bindings[3]
                , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingButton) bindings[2]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[11]
                , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.ScrollView) bindings[0]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[7]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[10]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[13]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[5]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[4]
        );
        // The tags were only needed by mapBindings to locate the bound views, so they are cleared
        // once the views are captured.
        this.btnRetry.setTag(null);
        this.btnValidate.setTag(null);
        this.editVin.setTag(null);
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll, because the first executeBindings pass
        // (flag 0x20) installs them on the buttons.
        mCallback51 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 is enough for a full refresh, because 0x20 is part of every group
            // mask in executeBindings (for example 0x20 & 0x31 != 0), so all four LiveData are
            // read and every view is written.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a model change, a LiveData change or the initial 0x20, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known to this layout; any other id leaves the binding
        // untouched and returns false.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.vehicleassignment.vac.AssignmentCodeVacViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleassignment.vac.AssignmentCodeVacViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in each of the masks 0x31, 0x32, 0x34 and 0x38, so a new model (or null)
            // makes all four LiveData be re-read and re-observed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: slots 0–3 map to bits
        // 0x1, 0x2, 0x4 and 0x8, and returning true tells the base class the binding has become
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModelValidationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelValidationProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelGenerateCodeProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelValidationEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelValidationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelValidationCode, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValidationProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelValidationProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGenerateCodeProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelGenerateCodeProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValidationEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ModelValidationEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        java.lang.String modelValidationCodeGetValue = null;
        boolean safeUnboxModelValidationProgressVisibleGetValue = false;
        boolean modelValidationProgressVisibleGetValueBooleanTrueModelGenerateCodeProgressVisibleGetValue = false;
        boolean safeUnboxModelGenerateCodeProgressVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelValidationCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelGenerateCodeProgressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelValidationProgressVisible = null;
        boolean safeUnboxModelValidationEnabledGetValue = false;
        com.ixtatia.mbappfamily.vehicleassignment.vac.AssignmentCodeVacViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelValidationEnabled = null;
        java.lang.Boolean modelGenerateCodeProgressVisibleGetValue = null;
        java.lang.Boolean modelValidationProgressVisibleGetValue = null;
        java.lang.Boolean modelValidationEnabledGetValue = null;

        // 0x3f covers all six bits; nothing is read when no flag is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read model.validationCode
                    modelValidationCode = (model != null) ? model.getValidationCode() : null;
                    // Moves the slot-0 observer to the current LiveData, or removes it when null,
                    // so a replaced model stops driving this binding.
                    updateLiveDataRegistration(0, modelValidationCode);


                    if (modelValidationCode != null) {
                        // read model.validationCode.getValue()
                        modelValidationCodeGetValue = modelValidationCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read model.validationProgressVisible
                    modelValidationProgressVisible = (model != null) ? model.getValidationProgressVisible() : null;
                    updateLiveDataRegistration(1, modelValidationProgressVisible);


                    if (modelValidationProgressVisible != null) {
                        // read model.validationProgressVisible.getValue()
                        modelValidationProgressVisibleGetValue = modelValidationProgressVisible.getValue();
                    }


                    // read safe_unbox(model.validationProgressVisible.getValue())
                    safeUnboxModelValidationProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelValidationProgressVisibleGetValue);
                // read !safe_unbox(model.validationProgressVisible.getValue())
                modelValidationProgressVisibleGetValueBooleanTrueModelGenerateCodeProgressVisibleGetValue = !safeUnboxModelValidationProgressVisibleGetValue;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read model.generateCodeProgressVisible
                    modelGenerateCodeProgressVisible = (model != null) ? model.getGenerateCodeProgressVisible() : null;
                    updateLiveDataRegistration(2, modelGenerateCodeProgressVisible);


                    if (modelGenerateCodeProgressVisible != null) {
                        // read model.generateCodeProgressVisible.getValue()
                        modelGenerateCodeProgressVisibleGetValue = modelGenerateCodeProgressVisible.getValue();
                    }


                    // read safe_unbox(model.generateCodeProgressVisible.getValue())
                    safeUnboxModelGenerateCodeProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelGenerateCodeProgressVisibleGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read model.validationEnabled
                    modelValidationEnabled = (model != null) ? model.getValidationEnabled() : null;
                    updateLiveDataRegistration(3, modelValidationEnabled);


                    if (modelValidationEnabled != null) {
                        // read model.validationEnabled.getValue()
                        modelValidationEnabledGetValue = modelValidationEnabled.getValue();
                    }


                    // read safe_unbox(model.validationEnabled.getValue())
                    safeUnboxModelValidationEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelValidationEnabledGetValue);
            }
        }
        // The view writes use the same masks as the reads above, so only the views whose inputs
        // changed are touched.
        if ((dirtyFlags & 0x32L) != 0) {

            this.btnRetry.setEnabled(modelValidationProgressVisibleGetValueBooleanTrueModelGenerateCodeProgressVisibleGetValue);
            // btnValidate shows its processing state exactly while validationProgressVisible is
            // true.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.isProcessing(this.btnValidate, safeUnboxModelValidationProgressVisibleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // btnRetry shows its processing state while generateCodeProgressVisible is true.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.isProcessing(this.btnRetry, safeUnboxModelGenerateCodeProgressVisibleGetValue);
        }
        // Only the initial bind carries 0x20, so the two click listeners and the text listener are
        // installed once.
        if ((dirtyFlags & 0x20L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnRetry, mCallback52);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnValidate, mCallback51);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setTextFieldListener(this.editVin, editVintextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // With no model or a null value, the validate button is disabled, because safeUnbox
            // gives false.
            this.btnValidate.setEnabled(safeUnboxModelValidationEnabledGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null model or an unset value passes null as the text.
            this.editVin.setText(modelValidationCodeGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.vehicleassignment.vac.AssignmentCodeVacViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onGenerateCodeClicked();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onValidateCodeClicked();
                }
                break;
            }
        }
    }


}
