/*
 * Binds a TAN-verification screen's views to a view model whose properties are LiveData. It sets
 * the header, body and subject texts and visibility, the retry button's text, enabled state and
 * processing look, and it attaches click, PIN and last-digit listeners. Each LiveData is
 * registered in its own slot, and a change to it marks one bit in mDirtyFlags; setModel and
 * invalidateAll mark broader bits. A requested rebind leads to executeBindings, which takes and
 * clears the flags under the lock, reads only the properties whose masks match, and pushes the
 * values into the views. User input comes back through the three listener interfaces and is routed
 * by source id to view-model methods.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;

/**
 * Implements the three callback listener interfaces so that the four listener objects built in the
 * constructor can call back into this binding with their source id.
 */
public class FragmentTanVerificationLightBindingImpl extends FragmentTanVerificationLightBinding implements mercedesbenz.feature.digitalextras.generated.callback.LastDigitEnteredListener.Listener, mercedesbenz.feature.digitalextras.generated.callback.OnClickListener.Listener, mercedesbenz.feature.digitalextras.generated.callback.PinListener.Listener {

    /**
     * No included layouts are used, so null is passed through to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the content container and the bottom shadow are located by resource id, at slots 7
        // and 8; the other bound views are found through the tags that the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verification_content_container, 7);
        sViewsWithIds.put(R.id.bottom_shadow_1, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The listener objects are created once in the constructor and are attached to views only in a
     * pass where bit 0x800 is set.
     */
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput.LastDigitEnteredListener mCallback2;
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput.PinListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated tree into a nine-slot array: slot 0 is the root, 1 to 6 are the tagged
     * views, and 7 and 8 come from sViewsWithIds.
     */
    public FragmentTanVerificationLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTanVerificationLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The 10 here is the number of LiveData registration slots, matching ids 0 to 9 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryLoadingButton) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput) bindings[5]
            );
        // The tags used to find these views are cleared once the views are captured; the container
        // and shadow were found by id and need no clearing.
        this.btnRetry.setTag(null);
        this.buttonChangeSubject.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvVerificationBody.setTag(null);
        this.tvVerificationHeader.setTag(null);
        this.tvVerificationSubject.setTag(null);
        this.verificationTan.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 4);
        // Source ids 1 to 4 are what the callback methods below switch on: 1 is the change button,
        // 2 the last digit, 3 a PIN change and 4 the retry button.
        mCallback2 = new mercedesbenz.feature.digitalextras.generated.callback.LastDigitEnteredListener(this, 2);
        mCallback3 = new mercedesbenz.feature.digitalextras.generated.callback.PinListener(this, 3);
        mCallback1 = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x800 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is in every read mask in executeBindings, so a full invalidate
                // re-reads every property and also attaches the listeners, which no other bit
                // does.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; only executeBindings resets the field to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id compared here is handled: the value is cast and handed to setModel, so a
        // value of another type throws ClassCastException. Any other id changes nothing and
        // returns false.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification.LightTanVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification.LightTanVerificationViewModel Model) {
        // The model is stored before bit 0x400 is marked, so the next pass reads the new model.
        // Bit 0x400 is in every property mask but not in the listener mask, so the listeners are
        // left as they are.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that the model property changed, then asks for a
        // rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that the LiveData was registered under in executeBindings, and
        // slot N maps to dirty bit 1 << N. For example, slot 7 (tanProgressVisible) maps to 0x80.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRetryButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelProcessing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelDescriptionVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelChangeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelTitleVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelSubjectText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelTanProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelRetryButtonLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeModelDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit and returns true only for the single fieldId it compares
     * against; any other fieldId leaves the flags as they are and returns false.
     */
    private boolean onChangeModelRetryButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRetryButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProcessing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProcessing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescriptionVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelDescriptionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChangeText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelChangeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelTitleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubjectText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSubjectText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTanProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelTanProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 has no display block of its own. It reaches the retry-lock read only through mask
     * 0xd82, which sets the local bit 0x2000 when processing is false.
     */
    private boolean onChangeModelRetryButtonLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelRetryButtonLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a LiveData change that lands during
        // this pass sets a fresh bit that is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so every property in this pass comes from the same
        // instance; a null model leaves all values null or false.
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification.LightTanVerificationViewModel model = mModel;
        java.lang.String modelRetryButtonTextGetValue = null;
        // These defaults are what a view receives when its property was not read; each one is
        // applied only in a block whose mask also matches.
        boolean modelProcessingInv = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelDescriptionVisibleGetValue = false;
        java.lang.String modelTitleTextGetValue = null;
        java.lang.String modelChangeTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelTitleVisibleGetValue = false;
        java.lang.String modelSubjectTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelTanProgressVisible = null;
        java.lang.Boolean modelTanProgressVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelTanProgressVisibleGetValue = false;
        java.lang.String modelDescriptionTextGetValue = null;
        boolean modelRetryButtonLockedInv = false;
        boolean modelProcessingInvModelRetryButtonLockedInv = false;
        boolean modelTanProgressVisibleInv = false;
        boolean btnRetryEnabled = false;

        // Mask 0xc01 is retryButtonText (0x1) plus model change (0x400) plus full invalidate
        // (0x800); each later mask follows the same scheme with its own property bit.
        if ((dirtyFlags & 0xc01L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelRetryButtonText = null;

                if (model != null) {
                    // read model.retryButtonText
                    modelRetryButtonText = model.getRetryButtonText();
                }
                // Registration runs even when the LiveData is null, so slot 0 follows whatever the
                // current model provides.
                updateLiveDataRegistration(0, modelRetryButtonText);

                if (modelRetryButtonText != null) {
                    // read model.retryButtonText.getValue()
                    modelRetryButtonTextGetValue = modelRetryButtonText.getValue();
                }
        }
        // Mask 0xd82 combines processing (0x2), tanProgressVisible (0x80), retryButtonLocked
        // (0x100), 0x400 and 0x800, which are all inputs to the retry button's enabled state.
        if ((dirtyFlags & 0xd82L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProcessing = null;
                java.lang.Boolean modelProcessingGetValue = null;

                if (model != null) {
                    // read model.processing
                    modelProcessing = model.getProcessing();
                }
                updateLiveDataRegistration(1, modelProcessing);

                // A null LiveData leaves the value null, and safeUnbox below then yields false, so
                // a missing processing value counts as not processing.
                if (modelProcessing != null) {
                    // read model.processing.getValue()
                    modelProcessingGetValue = modelProcessing.getValue();
                }

                // read !ViewDataBinding.safeUnbox(model.processing.getValue())
                modelProcessingInv = !ViewDataBinding.safeUnbox(modelProcessingGetValue);
                // the retry lock is only read while nothing is processing
                if (modelProcessingInv) {
                        // Bit 0x2000 lives only in the local copy and makes the retryButtonLocked
                        // block run later in this pass; 0x1000 marks the processing branch, where
                        // the lock is not read.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDescriptionVisible = null;
                java.lang.Boolean modelDescriptionVisibleGetValue = null;

                if (model != null) {
                    // read model.descriptionVisible
                    modelDescriptionVisible = model.getDescriptionVisible();
                }
                updateLiveDataRegistration(2, modelDescriptionVisible);

                if (modelDescriptionVisible != null) {
                    // read model.descriptionVisible.getValue()
                    modelDescriptionVisibleGetValue = modelDescriptionVisible.getValue();
                }

                // read ViewDataBinding.safeUnbox(model.descriptionVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelDescriptionVisibleGetValue = ViewDataBinding.safeUnbox(modelDescriptionVisibleGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelTitleText = null;

                if (model != null) {
                    // read model.titleText
                    modelTitleText = model.getTitleText();
                }
                updateLiveDataRegistration(3, modelTitleText);

                if (modelTitleText != null) {
                    // read model.titleText.getValue()
                    modelTitleTextGetValue = modelTitleText.getValue();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelChangeText = null;

                if (model != null) {
                    // read model.changeText
                    modelChangeText = model.getChangeText();
                }
                updateLiveDataRegistration(4, modelChangeText);

                if (modelChangeText != null) {
                    // read model.changeText.getValue()
                    modelChangeTextGetValue = modelChangeText.getValue();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelTitleVisible = null;
                java.lang.Boolean modelTitleVisibleGetValue = null;

                if (model != null) {
                    // read model.titleVisible
                    modelTitleVisible = model.getTitleVisible();
                }
                updateLiveDataRegistration(5, modelTitleVisible);

                if (modelTitleVisible != null) {
                    // read model.titleVisible.getValue()
                    modelTitleVisibleGetValue = modelTitleVisible.getValue();
                }

                // read ViewDataBinding.safeUnbox(model.titleVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelTitleVisibleGetValue = ViewDataBinding.safeUnbox(modelTitleVisibleGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelSubjectText = null;

                if (model != null) {
                    // read model.subjectText
                    modelSubjectText = model.getSubjectText();
                }
                updateLiveDataRegistration(6, modelSubjectText);

                if (modelSubjectText != null) {
                    // read model.subjectText.getValue()
                    modelSubjectTextGetValue = modelSubjectText.getValue();
                }
        }
        // modelTanProgressVisible is declared outside this block because the 0x8000 block re-reads
        // it for the enabled state.
        if ((dirtyFlags & 0xc80L) != 0) {

                if (model != null) {
                    // read model.tanProgressVisible
                    modelTanProgressVisible = model.getTanProgressVisible();
                }
                updateLiveDataRegistration(7, modelTanProgressVisible);

                if (modelTanProgressVisible != null) {
                    // read model.tanProgressVisible.getValue()
                    modelTanProgressVisibleGetValue = modelTanProgressVisible.getValue();
                }

                // read ViewDataBinding.safeUnbox(model.tanProgressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelTanProgressVisibleGetValue = ViewDataBinding.safeUnbox(modelTanProgressVisibleGetValue);
        }
        // Mask 0xe00 uses bit 0x200 for descriptionText, its slot 9, which sits after slot 8's bit
        // 0x100.
        if ((dirtyFlags & 0xe00L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelDescriptionText = null;

                if (model != null) {
                    // read model.descriptionText
                    modelDescriptionText = model.getDescriptionText();
                }
                updateLiveDataRegistration(9, modelDescriptionText);

                if (modelDescriptionText != null) {
                    // read model.descriptionText.getValue()
                    modelDescriptionTextGetValue = modelDescriptionText.getValue();
                }
        }
        // This block is reached only when processing was false in this pass, so retryButtonLocked
        // is registered and read only then; with processing true, modelRetryButtonLockedInv stays
        // false.
        if ((dirtyFlags & 0x2000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelRetryButtonLocked = null;
                java.lang.Boolean modelRetryButtonLockedGetValue = null;

                if (model != null) {
                    // read model.retryButtonLocked
                    modelRetryButtonLocked = model.getRetryButtonLocked();
                }
                updateLiveDataRegistration(8, modelRetryButtonLocked);

                if (modelRetryButtonLocked != null) {
                    // read model.retryButtonLocked.getValue()
                    modelRetryButtonLockedGetValue = modelRetryButtonLocked.getValue();
                }

                // read !ViewDataBinding.safeUnbox(model.retryButtonLocked.getValue())
                modelRetryButtonLockedInv = !ViewDataBinding.safeUnbox(modelRetryButtonLockedGetValue);
        }
        // The combined flag is true only when processing is false and retryButtonLocked is false;
        // for example, processing false with locked true gives false.
        if ((dirtyFlags & 0xd82L) != 0) {

                // read !processing ? !retryButtonLocked : false
                modelProcessingInvModelRetryButtonLockedInv = modelProcessingInv ? modelRetryButtonLockedInv : false;
                // the progress state is only read while the retry button may be enabled
                if (modelProcessingInvModelRetryButtonLockedInv) {
                        // Like 0x2000, bit 0x8000 lives only in the local copy: tanProgressVisible
                        // is read for the enabled state only when the button is neither processing
                        // nor locked.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
        }
        // Re-reads the same LiveData as the 0xc80 block and registers it again in slot 7.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (model != null) {
                    // read model.tanProgressVisible
                    modelTanProgressVisible = model.getTanProgressVisible();
                }
                updateLiveDataRegistration(7, modelTanProgressVisible);

                if (modelTanProgressVisible != null) {
                    // read model.tanProgressVisible.getValue()
                    modelTanProgressVisibleGetValue = modelTanProgressVisible.getValue();
                }

                // read ViewDataBinding.safeUnbox(model.tanProgressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelTanProgressVisibleGetValue = ViewDataBinding.safeUnbox(modelTanProgressVisibleGetValue);

                // read !ViewDataBinding.safeUnbox(model.tanProgressVisible.getValue())
                modelTanProgressVisibleInv = !androidxDatabindingViewDataBindingSafeUnboxModelTanProgressVisibleGetValue;
        }
        // Worked values: processing false, locked false and tanProgressVisible false give enabled
        // true, while tanProgressVisible true gives false. Processing true gives false without the
        // lock being read.
        if ((dirtyFlags & 0xd82L) != 0) {

                // enabled when not processing, not locked and no TAN progress is shown
                btnRetryEnabled = modelProcessingInvModelRetryButtonLockedInv ? modelTanProgressVisibleInv : false;
                // setEnabled runs on every pass that touches any of the five bits, even when only
                // tanProgressVisible changed.
                this.btnRetry.setEnabled(btnRetryEnabled);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers.
        // setModel alone does not re-attach them, and each callback reads mModel only when it
        // fires.
        if ((dirtyFlags & 0x800L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnRetry, mCallback4);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.buttonChangeSubject, mCallback1);
            com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.setLastDigitEnteredListener(this.verificationTan, mCallback2);
            com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.setPinListener(this.verificationTan, mCallback3);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // A null text, coming from a null model or an unset LiveData, is passed as is to
            // setText.
            this.btnRetry.setText(modelRetryButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // tanProgressVisible drives both the button's processing look here and, through the
            // 0x8000 branch, its enabled state.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.isProcessing(this.btnRetry, androidxDatabindingViewDataBindingSafeUnboxModelTanProgressVisibleGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.buttonChangeSubject.setText(modelChangeTextGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.tvVerificationBody.setText(modelDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Visibility is converted from the unboxed value, so a null model or an unset LiveData
            // is converted from false.
            this.tvVerificationBody.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelDescriptionVisibleGetValue));
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.tvVerificationHeader.setText(modelTitleTextGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.tvVerificationHeader.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelTitleVisibleGetValue));
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The subject has no visibility binding; only its text is set.
            this.tvVerificationSubject.setText(modelSubjectTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification.LightTanVerificationViewModel model = this.mModel;
        // The ids match those given to the click listeners in the constructor: 1 is the change
        // button and 4 the retry button. Any other id does nothing, and so does a null model.
        switch(sourceId) {
            case 1: {
                // mModel.onChangeClicked()
                if (model != null) {
                    model.onChangeClicked();
                }
                break;
            }
            case 4: {
                // mModel.onRetryClicked()
                if (model != null) {
                    model.onRetryClicked();
                }
                break;
            }
        }
    }
    /**
     * Only the last-digit listener reports here, so sourceId is ignored; entering the last PIN
     * digit calls onContinueClicked.
     */
    @Override
    public final void _internalCallbackOnEntered(int sourceId ) {
        // localize variables for thread safety
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification.LightTanVerificationViewModel mModel = this.mModel;
        // mModel.onContinueClicked()
        if (mModel != null) {
            mModel.onContinueClicked();
        }
    }
    @Override
    public final void _internalCallbackOnPinChanged(int sourceId , java.lang.String tan) {
        // localize variables for thread safety
        mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification.LightTanVerificationViewModel mModel = this.mModel;
        // mModel.onTanInputChanged(tan)
        if (mModel != null) {
            // Each PIN change passes the current text to the view model unchanged; with a null
            // model the change is dropped.
            mModel.onTanInputChanged(tan);
        }
    }
}
