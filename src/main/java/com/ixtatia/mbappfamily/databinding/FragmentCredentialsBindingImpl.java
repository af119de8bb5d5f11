/*
 * Connects a CredentialsViewModel to the views of the credentials screen and carries changes both
 * ways. LiveData values on the model set the buttons' enabled state and alpha, the checkboxes, the
 * user text, the headline and the visibility of the logo and loading views. Clicks, checkbox
 * toggles and text edits are sent back to model methods, or into model.currentUser. All of this
 * state lives in the mDirtyFlags bitmask, guarded by synchronized(this): setModel, invalidateAll
 * and the LiveData change handlers set bits, and executeBindings takes a snapshot, clears the mask
 * and updates only the views whose bits are set. The constructor must finish mapping views and
 * creating the callback objects before invalidateAll runs, because the first bind attaches those
 * callbacks.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener;
import com.ixtatia.mbappfamily.generated.callback.OnClickListener;
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;

public class FragmentCredentialsBindingImpl extends FragmentCredentialsBinding implements com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener.Listener, com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have an id but no binding expression, each with its slot in the
     * 23-entry bindings array. Slots 13 to 22 come from this table, and slots 0 to 12 are the
     * views that bind data; the constructor casts each slot to its view type in that order.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vertical_guideline, 13);
        sViewsWithIds.put(R.id.texture_video_view, 14);
        sViewsWithIds.put(R.id.barrier_headline, 15);
        sViewsWithIds.put(R.id.tv_caption, 16);
        sViewsWithIds.put(R.id.container_web_login, 17);
        sViewsWithIds.put(R.id.tv_consent_imprintgen_weblogin, 18);
        sViewsWithIds.put(R.id.container_native_login, 19);
        sViewsWithIds.put(R.id.tv_consent_imprintgen_native, 20);
        sViewsWithIds.put(R.id.overlay, 21);
        sViewsWithIds.put(R.id.progress, 22);
    }
    /**
     * Each callback is created once in the constructor with a source id: 4, 3, 5, 6, 2 and 1 in
     * field order. The _internalCallback methods switch on that id to pick the model method, so an
     * id changed here must also change there.
     */
    @Nullable
    private final MBBaseAbstractCompoundButton.CheckedChangedListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final MBBaseAbstractCompoundButton.CheckedChangedListener mCallback97;
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editUsertextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits editUser. It reads the field's text and stores it in
        // model.currentUser. That store fires onChangeModelCurrentUser, which sets bit 0x4, so the
        // next bind writes the same text back into editUser.
        @Override
        public void onChange() {
            // Inverse of model.currentUser.getValue()
            java.lang.String modelCurrentUserGetValue = WidgetBindingsKt.getTextValue(editUser);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.ixtatia.mbappfamily.login.CredentialsViewModel model = mModel;
            // model.currentUser != null
            boolean modelCurrentUserJavaLangObjectNull = false;
            // model.currentUser
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCurrentUser = null;



            // If no model is bound, or the model's currentUser is null, the typed text is dropped
            // and nothing is stored.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCurrentUser = model.getCurrentUser();

                modelCurrentUserJavaLangObjectNull = (modelCurrentUser) != (null);
                if (modelCurrentUserJavaLangObjectNull) {




                    modelCurrentUser.setValue(((java.lang.String) (modelCurrentUserGetValue)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll. invalidateAll then replaces the value with 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public FragmentCredentialsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 23-slot array. Views that bind
        // data are placed by their tag index, and the other views are placed by their id through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCredentialsBindingImpl(DataBindingComponent bindingComponent, @NonNull
    View root, Object[] bindings) {
        // The 8 passed here is the number of observed local fields. Those are the eight model
        // LiveData, indexed 0 to 7 in updateLiveDataRegistration and onFieldChange, and each index
        // owns the dirty bit 1 << index.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingButton) bindings[10]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[5]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.view.View) bindings[21]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.TextureView) bindings[14]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView) bindings[16]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[20]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[18]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            );
        // The tags on the bound views were used only by mapBindings to find the views, so they are
        // cleared here. setRootTag links the root view back to this binding.
        this.btnLegal.setTag(null);
        this.btnLegalNative.setTag(null);
        this.btnNext.setTag(null);
        this.btnRegistration.setTag(null);
        this.btnWebLogin.setTag(null);
        this.checkbox.setTag(null);
        this.checkboxConsentWeblogin.setTag(null);
        this.editUser.setTag(null);
        this.ivLogo.setTag(null);
        this.ivMmeId.setTag(null);
        this.loadingGroup.setTag(null);
        this.root.setTag(null);
        this.tvHeadline.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new CheckedChangedListener(this, 4);
        mCallback99 = new OnClickListener(this, 3);
        mCallback101 = new OnClickListener(this, 5);
        mCallback102 = new OnClickListener(this, 6);
        mCallback98 = new OnClickListener(this, 2);
        mCallback97 = new CheckedChangedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the compute-all bit, and this assignment replaces the mask rather than
                // adding to it. Every read mask in executeBindings includes 0x200 (for example
                // 0x308 & 0x200 is not 0), so the next bind re-reads all eight LiveData and
                // attaches the listeners again.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still pending. This binding has no included child
            // bindings, so it does not check any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is recognized. Any other id returns false, so the caller knows the
        // variable belongs to no field here. A value of the wrong type for model fails at the cast
        // with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.login.CredentialsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.login.CredentialsViewModel Model) {
        // Bit 0x100 matches every 0x3xx read mask, so a new model makes the bind re-read and
        // re-register all eight LiveData. Passing null drops those registrations and resets every
        // value to its default: null text, false booleans, and alpha 0.7 with both button groups
        // disabled.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was given to updateLiveDataRegistration, 0 to 7. An
        // unknown index returns false, and then no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHeadlineText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelWebLoginRequestRunning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelCurrentUser((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelNextButtonEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelLoginOrRegisterButtonEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelIsConsentChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelShowLogo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets only its own bit, and only when fieldId is BR._all, which is the
     * id a LiveData change reports. Returning true tells the base class to schedule a rebind. Here
     * headlineText owns 0x1, and the handlers below use 0x2 up to 0x80.
     */
    private boolean onChangeModelHeadlineText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHeadlineText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWebLoginRequestRunning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelWebLoginRequestRunning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCurrentUser(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCurrentUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNextButtonEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelNextButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoginOrRegisterButtonEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelLoginOrRegisterButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsConsentChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsConsentChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowLogo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so a change that arrives while views are
        // updating sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHeadlineTextGetValue = null;
        boolean modelWebLoginRequestRunningGetValueBoolean = false;
        java.lang.String modelCurrentUserGetValue = null;
        boolean modelNextButtonEnabledGetValueBoolean = false;
        float modelNextButtonEnabledAndroidXLifecycleMediatorLiveDataBooleanBooleanFloat = 0f;
        boolean modelProgressVisibleGetValueBoolean = false;
        boolean modelLoginOrRegisterButtonEnabledGetValueBoolean = false;
        float modelLoginOrRegisterButtonEnabledAndroidXLifecycleMediatorLiveDataBooleanBooleanFloat = 0f;
        boolean modelIsConsentCheckedGetValueBoolean = false;
        boolean modelShowLogoGetValueBoolean = false;
        boolean modelShowLogoBoolean = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelNextButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelHeadlineText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowLogo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCurrentUser = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsConsentChecked = null;
        com.ixtatia.mbappfamily.login.CredentialsViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelWebLoginRequestRunning = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelLoginOrRegisterButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;

        // 0x3ff covers bits 0 to 9, the bits that require reading the model. Bits 10 to 13 are set
        // only on the local dirtyFlags inside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read block tests its field bit together with 0x300, so a new model or a full
            // invalidate also re-reads the field. For example, only headlineText changing gives
            // 0x1, which passes 0x301 and fails the other masks.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.headlineText
                        modelHeadlineText = model.getHeadlineText();
                    }
                    // Moves the observer from the LiveData tracked at index 0 to the current one.
                    // A null value drops it, so LiveData from a replaced model no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, modelHeadlineText);
                    if (modelHeadlineText != null) {
                        // read model.headlineText.getValue()
                        modelHeadlineTextGetValue = modelHeadlineText.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (model != null) {
                        // read model.webLoginRequestRunning
                        modelWebLoginRequestRunning = model.getWebLoginRequestRunning();
                    }
                    updateLiveDataRegistration(1, modelWebLoginRequestRunning);
                    if (modelWebLoginRequestRunning != null) {
                        // read model.webLoginRequestRunning.getValue()
                        modelWebLoginRequestRunningGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelWebLoginRequestRunning.getValue());
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (model != null) {
                        // read model.currentUser
                        modelCurrentUser = model.getCurrentUser();
                    }
                    updateLiveDataRegistration(2, modelCurrentUser);
                    if (modelCurrentUser != null) {
                        // read model.currentUser.getValue()
                        modelCurrentUserGetValue = modelCurrentUser.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (model != null) {
                        // read model.nextButtonEnabled
                        modelNextButtonEnabled = model.getNextButtonEnabled();
                    }
                    updateLiveDataRegistration(3, modelNextButtonEnabled);
                    if (modelNextButtonEnabled != null) {
                        // read model.nextButtonEnabled.getValue()
                        modelNextButtonEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelNextButtonEnabled.getValue());
                    }
                    // Records which branch of the alpha choice was taken: 0x800 when
                    // nextButtonEnabled is true and 0x400 when it is false. For example, true
                    // gives alpha 1.0f, and false or null gives 0.7f.
                    if((dirtyFlags & 0x308L) != 0) {
                        if(modelNextButtonEnabledGetValueBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read model.nextButtonEnabled.getValue() ? 1.0f : 0.7f
                        modelNextButtonEnabledAndroidXLifecycleMediatorLiveDataBooleanBooleanFloat = modelNextButtonEnabledGetValueBoolean ? 1.0f : 0.7f;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (model != null) {
                        // read model.progressVisible
                        modelProgressVisible = model.getProgressVisible();
                    }
                    updateLiveDataRegistration(4, modelProgressVisible);
                    if (modelProgressVisible != null) {
                        // read model.progressVisible.getValue()
                        modelProgressVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (model != null) {
                        // read model.loginOrRegisterButtonEnabled
                        modelLoginOrRegisterButtonEnabled = model.getLoginOrRegisterButtonEnabled();
                    }
                    updateLiveDataRegistration(5, modelLoginOrRegisterButtonEnabled);
                    if (modelLoginOrRegisterButtonEnabled != null) {
                        // read model.loginOrRegisterButtonEnabled.getValue()
                        modelLoginOrRegisterButtonEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelLoginOrRegisterButtonEnabled.getValue());
                    }
                    // Same pattern for loginOrRegisterButtonEnabled: 0x2000 means true and alpha
                    // 1.0f, 0x1000 means false and alpha 0.7f.
                    if((dirtyFlags & 0x320L) != 0) {
                        if(modelLoginOrRegisterButtonEnabledGetValueBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        // read model.loginOrRegisterButtonEnabled.getValue() ? 1.0f : 0.7f
                        modelLoginOrRegisterButtonEnabledAndroidXLifecycleMediatorLiveDataBooleanBooleanFloat = modelLoginOrRegisterButtonEnabledGetValueBoolean ? 1.0f : 0.7f;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (model != null) {
                        // read model.isConsentChecked
                        modelIsConsentChecked = model.isConsentChecked();
                    }
                    updateLiveDataRegistration(6, modelIsConsentChecked);
                    if (modelIsConsentChecked != null) {
                        // read model.isConsentChecked.getValue()
                        modelIsConsentCheckedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelIsConsentChecked.getValue());
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (model != null) {
                        // read model.showLogo
                        modelShowLogo = model.getShowLogo();
                    }
                    updateLiveDataRegistration(7, modelShowLogo);
                    if (modelShowLogo != null) {
                        // read model.showLogo.getValue()
                        modelShowLogoGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelShowLogo.getValue());
                    }
                    // read !model.showLogo.getValue()
                    modelShowLogoBoolean = !modelShowLogoGetValueBoolean;
            }
        }
        // View updates use the same masks as the reads, so a view is touched only when its source
        // value changed, was invalidated, or the model was replaced.
        if ((dirtyFlags & 0x320L) != 0) {




            // setAlpha is called only on SDK 11 or newer, because View.setAlpha first appeared
            // there. The enabled state below is set on every SDK.
            if(getBuildSdkInt() >= 11) {

                this.btnRegistration.setAlpha(modelLoginOrRegisterButtonEnabledAndroidXLifecycleMediatorLiveDataBooleanBooleanFloat);
                this.btnWebLogin.setAlpha(modelLoginOrRegisterButtonEnabledAndroidXLifecycleMediatorLiveDataBooleanBooleanFloat);
            }
            this.btnRegistration.setEnabled(modelLoginOrRegisterButtonEnabledGetValueBoolean);
            this.btnWebLogin.setEnabled(modelLoginOrRegisterButtonEnabledGetValueBoolean);
        }
        // Listeners are attached only under 0x200, that is at the first bind or after
        // invalidateAll. setModel does not attach them again, so the callbacks read mModel when an
        // event fires and follow the model that is current at that moment.
        if ((dirtyFlags & 0x200L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnLegal, mCallback98);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnLegalNative, mCallback102);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnNext, mCallback101);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkbox, mCallback100);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkboxConsentWeblogin, mCallback97);
            // After this call, edits in editUser reach editUsertextAttrChanged and are stored in
            // model.currentUser.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setTextFieldListener(this.editUser, (androidx.databinding.InverseBindingListener)editUsertextAttrChanged);
            this.ivMmeId.setOnClickListener(mCallback99);
        }
        if ((dirtyFlags & 0x308L) != 0) {



            if(getBuildSdkInt() >= 11) {

                this.btnNext.setAlpha(modelNextButtonEnabledAndroidXLifecycleMediatorLiveDataBooleanBooleanFloat);
            }
            this.btnNext.setEnabled(modelNextButtonEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // btnNext's processing state follows progressVisible, while its enabled state and
            // alpha follow nextButtonEnabled.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.isProcessing(this.btnNext, modelProgressVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Both checkboxes show the single isConsentChecked value. Both checkbox callbacks call
            // model.onCheckedChanged, so ticking either box goes through the same method.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkbox, modelIsConsentCheckedGetValueBoolean);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkboxConsentWeblogin, modelIsConsentCheckedGetValueBoolean);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Runs on every currentUser change, including changes that came from the text field
            // through the inverse listener.
            this.editUser.setText(modelCurrentUserGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {




            this.ivLogo.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowLogoGetValueBoolean));
            this.tvHeadline.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelShowLogoBoolean));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // loadingGroup visibility follows webLoginRequestRunning, not progressVisible.
            this.loadingGroup.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelWebLoginRequestRunningGetValueBoolean));
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.tvHeadline.setText(modelHeadlineTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean flag) {
        // Source 4 is the checkbox and source 1 is checkboxConsentWeblogin, and both pass the new
        // state to model.onCheckedChanged. The model is read when the event fires, so a toggle
        // with no model bound is ignored, and an unknown id does nothing.
        com.ixtatia.mbappfamily.login.CredentialsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        switch(sourceId) {
            case 4: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onCheckedChanged(flag);
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onCheckedChanged(flag);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources match the attachments in executeBindings: 3 is ivMmeId and calls onMmeIdClicked,
        // 5 is btnNext and calls onNextClicked, and 6 (btnLegalNative) and 2 (btnLegal) both call
        // onLegalClicked. A click with no model bound, or from an unknown id, does nothing.
        com.ixtatia.mbappfamily.login.CredentialsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onMmeIdClicked();
                }
                break;
            }
            case 5: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onNextClicked();
                }
                break;
            }
            case 6: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLegalClicked();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onLegalClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.headlineText
        flag 1 (0x2L): model.webLoginRequestRunning
        flag 2 (0x4L): model.currentUser
        flag 3 (0x8L): model.nextButtonEnabled
        flag 4 (0x10L): model.progressVisible
        flag 5 (0x20L): model.loginOrRegisterButtonEnabled
        flag 6 (0x40L): model.isConsentChecked
        flag 7 (0x80L): model.showLogo
        flag 8 (0x100L): model
        flag 9 (0x200L): computeAll
        flag 10 (0x400L): model.nextButtonEnabled.getValue() ? 1.0f : 0.7f
        flag 11 (0x800L): model.nextButtonEnabled.getValue() ? 1.0f : 0.7f
        flag 12 (0x1000L): model.loginOrRegisterButtonEnabled.getValue() ? 1.0f : 0.7f
        flag 13 (0x2000L): model.loginOrRegisterButtonEnabled.getValue() ? 1.0f : 0.7f
    flag mapping end*/
}
