/*
 * Binds the registration screen's views to a RegistrationViewModel. Six LiveData properties are
 * observed through local field slots 0–5, and each change sets one bit in mDirtyFlags.
 * executeBindings later rereads only the properties whose own bit, the model bit or the
 * full-invalidate bit is set, then pushes those values into the views. The stage configuration is
 * read from the model without an observer, so it refreshes only when the model is replaced or
 * everything is invalidated. Clicks on the register button and the image view come back through
 * _internalCallbackOnClick with source ids 2 and 1 and go to the model. With no model, nothing is
 * forwarded and every visibility flag unboxes to false.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.registration.items.BaseRegistrationLegalItem;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList;
import com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

import mercedesbenz.feature.common.utils.SquashedLiveData;
import mercedesbenz.feature.common.vehiclestage.StageConfig;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10–16 in the bindings
        // array, after slots 0–9 used by bound views. The constructor casts these same slot
        // numbers to the expected view types, so the numbers here and there must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_me_id, 10);
        sViewsWithIds.put(R.id.items_root, 11);
        sViewsWithIds.put(R.id.footer_container, 12);
        sViewsWithIds.put(R.id.g_start, 13);
        sViewsWithIds.put(R.id.g_end, 14);
        sViewsWithIds.put(R.id.mandatory_description, 15);
        sViewsWithIds.put(R.id.overlay, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, covering slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields; it must match cases 0–5 in onFieldChange and
        // the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (MBPrimaryButton) bindings[7]
            , (MBElevatedConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (MBBody2TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (MBSpinner) bindings[6]
            , (MBSpinner) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (MBElevatedConstraintLayout) bindings[10]
            , (MBHeadline4SerifTextView) bindings[3]
            , (mercedesbenz.feature.common.views.MBStageIndicatorView) bindings[2]
            );
        // Clears the tags the layout used to locate each bound view, so the views carry no binding
        // tag once mapped.
        this.btnRegister.setTag(null);
        this.ivMmeId.setTag(null);
        this.loadingGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBottom.setTag(null);
        this.progressGeneral.setTag(null);
        this.recyclerLegal.setTag(null);
        this.tvHeadline.setTag(null);
        this.viewStages.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // Each listener carries this binding and a source id; the id picks the branch in
        // _internalCallbackOnClick.
        mCallback1 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Must come after the listeners are built, because the first binding pass, driven by bit
        // 0x80, attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings contains 0x80. This one bit makes the next pass reread all
                // properties and attach the click listeners. It also replaces the all-ones
                // starting value that mDirtyFlags gets before the constructor body runs.
                mDirtyFlags = 0x80L;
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
        // Any variable id other than model returns false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.registration.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.registration.RegistrationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x40 is in every property mask, so a new model, or null, makes the next pass
            // re-register all six LiveData against it. The listener mask does not include this
            // bit, so the listeners are left alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData in slot localFieldId changes. Returning true asks the base
        // class to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGeneralProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLegalItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.items.BaseRegistrationLegalItem>) object, fieldId);
            case 2 :
                return onChangeModelRegisterAllowed((mercedesbenz.feature.common.utils.SquashedLiveData) object, fieldId);
            case 3 :
                return onChangeModelBottomProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelWebLoginRequestRunning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelContentAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGeneralProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelGeneralProgressVisible, int fieldId) {
        // Only a whole-object change marks the property dirty; other field ids return false. Slots
        // 1–5 below follow the same pattern with bits 0x2 to 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLegalItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.registration.items.BaseRegistrationLegalItem> ModelLegalItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRegisterAllowed(mercedesbenz.feature.common.utils.SquashedLiveData ModelRegisterAllowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBottomProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelBottomProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWebLoginRequestRunning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelWebLoginRequestRunning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContentAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelContentAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change arriving during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringModelStageConfigStageText = null;
        MutableLiveArrayList<BaseRegistrationLegalItem> modelLegalItems = null;
        int javaLangStringModelStageConfigSelectedStage = 0;
        MutableLiveData<Boolean> modelGeneralProgressVisible = null;
        boolean androidDatabindingLibraryDynamicUtilSafeUnboxModelGeneralProgressVisible = false;
        MutableLiveData<Boolean> modelBottomProgressVisible = null;
        boolean androidDatabindingLibraryDynamicUtilSafeUnboxModelBottomProgressVisible = false;
        SquashedLiveData modelRegisterAllowed = null;
        boolean androidDatabindingLibraryDynamicUtilSafeUnboxModelRegisterAllowed = false;
        MutableLiveData<Boolean> modelContentAvailable = null;
        boolean androidDatabindingLibraryDynamicUtilSafeUnboxModelContentAvailable = false;
        com.ixtatia.mbappfamily.registration.RegistrationViewModel model = mModel;
        StageConfig modelStageConfig = null;
        int modelStageConfigStages = 0;
        boolean javaLangStringModelStageConfigStagesVisible = false;
        MutableLiveData<Boolean> modelWebLoginRequestRunning = null;
        boolean androidDatabindingLibraryDynamicUtilSafeUnboxModelWebLoginRequestRunning = false;

        // 0xff covers all eight flags. With none set no property is read, and each view update
        // below is still tested against its own mask.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is one property bit plus 0x40 (model replaced) and 0x80 (all invalidated).
            // Example: a change to registerAllowed alone sets 0x4. That bit matches 0xc4 but not
            // 0xc1, 0xc2, 0xc8, 0xd0 or 0xe0, so only registerAllowed is reread and only the
            // register button's enabled state changes.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.generalProgressVisible
                        modelGeneralProgressVisible = model.getGeneralProgressVisible();
                    }
                    // Points observer slot 0 at the LiveData just read, which is how its later
                    // changes reach onChangeModelGeneralProgressVisible.
                    updateLiveDataRegistration(0, modelGeneralProgressVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.generalProgressVisible.getValue())
                    androidDatabindingLibraryDynamicUtilSafeUnboxModelGeneralProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(modelGeneralProgressVisible != null ? modelGeneralProgressVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.legalItems
                        modelLegalItems = model.getLegalItems();
                    }
                    updateLiveDataRegistration(1, modelLegalItems);


                    if (modelLegalItems != null) {
                        // read model.legalItems.getValue()
                        modelLegalItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.registerAllowed
                        modelRegisterAllowed = model.getRegisterAllowed();
                    }
                    updateLiveDataRegistration(2, modelRegisterAllowed);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.registerAllowed.getValue())
                    androidDatabindingLibraryDynamicUtilSafeUnboxModelRegisterAllowed = androidx.databinding.ViewDataBinding.safeUnbox(modelRegisterAllowed != null ? modelRegisterAllowed.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.bottomProgressVisible
                        modelBottomProgressVisible = model.getBottomProgressVisible();
                    }
                    updateLiveDataRegistration(3, modelBottomProgressVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.bottomProgressVisible.getValue())
                    androidDatabindingLibraryDynamicUtilSafeUnboxModelBottomProgressVisible = androidx.databinding.ViewDataBinding.safeUnbox(modelBottomProgressVisible != null ? modelBottomProgressVisible.getValue() : null);
            }
            // The stage configuration has no observer slot, so its mask holds only the model and
            // invalidate bits. Changes inside it appear only after setModel or invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (model != null) {
                        // read model.stageConfig
                        modelStageConfig = model.getStageConfig();
                    }


                    // With no model or no stage config, the headline text stays null, the stage
                    // count and selected stage stay 0, and the stage view gets the visibility for
                    // false.
                    if (modelStageConfig != null) {
                        // read model.stageConfig.selectedStage
                        javaLangStringModelStageConfigSelectedStage = modelStageConfig.getSelectedStage();
                        // read model.stageConfig.stages
                        modelStageConfigStages = modelStageConfig.getStages();
                        // read model.stageConfig.stagesVisible
                        javaLangStringModelStageConfigStagesVisible = modelStageConfig.getStagesVisible();
                        // read model.stageConfig.stageText
                        javaLangStringModelStageConfigStageText = modelStageConfig.getStageText();
                    }
            }
            // 0xd0 is the webLoginRequestRunning bit 0x10 plus the model and invalidate bits.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.webLoginRequestRunning
                        modelWebLoginRequestRunning = model.getWebLoginRequestRunning();
                    }
                    updateLiveDataRegistration(4, modelWebLoginRequestRunning);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.webLoginRequestRunning.getValue())
                    androidDatabindingLibraryDynamicUtilSafeUnboxModelWebLoginRequestRunning = androidx.databinding.ViewDataBinding.safeUnbox(modelWebLoginRequestRunning != null ? modelWebLoginRequestRunning.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.contentAvailable
                        modelContentAvailable = model.getContentAvailable();
                    }
                    updateLiveDataRegistration(5, modelContentAvailable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.contentAvailable.getValue())
                    androidDatabindingLibraryDynamicUtilSafeUnboxModelContentAvailable = androidx.databinding.ViewDataBinding.safeUnbox(modelContentAvailable != null ? modelContentAvailable.getValue() : null);
            }
        }
        // View updates reuse the read masks above, so a view is touched only when the value
        // feeding it was recomputed in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnRegister.setEnabled(androidDatabindingLibraryDynamicUtilSafeUnboxModelRegisterAllowed);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers. They
        // survive model changes because the click handlers read mModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            WidgetBindingsKt.setButtonClickListener(this.btnRegister, mCallback2);
            this.ivMmeId.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The loading group shows while a web login request runs; a null LiveData or null
            // value counts as false.
            this.loadingGroup.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidDatabindingLibraryDynamicUtilSafeUnboxModelWebLoginRequestRunning));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidDatabindingLibraryDynamicUtilSafeUnboxModelContentAvailable));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.progressBottom.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidDatabindingLibraryDynamicUtilSafeUnboxModelBottomProgressVisible));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.progressGeneral.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidDatabindingLibraryDynamicUtilSafeUnboxModelGeneralProgressVisible));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            RecyclerViewBindingsKt.setItems(this.recyclerLegal, modelLegalItems);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.tvHeadline.setText(javaLangStringModelStageConfigStageText);
            this.viewStages.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(javaLangStringModelStageConfigStagesVisible));
            this.viewStages.setSelectedStage(javaLangStringModelStageConfigSelectedStage);
            this.viewStages.setStages(modelStageConfigStages);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The source ids match those given to the listeners in the constructor: 2 is the register
        // button and 1 is the image view.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.registration.RegistrationViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // mModel is copied to a local before the null check, so a model swapped by another
                // thread cannot turn null between the check and the call. With no model the click
                // is dropped.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onRegisterClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.registration.RegistrationViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // Same guard for the image view click; with no model, onMmeIdClicked is not
                // called.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onMmeIdClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.generalProgressVisible
        flag 1 (0x2L): model.legalItems
        flag 2 (0x4L): model.registerAllowed
        flag 3 (0x8L): model.bottomProgressVisible
        flag 4 (0x10L): model.webLoginRequestRunning
        flag 5 (0x20L): model.contentAvailable
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
