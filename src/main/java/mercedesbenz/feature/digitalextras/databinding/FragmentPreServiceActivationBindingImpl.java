/*
 * Binds the pre-service-activation layout to its view model. The constructor takes the layout's
 * views from the mapped bindings array, creates three click listeners and marks everything dirty.
 * The model's six LiveData properties are observed under local field ids 0–5, and a change in one
 * sets its bit in mDirtyFlags; setModel sets bit 0x40. executeBindings takes and clears the flags
 * under the lock. It then rereads only the properties whose own bit, the model bit or the all bit
 * 0x80 is set, re-registering their observers, and writes the results to the views. Clicks come
 * back through _internalCallbackOnClick and go to whatever model is current at that moment.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;

/**
 * Implementing the listener interface lets each click listener built in the constructor call back
 * into _internalCallbackOnClick with its own numeric id.
 */
public class FragmentPreServiceActivationBindingImpl extends FragmentPreServiceActivationBinding implements mercedesbenz.feature.digitalextras.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so this stays null and mapBindings has no nested bindings to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These are views that have an id but no binding expression, mapped to bindings-array
        // slots 9–20; views with expressions fill slots 0–8 and are found by mapBindings through
        // their layout tags.
        sViewsWithIds.put(R.id.description_container, 9);
        sViewsWithIds.put(R.id.pairing_info, 10);
        sViewsWithIds.put(R.id.vehicle_info, 11);
        sViewsWithIds.put(R.id.vehicle_fin_title, 12);
        sViewsWithIds.put(R.id.divider_vehicle_info, 13);
        sViewsWithIds.put(R.id.edit_license_plate, 14);
        sViewsWithIds.put(R.id.service_container, 15);
        sViewsWithIds.put(R.id.service_activation_title, 16);
        sViewsWithIds.put(R.id.service_activation_info, 17);
        sViewsWithIds.put(R.id.root_legal_info, 18);
        sViewsWithIds.put(R.id.iv_icon_legal_info, 19);
        sViewsWithIds.put(R.id.tv_legal_info, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * The field names do not follow the callback ids: mCallback4 is id 1 (activate all),
     * mCallback5 is id 2 (choose individually) and mCallback6 is id 3 (later), as set in the
     * constructor.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentPreServiceActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the bindings-array length, covering slots 0 through 20, the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPreServiceActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields, matching ids 0–5 in onFieldChange; the views
        // are passed in the superclass parameter order, so the slot numbers do not run in
        // sequence.
        super(bindingComponent, root, 6
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[17]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[16]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[15]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[20]
            , (com.branovex.mbuidesignkit.interoperability.components.background.MBBrandBackgroundView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView) bindings[12]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[3]
            , (mercedesbenz.feature.common.views.MBStageIndicatorView) bindings[2]
            );
        // The tags that let mapBindings find these views are cleared once each view is held in a
        // field.
        this.btnActivateIndividually.setTag(null);
        this.btnLater.setTag(null);
        this.btnSelectAllServices.setTag(null);
        this.loadingServices.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.vehicleBackground.setTag(null);
        this.vehicleFinContent.setTag(null);
        this.vehicleModel.setTag(null);
        this.viewStages.setTag(null);
        // Storing this binding on the root view lets a later bind call on the same view find the
        // existing binding.
        setRootTag(root);
        // listeners
        mCallback5 = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 2);
        mCallback6 = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 3);
        mCallback4 = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 1);
        // This overwrites the all-ones start value of mDirtyFlags with just the all bit, which is
        // enough for the first executeBindings to set every view and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, because every mask tested in executeBindings
        // (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xc0, 0xe0, 0x80) includes 0x80.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment any change or model swap sets a bit until executeBindings
     * clears the flags to zero; there are no nested bindings to check as well.
     */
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
        // Only the model variable is known, and any other id returns false. A value that is not
        // the expected view model type fails the cast with a ClassCastException.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.preservice.PreServiceActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.preservice.PreServiceActivationViewModel Model) {
        // The field is written before the bit is set. Because every read block also tests 0x40, a
        // model swap rereads all properties and moves every LiveData observer over to the new
        // model's instances.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(mercedesbenz.feature.digitalextras.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings; a true
        // result means a bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelBrand((androidx.lifecycle.MutableLiveData<com.branovex.mbuidesignkit.components.brandbackground.Brand>) object, fieldId);
            case 2 :
                return onChangeModelServicesAvailable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelVehicleModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelActivateAllAllowed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelCarImage((androidx.lifecycle.MutableLiveData<byte[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the property dirty, and any
        // other field id returns false without touching the flags; each sibling handler below
        // follows the same rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBrand(androidx.lifecycle.MutableLiveData<com.branovex.mbuidesignkit.components.brandbackground.Brand> ModelBrand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServicesAvailable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelServicesAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVehicleModel(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVehicleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelActivateAllAllowed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelActivateAllAllowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The car image is observed as a raw byte array under id 5 and marks bit 0x20, so only the
     * vehicle-image update reruns on its own.
     */
    private boolean onChangeModelCarImage(androidx.lifecycle.MutableLiveData<byte[]> ModelCarImage, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a change that arrives while binding
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults mean that a null model or an unset LiveData gives false, 0 or null, so
        // buttons end up disabled, the spinner and stage view hidden and texts null.
        boolean modelProgressVisibleGetValueJavaLangBooleanFalse = false;
        boolean modelServicesAvailableGetValueJavaLangBooleanFalse = false;
        boolean modelStageConfigStagesVisible = false;
        java.lang.String modelVehicleModel = null;
        com.branovex.mbuidesignkit.components.brandbackground.Brand modelBrandGetValue = null;
        boolean modelActivateAllAllowedGetValueJavaLangBooleanFalse = false;
        byte[] modelCarImageGetValue = null;
        mercedesbenz.feature.common.vehiclestage.StageConfig modelStageConfig = null;
        int modelStageConfigSelectedStage = 0;
        mercedesbenz.feature.digitalextras.serviceactivation.preservice.PreServiceActivationViewModel model = mModel;
        int modelStageConfigStages = 0;
        com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo modelVehicle = null;
        java.lang.String modelVehicleFinOrVin = null;

        // 0xff covers all eight flag bits, so a pass with no bits set reads nothing from the
        // model.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the progressVisible bit 0x1 plus the model bit 0x40 and the all bit 0x80. A
            // lone progressVisible change (0x1) runs only this read and the spinner update further
            // down.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read model.progressVisible
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
                    if (model != null) {
                        modelProgressVisible = model.getProgressVisible();
                    }
                    // When the model is null this passes null, which drops the observer previously
                    // held for id 0; a new LiveData replaces the old one under the same id.
                    updateLiveDataRegistration(0, modelProgressVisible);


                    // read model.progressVisible.getValue()
                    java.lang.Boolean modelProgressVisibleGetValue = null;
                    if (modelProgressVisible != null) {
                        modelProgressVisibleGetValue = modelProgressVisible.getValue();
                    }

                    // read safeUnbox(model.progressVisible.getValue())
                    modelProgressVisibleGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read model.brand
                    androidx.lifecycle.MutableLiveData<com.branovex.mbuidesignkit.components.brandbackground.Brand> modelBrand = null;
                    if (model != null) {
                        modelBrand = model.getBrand();
                    }
                    updateLiveDataRegistration(1, modelBrand);


                    // read model.brand.getValue()
                    modelBrandGetValue = null;
                    if (modelBrand != null) {
                        modelBrandGetValue = modelBrand.getValue();
                    }
            }
            // 0xc4 is bit 0x4 plus the model and all bits; the MediatorLiveData is observed like
            // the other properties, under id 2.
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read model.servicesAvailable
                    androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelServicesAvailable = null;
                    if (model != null) {
                        modelServicesAvailable = model.getServicesAvailable();
                    }
                    updateLiveDataRegistration(2, modelServicesAvailable);


                    // read model.servicesAvailable.getValue()
                    java.lang.Boolean modelServicesAvailableGetValue = null;
                    if (modelServicesAvailable != null) {
                        modelServicesAvailableGetValue = modelServicesAvailable.getValue();
                    }

                    // read safeUnbox(model.servicesAvailable.getValue())
                    modelServicesAvailableGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelServicesAvailableGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read model.vehicleModel
                    androidx.lifecycle.MutableLiveData<java.lang.String> modelVehicleModel1 = null;
                    if (model != null) {
                        modelVehicleModel1 = model.getVehicleModel();
                    }
                    updateLiveDataRegistration(3, modelVehicleModel1);


                    // read model.vehicleModel.getValue()
                    if (modelVehicleModel1 != null) {
                        modelVehicleModel = modelVehicleModel1.getValue();
                    }
            }
            // 0xd0 is the activateAllAllowed bit 0x10 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read model.activateAllAllowed
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelActivateAllAllowed = null;
                    if (model != null) {
                        modelActivateAllAllowed = model.getActivateAllAllowed();
                    }
                    updateLiveDataRegistration(4, modelActivateAllAllowed);


                    // read model.activateAllAllowed.getValue()
                    java.lang.Boolean modelActivateAllAllowedGetValue = null;
                    if (modelActivateAllAllowed != null) {
                        modelActivateAllAllowedGetValue = modelActivateAllAllowed.getValue();
                    }

                    // read safeUnbox(model.activateAllAllowed.getValue())
                    modelActivateAllAllowedGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelActivateAllAllowedGetValue);
            }
            // stageConfig and vehicle are plain getters with no observer, so they are reread only
            // on a model swap or a full invalidation. A change inside them otherwise never reaches
            // the views.
            if ((dirtyFlags & 0xc0L) != 0) {




                if (model != null) {
                    // read model.stageConfig
                    modelStageConfig = model.getStageConfig();
                    // read model.vehicle
                    modelVehicle = model.getVehicle();
                }


                    // read model.stageConfig.stagesVisible
                    modelStageConfigStagesVisible = false;
                    // read model.stageConfig.selectedStage
                    modelStageConfigSelectedStage = 0;
                    // read model.stageConfig.stages
                    modelStageConfigStages = 0;
                // A null stageConfig leaves the defaults just set: hidden stage view, selected
                // stage 0, stages 0.
                if (modelStageConfig != null) {

                    // read model.stageConfig.stagesVisible
                    modelStageConfigStagesVisible = modelStageConfig.getStagesVisible();
                    // read model.stageConfig.selectedStage
                    modelStageConfigSelectedStage = modelStageConfig.getSelectedStage();
                    // read model.stageConfig.stages
                    modelStageConfigStages = modelStageConfig.getStages();
                }
                    // read model.vehicle.finOrVin
                    modelVehicleFinOrVin = null;
                // A null vehicle leaves finOrVin null, which is then set as the text.
                if (modelVehicle != null) {

                    // read model.vehicle.finOrVin
                    modelVehicleFinOrVin = modelVehicle.getFinOrVin();
                }
            }
            // 0xe0 is the carImage bit 0x20 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read model.carImage
                    androidx.lifecycle.MutableLiveData<byte[]> modelCarImage = null;
                    if (model != null) {
                        modelCarImage = model.getCarImage();
                    }
                    updateLiveDataRegistration(5, modelCarImage);


                    // read model.carImage.getValue()
                    modelCarImageGetValue = null;
                    if (modelCarImage != null) {
                        modelCarImageGetValue = modelCarImage.getValue();
                    }
            }
        }
        // Each view update tests the same mask as the read that feeds it, so a view is written
        // only when its value was just reread.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnActivateIndividually.setEnabled(modelServicesAvailableGetValueJavaLangBooleanFalse);
        }
        // Listeners depend on no model value, because each click reads mModel when it happens, so
        // they are attached only on a full invalidation and a model swap does not re-attach them.
        if ((dirtyFlags & 0x80L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnActivateIndividually, mCallback5);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnLater, mCallback6);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnSelectAllServices, mCallback4);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.btnSelectAllServices.setEnabled(modelActivateAllAllowedGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.loadingServices.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValueJavaLangBooleanFalse));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.vehicleBackground.setBrand(modelBrandGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.vehicleBackground.setVehicleImage(modelCarImageGetValue);
        }
        // The finOrVin text and the three stage view settings share one block because all of them
        // come from the non-observed 0xc0 reads.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.vehicleFinContent.setText(modelVehicleFinOrVin);
            this.viewStages.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelStageConfigStagesVisible));
            this.viewStages.setSelectedStage(modelStageConfigSelectedStage);
            this.viewStages.setStages(modelStageConfigStages);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.vehicleModel.setText(modelVehicleModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // Id 1 is activate all, 2 is choose individually and 3 is later; with no model set the
        // click does nothing, and an unknown id is ignored.
        switch (callbackId) {
            case 1: {
                // localize variables for thread safety
                // model
                mercedesbenz.feature.digitalextras.serviceactivation.preservice.PreServiceActivationViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onActivateAllClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                mercedesbenz.feature.digitalextras.serviceactivation.preservice.PreServiceActivationViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onChooseIndividuallyClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                mercedesbenz.feature.digitalextras.serviceactivation.preservice.PreServiceActivationViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.onLaterClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progressVisible
        flag 1 (0x2L): model.brand
        flag 2 (0x4L): model.servicesAvailable
        flag 3 (0x8L): model.vehicleModel
        flag 4 (0x10L): model.activateAllAllowed
        flag 5 (0x20L): model.carImage
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
