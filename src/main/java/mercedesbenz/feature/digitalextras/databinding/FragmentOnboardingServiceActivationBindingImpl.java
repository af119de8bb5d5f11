/*
 * Connects the onboarding service-activation screen's views to its view model. Six LiveData values
 * of the model drive the enabled state of two buttons, the spinner's visibility, the brand
 * background and its vehicle image, and the vehicle model text, while three buttons pass clicks to
 * model methods. Changes are recorded as bits in mDirtyFlags: bits 0 to 5 for the LiveData fields,
 * bit 6 for the model and bit 7 for a full refresh. They are set by setModel, invalidateAll and
 * onFieldChange. executeBindings later takes and clears the flags, re-reads only the affected
 * LiveData and pushes the values to the views.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;

/**
 * Implements the callback Listener so that the three click listeners built in the constructor can
 * route clicks back through _internalCallbackOnClick by their numeric source id.
 */
public class FragmentOnboardingServiceActivationBindingImpl extends FragmentOnboardingServiceActivationBinding implements mercedesbenz.feature.digitalextras.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to slots 7 to 11 of the bindings
     * array; slots 0 to 6 hold the tagged views that expressions or listeners reach.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description_container, 7);
        sViewsWithIds.put(R.id.pairing_info, 8);
        sViewsWithIds.put(R.id.service_container, 9);
        sViewsWithIds.put(R.id.service_activation_title, 10);
        sViewsWithIds.put(R.id.service_activation_info, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * One click listener per button, created once in the constructor and attached only on a full
     * refresh: 15 goes to btnSelectAllServices, 16 to btnActivateIndividually and 17 to btnLater.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public FragmentOnboardingServiceActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree of root into an array of 12 slots, placing views by
        // their tags and by the sViewsWithIds table; the private constructor then casts each slot
        // to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingServiceActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to super is the number of local observable slots, matching the LiveData ids
        // 0 to 5 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[10]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.components.background.MBBrandBackgroundView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.btnActivateIndividually.setTag(null);
        this.btnLater.setTag(null);
        this.btnSelectAllServices.setTag(null);
        this.loadingServices.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.vehicleBackground.setTag(null);
        this.vehicleModel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 3);
        mCallback15 = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 1);
        mCallback16 = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 flags with bit 7 alone, so the first executeBindings reads every
        // LiveData and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here because 0x80 is part of every mask in
                // executeBindings, so every view update runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setModel or a LiveData change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known; any other id returns false. A value of another type
        // fails with a ClassCastException in the cast.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.onboarding.OnboardingServiceActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.onboarding.OnboardingServiceActivationViewModel Model) {
        // The field is written before the flag is set, so a rebind caused by this change reads the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 6 is in every LiveData mask, so a new model, or null, makes all six LiveData be
            // re-read and re-registered; bit 7 stays clear, so the listeners are not attached
            // again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case sets the one
        // dirty bit of that slot. For example, a change in slot 5, carImage, sets 0x20. Unknown
        // slots return false.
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
        // Only a whole-object change, BR._all, marks the field dirty; any other field id is
        // ignored and reported as not handled.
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
        // The flags are copied and cleared in one locked step, so changes that arrive while this
        // pass runs set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelProgressVisibleGetValue = false;
        boolean modelServicesAvailableGetValue = false;
        java.lang.String modelVehicleModelGetValue = null;
        boolean modelActivateAllAllowedGetValue = false;
        byte[] modelCarImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        mercedesbenz.feature.digitalextras.serviceactivation.onboarding.OnboardingServiceActivationViewModel model = mModel;
        com.branovex.mbuidesignkit.components.brandbackground.Brand modelBrandGetValue = null;
        androidx.lifecycle.MutableLiveData<byte[]> modelCarImage = null;
        androidx.lifecycle.MutableLiveData<com.branovex.mbuidesignkit.components.brandbackground.Brand> modelBrand = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelServicesAvailable = null;
        java.lang.Boolean modelServicesAvailable1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVehicleModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelActivateAllAllowed = null;
        java.lang.Boolean modelActivateAllAllowed1 = null;
        java.lang.Boolean modelProgressVisible1 = null;

        // 0xff covers all eight bits, and each inner mask is the field's own bit plus 0xc0 (model
        // and full refresh). Example: a carImage change alone gives 0x20, which matches only 0xe0,
        // so only the image is read and only setVehicleImage runs.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.progressVisible
                        modelProgressVisible = model.getProgressVisible();
                    }
                    // Registers slot 0 against the LiveData just read, so later changes of that
                    // LiveData reach onFieldChange with id 0 and set bit 0.
                    updateLiveDataRegistration(0, modelProgressVisible);


                    if (modelProgressVisible != null) {
                        // read model.progressVisible.getValue()
                        modelProgressVisible1 = modelProgressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue())
                    modelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisible1);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.brand
                        modelBrand = model.getBrand();
                    }
                    updateLiveDataRegistration(1, modelBrand);


                    if (modelBrand != null) {
                        // read model.brand.getValue()
                        modelBrandGetValue = modelBrand.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.servicesAvailable
                        modelServicesAvailable = model.getServicesAvailable();
                    }
                    updateLiveDataRegistration(2, modelServicesAvailable);


                    if (modelServicesAvailable != null) {
                        // read model.servicesAvailable.getValue()
                        modelServicesAvailable1 = modelServicesAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.servicesAvailable.getValue())
                    modelServicesAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelServicesAvailable1);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.vehicleModel
                        modelVehicleModel = model.getVehicleModel();
                    }
                    updateLiveDataRegistration(3, modelVehicleModel);


                    if (modelVehicleModel != null) {
                        // read model.vehicleModel.getValue()
                        modelVehicleModelGetValue = modelVehicleModel.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.activateAllAllowed
                        modelActivateAllAllowed = model.getActivateAllAllowed();
                    }
                    updateLiveDataRegistration(4, modelActivateAllAllowed);


                    if (modelActivateAllAllowed != null) {
                        // read model.activateAllAllowed.getValue()
                        modelActivateAllAllowed1 = modelActivateAllAllowed.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.activateAllAllowed.getValue())
                    modelActivateAllAllowedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelActivateAllAllowed1);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.carImage
                        modelCarImage = model.getCarImage();
                    }
                    updateLiveDataRegistration(5, modelCarImage);


                    if (modelCarImage != null) {
                        // read model.carImage.getValue()
                        modelCarImageGetValue = modelCarImage.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {
            // Each view is updated only under the same mask that read its value, so a view whose
            // input did not change keeps its current state.
            this.btnActivateIndividually.setEnabled(modelServicesAvailableGetValue);
        }
        // Listeners are attached only on a full refresh, bit 7, because the callback objects never
        // change after the constructor.
        if ((dirtyFlags & 0x80L) != 0) {
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnActivateIndividually, mCallback16);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnLater, mCallback17);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnSelectAllServices, mCallback15);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.btnSelectAllServices.setEnabled(modelActivateAllAllowedGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.loadingServices.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValue));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The brand and the vehicle image use separate masks, so a new image does not reapply
            // the brand, and the reverse.
            this.vehicleBackground.setBrand(modelBrandGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.vehicleBackground.setVehicleImage(modelCarImageGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.vehicleModel.setText(modelVehicleModelGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given to each listener in the constructor: 1 for select all, 2 for
        // activate individually, 3 for later.
        switch (sourceId) {
        case 1: {
            // localize variables for thread safety
            mercedesbenz.feature.digitalextras.serviceactivation.onboarding.OnboardingServiceActivationViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // The model is read once into a local, so a concurrent setModel cannot turn it null
            // between this check and the call; with no model the click is dropped.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.onActivateAllClicked();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            mercedesbenz.feature.digitalextras.serviceactivation.onboarding.OnboardingServiceActivationViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // Forwards a click on btnActivateIndividually, with the same null check as above.
                model.onChooseIndividuallyClicked();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            mercedesbenz.feature.digitalextras.serviceactivation.onboarding.OnboardingServiceActivationViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // Forwards a click on btnLater, with the same null check as above.
                model.onLaterClicked();
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.progressVisible
        flag 1 (0x2L): model.brand
        flag 2 (0x4L): model.servicesAvailable
        flag 3 (0x8L): model.vehicleModel
        flag 4 (0x10L): model.activateAllAllowed
        flag 5 (0x20L): model.carImage
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag mapping end
    */
}
