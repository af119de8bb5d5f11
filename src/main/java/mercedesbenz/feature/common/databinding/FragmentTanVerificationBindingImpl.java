/*
 * Binds the TAN verification screen to its view model. LiveData values on the model drive the
 * continue and retry buttons, the caption and the not-received hint, and clicks and PIN input go
 * back to the model as method calls. Each observed LiveData has a local field id from 0 to 6 and a
 * dirty bit from 0x1 to 0x40. Bit 0x80 marks a new model and 0x100 a full refresh. A change only
 * sets its bit under the object lock and requests a rebind. executeBindings later snapshots the
 * bits, reads only the values those bits need and pushes the results into the views.
 */
package mercedesbenz.feature.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.common.BR;
import mercedesbenz.feature.common.R;

/**
 * Implements the three listener interfaces so the callback objects built in the constructor can
 * route click, PIN-change and last-digit events back into this binding by source id.
 */
public class FragmentTanVerificationBindingImpl extends FragmentTanVerificationBinding implements mercedesbenz.feature.common.generated.callback.OnClickListener.Listener, mercedesbenz.feature.common.generated.callback.PinListener.Listener, mercedesbenz.feature.common.generated.callback.LastDigitEnteredListener.Listener {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped by id to slots 6 to 9 of the
        // bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_tan, 6);
        sViewsWithIds.put(R.id.tv_headline, 7);
        sViewsWithIds.put(R.id.root_no_tan, 8);
        sViewsWithIds.put(R.id.tv_headline_not_received, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput.PinListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput.LastDigitEnteredListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentTanVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array. Slot 0 is the root scroll view, slots 1 to 5 hold
        // the views that carry binding expressions, and slots 6 to 9 hold the id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTanVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local field ids, one per observed LiveData from 0 to 6; onFieldChange
        // maps each to its dirty bit.
        super(bindingComponent, root, 7
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingButton) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryLoadingButton) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[1]
            );
        // mapBindings has already located these views through their tags, so the tags are cleared
        // now that the views are held in fields.
        this.btnContinue.setTag(null);
        this.btnRetry.setTag(null);
        this.editTan.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHintNotReceived.setTag(null);
        this.tvMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new mercedesbenz.feature.common.generated.callback.OnClickListener(this, 4);
        // The second constructor argument is the source id that later reaches the
        // _internalCallback methods: 1 for last digit entered, 2 for PIN change, 3 for a continue
        // click and 4 for a retry click.
        mCallback2 = new mercedesbenz.feature.common.generated.callback.PinListener(this, 2);
        mCallback3 = new mercedesbenz.feature.common.generated.callback.OnClickListener(this, 3);
        mCallback1 = new mercedesbenz.feature.common.generated.callback.LastDigitEnteredListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x100 alone, so the first pass
        // evaluates every binding once and also attaches the view listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, leaving only the full-refresh bit. Each view-update mask in
        // executeBindings includes 0x100, so every view is refreshed.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears the flags, including the
            // initial -1 and a bit raised by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is recognised. Any other id leaves the state untouched and
        // returns false.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.common.login.tan.TanVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.common.login.tan.TanVerificationViewModel Model) {
        // A null model is accepted. Bit 0x80 is in every view-update mask, so a model swap
        // re-reads the model's LiveData and rebinds every view.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passes to updateLiveDataRegistration. Ids 0
        // to 6 map in order to bits 0x1 through 0x40; unknown ids return false and dirty nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRetryButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTanInputAllowed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelCaptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelValidationProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelTanProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelRetryButtonLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRetryButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRetryButtonText, int fieldId) {
        // Only a whole-value change (BR._all) dirties the binding, and a true result reports that
        // it did. Bit 0x1 feeds the retry button text through mask 0x181.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTanInputAllowed(androidx.lifecycle.LiveData<java.lang.Boolean> ModelTanInputAllowed, int fieldId) {
        // Bit 0x2 feeds the continue button's enabled state through mask 0x192.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProcessing, int fieldId) {
        // Bit 0x4 feeds the retry button's enabled state through mask 0x1e4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCaptionText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCaptionText, int fieldId) {
        // Bit 0x8 feeds the caption text in tvMsg through mask 0x188.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValidationProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelValidationProgressVisible, int fieldId) {
        // Bit 0x10 feeds both the continue button's enabled state (0x192) and its processing
        // display (0x190).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTanProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelTanProgressVisible, int fieldId) {
        // Bit 0x20 feeds both the retry button's enabled state (0x1e4) and its processing display
        // (0x1a0).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRetryButtonLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelRetryButtonLocked, int fieldId) {
        // Bit 0x40 feeds the retry button's enabled state through mask 0x1e4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A LiveData change that lands during
        // this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once. With a null model every LiveData stays null, texts bind as null and
        // safeUnbox turns each flag into false.
        mercedesbenz.feature.common.login.tan.TanVerificationViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRetryButtonText = null;
        java.lang.String modelRetryButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelTanInputAllowed = null;
        java.lang.Boolean modelTanInputAllowedGetValue = null;
        boolean modelTanInputAllowedValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProcessing = null;
        java.lang.Boolean modelProcessingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelProcessingGetValue = false;
        boolean modelProcessingValueInvertmodelProcessingValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCaptionText = null;
        java.lang.String modelCaptionTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelValidationProgressVisible = null;
        java.lang.Boolean modelValidationProgressVisibleGetValue = null;
        boolean modelValidationProgressVisibleValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelValidationProgressVisibleGetValueModelValidationProgressVisibleValueInvertmodelValidationProgressVisibleValue = false;
        boolean modelValidationProgressVisibleValueInvertmodelValidationProgressVisibleValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelTanProgressVisible = null;
        java.lang.Boolean modelTanProgressVisibleGetValue = null;
        boolean modelTanProgressVisibleValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelTanProgressVisibleGetValue = false;
        boolean modelTanProgressVisibleValueInvertmodelTanProgressVisibleValue = false;
        boolean modelIsMail = false;
        java.lang.String verificationNotReceivedHintMailVerificationNotReceivedHintPhoneString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelRetryButtonLocked = null;
        java.lang.Boolean modelRetryButtonLockedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelRetryButtonLockedGetValue = false;
        boolean modelRetryButtonLockedValueInvert = false;
        boolean modelRetryButtonLockedValue = false;

        // 0x1ff covers the seven LiveData bits, the model bit 0x80 and the full-refresh bit 0x100.
        // Branch bits 0x200 and above are only set locally within this pass.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is 0x100 | 0x80 | 0x1, so the retry text is re-read on a full refresh, on a
            // model swap, or when retryButtonText alone changes.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.retryButtonText
                        modelRetryButtonText = model.getRetryButtonText();
                    }
                    // Registering after each read keeps field 0 observing whichever LiveData the
                    // current model returns. A null argument drops the observer.
                    updateLiveDataRegistration(0, modelRetryButtonText);


                    if (modelRetryButtonText != null) {
                        // read model.retryButtonText.getValue()
                        modelRetryButtonTextGetValue = modelRetryButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x192L) != 0) {

                    if (model != null) {
                        // read model.tanInputAllowed
                        modelTanInputAllowed = model.getTanInputAllowed();
                    }
                    updateLiveDataRegistration(1, modelTanInputAllowed);


                    if (modelTanInputAllowed != null) {
                        // read model.tanInputAllowed.getValue()
                        modelTanInputAllowedGetValue = modelTanInputAllowed.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.tanInputAllowed.getValue())
                    modelTanInputAllowedValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTanInputAllowedGetValue);
                // Records which way tanInputAllowed went: 0x4000 if allowed, else 0x2000. Only
                // 0x4000 leads to reading validationProgressVisible for the continue button's
                // enabled state below.
                if((dirtyFlags & 0x192L) != 0) {
                    if(modelTanInputAllowedValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // The retry button's enabled state depends on processing, retryButtonLocked and
            // tanProgressVisible. That is why mask 0x1e4 is 0x100 | 0x80 | 0x40 | 0x20 | 0x4.
            if ((dirtyFlags & 0x1e4L) != 0) {

                    if (model != null) {
                        // read model.processing
                        modelProcessing = model.getProcessing();
                    }
                    updateLiveDataRegistration(2, modelProcessing);


                    if (modelProcessing != null) {
                        // read model.processing.getValue()
                        modelProcessingGetValue = modelProcessing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.processing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelProcessingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProcessingGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(model.processing.getValue())
                    modelProcessingValueInvertmodelProcessingValue = !androidxDatabindingViewDataBindingSafeUnboxModelProcessingGetValue;
                // Not processing sets 0x1000, the only path that reads retryButtonLocked.
                // Processing sets 0x800, and the retry button then ends up disabled.
                if((dirtyFlags & 0x1e4L) != 0) {
                    if(modelProcessingValueInvertmodelProcessingValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        // read model.captionText
                        modelCaptionText = model.getCaptionText();
                    }
                    updateLiveDataRegistration(3, modelCaptionText);


                    if (modelCaptionText != null) {
                        // read model.captionText.getValue()
                        modelCaptionTextGetValue = modelCaptionText.getValue();
                    }
            }
            // This read drives the continue button's processing display through mask 0x190. The
            // same LiveData is read again below for the enabled state when input is allowed.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.validationProgressVisible
                        modelValidationProgressVisible = model.getValidationProgressVisible();
                    }
                    updateLiveDataRegistration(4, modelValidationProgressVisible);


                    if (modelValidationProgressVisible != null) {
                        // read model.validationProgressVisible.getValue()
                        modelValidationProgressVisibleGetValue = modelValidationProgressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.validationProgressVisible.getValue())
                    modelValidationProgressVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelValidationProgressVisibleGetValue);
            }
            // This read drives the retry button's processing display through mask 0x1a0.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.tanProgressVisible
                        modelTanProgressVisible = model.getTanProgressVisible();
                    }
                    updateLiveDataRegistration(5, modelTanProgressVisible);


                    if (modelTanProgressVisible != null) {
                        // read model.tanProgressVisible.getValue()
                        modelTanProgressVisibleGetValue = modelTanProgressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.tanProgressVisible.getValue())
                    modelTanProgressVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTanProgressVisibleGetValue);
            }
            // isMail is a plain getter with no observer, so it is re-read only on a full refresh
            // or a model swap (0x180).
            if ((dirtyFlags & 0x180L) != 0) {


                    if (model != null) {
                        // read model.isMail
                        modelIsMail = model.isMail();
                    }
                if((dirtyFlags & 0x180L) != 0) {
                    if(modelIsMail) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }



                    // Example: isMail true binds the mail variant of the not-received hint. False,
                    // which includes a null model, binds the phone variant.
                    if (modelIsMail) {
                        // read tvHintNotReceived.getResources().getString(R.string.verification_not_received_hint_mail)
                        verificationNotReceivedHintMailVerificationNotReceivedHintPhoneString = tvHintNotReceived.getResources().getString(R.string.verification_not_received_hint_mail);
                    }
                    else {
                        // read tvHintNotReceived.getResources().getString(R.string.verification_not_received_hint_phone)
                        verificationNotReceivedHintMailVerificationNotReceivedHintPhoneString = tvHintNotReceived.getResources().getString(R.string.verification_not_received_hint_phone);
                    }
            }
        }

        // Reached only when tanInputAllowed is true. The inverted value becomes the continue
        // button's enabled state.
        if ((dirtyFlags & 0x4000L) != 0) {


                if (model != null) {
                    // read model.validationProgressVisible
                    modelValidationProgressVisible = model.getValidationProgressVisible();
                }
                updateLiveDataRegistration(4, modelValidationProgressVisible);


                if (modelValidationProgressVisible != null) {
                    // read model.validationProgressVisible.getValue()
                    modelValidationProgressVisibleGetValue = modelValidationProgressVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.validationProgressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelValidationProgressVisibleGetValueModelValidationProgressVisibleValueInvertmodelValidationProgressVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelValidationProgressVisibleGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.validationProgressVisible.getValue())
                modelValidationProgressVisibleValueInvertmodelValidationProgressVisibleValue = !androidxDatabindingViewDataBindingSafeUnboxModelValidationProgressVisibleGetValueModelValidationProgressVisibleValueInvertmodelValidationProgressVisibleValue;
        }
        // Reached only when processing is false, so retryButtonLocked is read, and its observer
        // refreshed, only then.
        if ((dirtyFlags & 0x1000L) != 0) {


                if (model != null) {
                    // read model.retryButtonLocked
                    modelRetryButtonLocked = model.getRetryButtonLocked();
                }
                updateLiveDataRegistration(6, modelRetryButtonLocked);


                if (modelRetryButtonLocked != null) {
                    // read model.retryButtonLocked.getValue()
                    modelRetryButtonLockedGetValue = modelRetryButtonLocked.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.retryButtonLocked.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelRetryButtonLockedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelRetryButtonLockedGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.retryButtonLocked.getValue())
                modelRetryButtonLockedValueInvert = !androidxDatabindingViewDataBindingSafeUnboxModelRetryButtonLockedGetValue;
        }
        // True only when not processing and not locked. Example: processing false and locked false
        // give true and set 0x10000. Processing true gives false and sets 0x8000 without
        // consulting the lock.
        if ((dirtyFlags & 0x1e4L) != 0) {



                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.processing.getValue()) ? !androidx.databinding.ViewDataBinding.safeUnbox(model.retryButtonLocked.getValue()) : false
                modelRetryButtonLockedValue = ((modelProcessingValueInvertmodelProcessingValue) ? (modelRetryButtonLockedValueInvert) : (false));
            if((dirtyFlags & 0x1e4L) != 0) {
                if(modelRetryButtonLockedValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }



        // tanProgressVisible is read for the enabled state only after the retry button has passed
        // the processing and lock checks.
        if ((dirtyFlags & 0x10000L) != 0) {


                if (model != null) {
                    // read model.tanProgressVisible
                    modelTanProgressVisible = model.getTanProgressVisible();
                }
                updateLiveDataRegistration(5, modelTanProgressVisible);


                if (modelTanProgressVisible != null) {
                    // read model.tanProgressVisible.getValue()
                    modelTanProgressVisibleGetValue = modelTanProgressVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.tanProgressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelTanProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTanProgressVisibleGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(model.tanProgressVisible.getValue())
                modelTanProgressVisibleValueInvertmodelTanProgressVisibleValue = !androidxDatabindingViewDataBindingSafeUnboxModelTanProgressVisibleGetValue;

        }
        // Final retry enabled state: not processing, not locked and no TAN progress shown; any
        // failing step yields false. The variable that held the inverted tanProgressVisible is
        // reused for the result.
        if ((dirtyFlags & 0x1e4L) != 0) {


            // read !androidx.databinding.ViewDataBinding.safeUnbox(model.processing.getValue()) ? !androidx.databinding.ViewDataBinding.safeUnbox(model.retryButtonLocked.getValue()) : false ? !androidx.databinding.ViewDataBinding.safeUnbox(model.tanProgressVisible.getValue()) : false
            modelTanProgressVisibleValueInvertmodelTanProgressVisibleValue = ((modelRetryButtonLockedValue) ? (modelTanProgressVisibleValueInvertmodelTanProgressVisibleValue) : (false));
        }
        // Final continue enabled state: input allowed and no validation progress shown. Example:
        // allowed true with validation progress visible gives false, and allowed false gives false
        // without reading progress.
        if ((dirtyFlags & 0x192L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(model.tanInputAllowed.getValue()) ? !androidx.databinding.ViewDataBinding.safeUnbox(model.validationProgressVisible.getValue()) : false
            modelValidationProgressVisibleValueInvertmodelValidationProgressVisibleValue = ((modelTanInputAllowedValue) ? (modelValidationProgressVisibleValueInvertmodelValidationProgressVisibleValue) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x192L) != 0) {

            this.btnContinue.setEnabled(modelValidationProgressVisibleValueInvertmodelValidationProgressVisibleValue);
        }
        // The listeners depend on no data, so they are attached only on a full refresh, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x100L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnContinue, mCallback3);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnRetry, mCallback4);
            com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.setLastDigitEnteredListener(this.editTan, mCallback1);
            com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.setPinListener(this.editTan, mCallback2);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Hands the raw validationProgressVisible flag to the isProcessing binding helper for
            // the continue button.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.isProcessing(this.btnContinue, modelValidationProgressVisibleValue);
        }
        if ((dirtyFlags & 0x1e4L) != 0) {

            this.btnRetry.setEnabled(modelTanProgressVisibleValueInvertmodelTanProgressVisibleValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Binds null when there is no model or the LiveData holds no value.
            this.btnRetry.setText(modelRetryButtonTextGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Hands the raw tanProgressVisible flag to the isProcessing binding helper for the
            // retry button.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.isProcessing(this.btnRetry, modelTanProgressVisibleValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Applies the hint chosen above from the isMail flag.
            this.tvHintNotReceived.setText(verificationNotReceivedHintMailVerificationNotReceivedHintPhoneString);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Binds null when there is no model or the LiveData holds no value.
            this.tvMsg.setText(modelCaptionTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 3 comes from mCallback3 on the continue button and 4 from mCallback4 on the
        // retry button. Other ids do nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // model
                mercedesbenz.feature.common.login.tan.TanVerificationViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // The model is copied to a local first so a concurrent setModel cannot swap it
                // between the null check and the call. With no model the click is dropped.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onContinueClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                mercedesbenz.feature.common.login.tan.TanVerificationViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onRetryClicked();
                }
                break;
            }
        }
    }
    /**
     * Forwards every PIN text change from editTan (callback id 2) to the model. sourceId is not
     * consulted because mCallback2 is the only pin listener.
     */
    @Override
    public final void _internalCallbackOnPinChanged(int sourceId , java.lang.String value) {
        // localize variables for thread safety
        // model
        mercedesbenz.feature.common.login.tan.TanVerificationViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onTanInputChanged(value);
        }
    }
    /**
     * Entering the last digit (callback id 1) makes the same model call as tapping the continue
     * button, and it is dropped when no model is set.
     */
    @Override
    public final void _internalCallbackOnEntered(int sourceId) {
        // localize variables for thread safety
        // model
        mercedesbenz.feature.common.login.tan.TanVerificationViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onContinueClicked();
        }
    }
}
