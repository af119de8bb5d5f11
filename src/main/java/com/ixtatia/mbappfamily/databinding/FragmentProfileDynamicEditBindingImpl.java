/*
 * Binds a ProfileDynamicEditViewModel to the profile edit screen. The model's plain getters fill
 * the header, description, hint and save button label, and three MutableLiveData booleans decide
 * whether the spinner shows and whether the save button is enabled. Setting the model or a
 * LiveData change ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views tied to them. Clicks on the
 * save button come back through _internalCallbackOnClick, which calls onSaveClicked on whatever
 * model is bound at that moment.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

/**
 * Implementing the click Listener lets one click wrapper report back here, tagged with the source
 * id it was built with.
 */
public class FragmentProfileDynamicEditBindingImpl extends FragmentProfileDynamicEditBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 6 to 11 of the 12-slot bindings array; slots 0 to 5 hold the
        // views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_content, 6);
        sViewsWithIds.put(R.id.edit_area, 7);
        sViewsWithIds.put(R.id.items_root, 8);
        sViewsWithIds.put(R.id.bottom_shadow_1, 9);
        sViewsWithIds.put(R.id.bottom_shadow_2, 10);
        sViewsWithIds.put(R.id.content_container_profile_edit, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentProfileDynamicEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 12-element array, indexed as in
        // sViewsWithIds plus the bound views in slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProfileDynamicEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (View) bindings[9]
            , (View) bindings[10]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[1]
            );
        // Clears the tags the bound views carry once they have been mapped into their fields.
        this.buttonSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.tvEditDescription.setTag(null);
        this.tvEditHint.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings set every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone falls inside every mask
                // executeBindings tests (0x1f, 0x18, 0x19, 0x10), so every view is refreshed
                // anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit counts, including bits set by LiveData changes that have not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.profile.edit.ProfileDynamicEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.edit.ProfileDynamicEditViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 triggers the text reads (mask 0x18), the spinner (0x19) and the button state
            // (0x1f), but not the click listener, which only 0x10 attaches.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 progressVisible, 1
        // primaryActionEnabled, 2 saveButtonEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPrimaryActionEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelSaveButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // Only a BR._all change sets the bit; returning true lets the caller schedule a rebind,
        // while any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPrimaryActionEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPrimaryActionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSaveButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelSaveButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so bits set while the views
            // update survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonTextModel = null;
        boolean isVisible = false;
        java.lang.String titleTextModel = null;
        java.lang.String hintTextModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelPrimaryActionEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelSaveButtonEnabled = null;
        com.ixtatia.mbappfamily.profile.edit.ProfileDynamicEditViewModel model = mModel;
        java.lang.String descriptionTextModel = null;
        boolean modelSaveButtonEnabledGetValue = false;
        boolean modelPrimaryActionEnabledGetValue = false;
        boolean isProgressNotVisible = false;
        boolean buttonSaveEnabled = false;
        boolean progress = false;
        boolean modelItemSelectedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        boolean tvEditHintEnabled = false;

        // Any of the five input bits recomputes the spinner state and the whole enabled chain
        // below.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (model != null) {
                    // read model.progressVisible
                    modelProgressVisible = model.getProgressVisible();
                }
                // Keeps slot 0 observing the current model's LiveData, so its later changes arrive
                // in onFieldChange with id 0.
                updateLiveDataRegistration(0, modelProgressVisible);


                // A null LiveData or a null value leaves progress false, because safeUnbox turns a
                // null Boolean into false.
                if (modelProgressVisible != null) {
                    // read model.progressVisible.getValue()
                    progress = ViewDataBinding.safeUnbox(modelProgressVisible.getValue());
                }


                // read !model.progressVisible.getValue()
                isProgressNotVisible = !(progress);
            // 0x40 (spinner hidden) and 0x20 (spinner shown) record which branch of the later
            // conditional applies; only 0x40 requires reading saveButtonEnabled.
            if((dirtyFlags & 0x1fL) != 0) {
                if(isProgressNotVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // These getters are not observed, so the texts and visibility flags are re-read only
            // when a model is set or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                if (model != null) {
                    // read model.descriptionVisible
                    modelItemSelectedGetValue = model.getDescriptionVisible();
                    // read model.titleText
                    titleTextModel = model.getTitleText();
                    // read model.hintVisible
                    tvEditHintEnabled = model.getHintVisible();
                    // read model.buttonText
                    buttonTextModel = model.getButtonText();
                    // read model.titleVisible
                    isVisible = model.getTitleVisible();
                    // read model.descriptionText
                    descriptionTextModel = model.getDescriptionText();
                    // read model.hintText
                    hintTextModel = model.getHintText();
                }
            }
        }

        // saveButtonEnabled is read and registered only while the spinner is hidden; otherwise its
        // value cannot affect the button.
        if ((dirtyFlags & 0x40L) != 0) {

                if (model != null) {
                    // read model.saveButtonEnabled
                    modelSaveButtonEnabled = model.getSaveButtonEnabled();
                }
                updateLiveDataRegistration(2, modelSaveButtonEnabled);


                if (modelSaveButtonEnabled != null) {
                    // read model.saveButtonEnabled.getValue()
                    modelSaveButtonEnabledGetValue = ViewDataBinding.safeUnbox(modelSaveButtonEnabled.getValue());
                }
        }

        // Computes the first two terms of the enabled chain, !progress && saveButtonEnabled.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read isProgressNotVisible ? model.saveButtonEnabled.getValue() : false
                buttonSaveEnabled = ((isProgressNotVisible) ? (modelSaveButtonEnabledGetValue) : (false));
            if((dirtyFlags & 0x1fL) != 0) {
                if(buttonSaveEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // primaryActionEnabled is read only when both earlier terms hold, which 0x100 marks.
        if ((dirtyFlags & 0x100L) != 0) {

                if (model != null) {
                    // read model.primaryActionEnabled
                    modelPrimaryActionEnabled = model.getPrimaryActionEnabled();
                }
                updateLiveDataRegistration(1, modelPrimaryActionEnabled);


                if (modelPrimaryActionEnabled != null) {
                    // read model.primaryActionEnabled.getValue()
                    modelPrimaryActionEnabledGetValue = ViewDataBinding.safeUnbox(modelPrimaryActionEnabled.getValue());
                }
        }

        // The final value is !progress && saveButtonEnabled && primaryActionEnabled. For example,
        // spinner hidden, save true and primary false gives false; spinner shown gives false
        // without reading the other two.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read buttonSaveEnabled ? model.primaryActionEnabled.getValue() : false
                modelPrimaryActionEnabledGetValue = ((buttonSaveEnabled) ? (modelPrimaryActionEnabledGetValue) : (false));
        }
        // The enabled state is refreshed for any of the five input bits, so a change to any of the
        // three LiveData values reaches the button.
        if ((dirtyFlags & 0x1fL) != 0) {

            this.buttonSave.setEnabled(modelPrimaryActionEnabledGetValue);
        }
        // The click wrapper is attached only on a full invalidate; it reads mModel at click time,
        // so replacing the model needs no new listener.
        if ((dirtyFlags & 0x10L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.buttonSave, (android.view.View.OnClickListener)mCallback61);
        }
        // Runs only for a new model or a full invalidate, because these values come from plain
        // getters rather than LiveData.
        if ((dirtyFlags & 0x18L) != 0) {

            this.buttonSave.setText(buttonTextModel);
            this.tvEditDescription.setText(descriptionTextModel);
            this.tvEditDescription.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelItemSelectedGetValue));
            this.tvEditHint.setText(hintTextModel);
            this.tvEditHint.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(tvEditHintEnabled));
            this.tvHeader.setText(titleTextModel);
            this.tvHeader.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(isVisible));
        }
        // The spinner follows bit 0x1 (its own LiveData), a new model or a full invalidate, but
        // not changes to the two button LiveData values.
        if ((dirtyFlags & 0x19L) != 0) {

            this.progress.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(progress));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, since the only wrapper is created with id 1.
        com.ixtatia.mbappfamily.profile.edit.ProfileDynamicEditViewModel model = mModel;
        // model != null

        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        // A click that arrives while no model is bound is dropped.
        if (modelJavaLangObjectNull) {

            model.onSaveClicked();
        }
    }
}
