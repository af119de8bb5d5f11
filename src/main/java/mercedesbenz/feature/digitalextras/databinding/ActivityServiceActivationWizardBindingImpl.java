/*
 * Binds the wizard's Later and Next buttons to a ServiceActivationWizardViewModel. The model's
 * isInformationProvided ObservableBoolean and its two LiveData button texts are observed in slots
 * 0 to 2, and each change sets one bit of mDirtyFlags through onFieldChange. setModel and
 * invalidateAll set higher bits, and executeBindings clears the bits under the lock and writes
 * only the affected properties. The two click callbacks carry the source ids 1 and 2, which
 * _internalCallbackOnClick turns into calls to onLater or onNext on the current model.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.generated.callback.OnClickListener;

public class ActivityServiceActivationWizardBindingImpl extends ActivityServiceActivationWizardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bound expressions; they take slots 3 and 4, after the root
        // and the two buttons in slots 0 to 2.
        sViewsWithIds.put(R.id.service_activation_wizard_nav_host_fragment, 3);
        sViewsWithIds.put(R.id.button_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityServiceActivationWizardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 views into the array that the private constructor reads by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityServiceActivationWizardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots and matches the three cases of onFieldChange.
        super(bindingComponent, root, 3
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        this.btnLater.setTag(null);
        this.btnNext.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The numbers 1 and 2 are the source ids that _internalCallbackOnClick switches on: 1
        // calls onLater and 2 calls onNext.
        mCallback2 = new OnClickListener(this, 2);
        // Overwrites the all-ones starting flags with 0x10, so the first pass reads every value
        // and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops the earlier bits. That is harmless, because
                // 0x10 is part of every mask tested in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (mercedesbenz.feature.digitalextras.BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.wizard.ServiceActivationWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.ServiceActivationWizardViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 makes executeBindings re-read all three values from the new model, but the
            // listeners are reattached only under 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(mercedesbenz.feature.digitalextras.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds an ObservableBoolean rather than LiveData, matching the
                // updateRegistration call in executeBindings; slots 1 and 2 hold LiveData.
                return onChangeModelIsInformationProvided((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelLaterButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNextButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsInformationProvided(androidx.databinding.ObservableBoolean ModelIsInformationProvided, int fieldId) {
        // Only a BR._all change sets the bit and returns true; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLaterButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLaterButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNextButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNextButtonText, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a change that arrives during the view writes
            // sets new bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelNextButtonTextGetValue = null;
        boolean modelIsInformationProvidedGet = false;
        java.lang.String modelLaterButtonTextGetValue = null;
        androidx.databinding.ObservableBoolean modelIsInformationProvided = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNextButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLaterButtonText = null;
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.ServiceActivationWizardViewModel model = mModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is isInformationProvided (0x1) plus model (0x8) plus invalidate-all (0x10).
            // With no model, the value stays false and btnNext is disabled.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.isInformationProvided
                        modelIsInformationProvided = model.isInformationProvided();
                    }
                    // updateRegistration, not the LiveData variant, because this field is an
                    // ObservableBoolean; the slot is repointed on each run so that it follows a
                    // new model.
                    updateRegistration(0, modelIsInformationProvided);


                    if (modelIsInformationProvided != null) {
                        // read model.isInformationProvided.get()
                        modelIsInformationProvidedGet = modelIsInformationProvided.get();
                    }
            }
            // 0x1a is laterButtonText (0x2) plus model plus invalidate-all. A missing model or
            // value leaves the text null, and null is set on btnLater.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.laterButtonText
                        modelLaterButtonText = model.getLaterButtonText();
                    }
                    updateLiveDataRegistration(1, modelLaterButtonText);


                    if (modelLaterButtonText != null) {
                        // read model.laterButtonText.getValue()
                        modelLaterButtonTextGetValue = modelLaterButtonText.getValue();
                    }
            }
            // 0x1c is nextButtonText (0x4) plus model plus invalidate-all. Its text write is kept
            // apart from the enabled write, so a change to isInformationProvided alone does not
            // reset the Next label.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.nextButtonText
                        modelNextButtonText = model.getNextButtonText();
                    }
                    updateLiveDataRegistration(2, modelNextButtonText);


                    if (modelNextButtonText != null) {
                        // read model.nextButtonText.getValue()
                        modelNextButtonTextGetValue = modelNextButtonText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners are attached through WidgetBindingsKt.setButtonClickListener rather
            // than setOnClickListener, and only on a full invalidation.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnLater, mCallback1);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnNext, mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnLater.setText(modelLaterButtonTextGetValue);
        }
        // For example, isInformationProvided flipping to true sets only 0x1, so this is the one
        // btnNext write that runs.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnNext.setEnabled(modelIsInformationProvidedGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnNext.setText(modelNextButtonTextGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                mercedesbenz.feature.digitalextras.serviceactivation.wizard.ServiceActivationWizardViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onNext();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                mercedesbenz.feature.digitalextras.serviceactivation.wizard.ServiceActivationWizardViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLater();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isInformationProvided
        flag 1 (0x2L): model.laterButtonText
        flag 2 (0x4L): model.nextButtonText
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
