/*
 * Drives the consent screen from an AccountLinkageConsentViewModel: three LiveData fields
 * (progress, content visibility and consent text) are observed under local ids 0 to 2. setModel or
 * a change in one of them sets bits in mDirtyFlags, which executeBindings later reads and clears
 * so that only the matching views are updated. Clicks on the two buttons come back through
 * _internalCallbackOnClick, which forwards them to the current model's confirm or cancel handler.
 * Both buttons' enabled state and the spinner's visibility come from the same progressVisible
 * value.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;

public class FragmentAccountLinkageConsentBindingImpl extends FragmentAccountLinkageConsentBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means mapBindings finds every view through its tag, with no view located by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout (slot 0) and the spinner (slot 5) are kept privately; the spinner's
     * visibility follows progressVisible.
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView5;

    private long mDirtyFlags = -1L;

    public FragmentAccountLinkageConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: root, content container, consent text, confirm button, cancel button
        // and spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAccountLinkageConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData fields, matching the three cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[5];
        this.mboundView5.setTag(null);
        this.rootContent.setTag(null);
        this.tvConsent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Each listener carries a source id that _internalCallbackOnClick switches on:
        // executeBindings attaches id 1 to confirm and id 2 to cancel. Both listeners must exist
        // before invalidateAll schedules that first pass.
        mCallback82 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask, so this bit alone makes the next pass rebind every
                // view and attach the click listeners.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of all three read masks. The click callbacks read mModel when a click
     * happens, so they reach the new model without a rebind.
     */
    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Ids 0 to 2 are those given to updateLiveDataRegistration. Only BR._all changes set a bit
     * (progress 0x1, content 0x2, text 0x4) and return true.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelContentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelConsentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelContentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConsentText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelConsentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are taken and cleared under the lock, so a change that arrives during this pass
     * schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelConsentTextGetValue = null;
        com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel model = mModel;
        boolean modelContentVisibleGetValueBooleanValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelContentVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelConsentText = null;
        boolean buttonsEnabled = false;
        boolean modelProgressVisibleGetValueBooleanValue = false;

        // Inner masks combine one LiveData bit with 0x8 for the model and 0x10 for the initial
        // pass: 0x19 for progress, 0x1a for content and 0x1c for text.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.progressVisible
                        modelProgressVisible = model.getProgressVisible();
                    }
                    updateLiveDataRegistration(0, modelProgressVisible);


                    // A null LiveData or a null value counts as false, which leaves both buttons
                    // enabled. With progressVisible true, buttonsEnabled becomes false and both
                    // buttons are disabled.
                    if (modelProgressVisible != null) {
                        // read model.progressVisible.getValue()
                        modelProgressVisibleGetValueBooleanValue = ViewDataBinding.safeUnbox(modelProgressVisible.getValue());
                    }


                    // read !model.progressVisible.getValue()
                    buttonsEnabled = !(modelProgressVisibleGetValueBooleanValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (model != null) {
                        // read model.contentVisible
                        modelContentVisible = model.getContentVisible();
                    }
                    updateLiveDataRegistration(1, modelContentVisible);


                    if (modelContentVisible != null) {
                        // read model.contentVisible.getValue()
                        modelContentVisibleGetValueBooleanValue = ViewDataBinding.safeUnbox(modelContentVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (model != null) {
                        // read model.consentText
                        modelConsentText = model.getConsentText();
                    }
                    updateLiveDataRegistration(2, modelConsentText);


                    if (modelConsentText != null) {
                        // read model.consentText.getValue()
                        modelConsentTextGetValue = modelConsentText.getValue();
                    }
            }
        }
        // Listeners are attached only on the first pass after construction or invalidateAll. They
        // remain valid across model changes because they look up mModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnCancel, mCallback82);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnConfirm, mCallback81);
        }
        // Enabled state and spinner visibility share one mask because both derive from
        // progressVisible.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnCancel.setEnabled(buttonsEnabled);
            this.btnConfirm.setEnabled(buttonsEnabled);
            this.mboundView5.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValueBooleanValue));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rootContent.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelContentVisibleGetValueBooleanValue));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tvConsent.setText(modelConsentTextGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. When no model is set, the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onConfirmClicked();
                }
                break;
            }
            case 2: {
                com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onCancelClicked();
                }
                break;
            }
        }
    }
    // Listeners
    private  com.ixtatia.mbappfamily.generated.callback.OnClickListener mCallback81;
    /**
     * Declared without initializers, so the instances assigned in the constructor are never
     * replaced.
     */
    private  com.ixtatia.mbappfamily.generated.callback.OnClickListener mCallback82;
    /* flag mapping
        flag 0 (0x1L): model.progressVisible
        flag 1 (0x2L): model.contentVisible
        flag 2 (0x4L): model.consentText
        flag 3 (0x8L): model
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
