/*
 * Connects a ServiceGroupsViewModel to the service-groups screen: it observes five LiveData values
 * of the model, records which of them changed as bits in mDirtyFlags, and on each rebind writes
 * texts, visibility, enabled state and list items into the views. Clicks on the two buttons are
 * routed back to the model. Change notices arrive through onFieldChange, setModel or
 * invalidateAll; each sets bits under the object's lock and leads to a rebind request.
 * executeBindings then takes and clears the bits in one locked step and updates only the views
 * whose mask matches. Click listeners are attached only when bit 0x40 is set, which invalidateAll
 * sets.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.generated.callback.OnClickListener;

public class FragmentServiceGroupsBindingImpl extends FragmentServiceGroupsBinding implements OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 13 of the bindings array are filled by looking up these view ids; these four
        // views take no expressions, so their tags are left untouched below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_scroll, 10);
        sViewsWithIds.put(R.id.service_container, 11);
        sViewsWithIds.put(R.id.iv_header, 12);
        sViewsWithIds.put(R.id.iv_vehicle_icon, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Built once in the constructor; mCallback1 goes to btnActivateAll and mCallback2 to btnReady
     * during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentServiceGroupsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 14-slot array: slots 0 to 9 from
        // binding tags and slots 10 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentServiceGroupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData fields, local ids 0 to 4, matching the cases in
        // onFieldChange and the updateLiveDataRegistration calls. Slot order is root 0, tvTitle 1,
        // tvSubtitle 2, tvDescription 3, btnActivateAll 4, recyclerGroups 5, progress 6, divider
        // 7, bottom container 8, btnReady 9.
        super(bindingComponent, root, 5
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving the tags free
        // for other use.
        this.btnActivateAll.setTag(null);
        this.btnReady.setTag(null);
        this.containerBottomActions.setTag(null);
        this.dividerServiceContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.recyclerGroups.setTag(null);
        this.tvDescription.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Requests the first bind of all views; until that bind runs, the views show the layout's
        // own values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is contained in every mask that executeBindings
                // tests, so any other pending bits are redundant.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it at once, so several changes in a row
        // are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the only variable this layout declares; any other id reports false to the
        // caller.
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupsViewModel Model) {
        // The field is written before the flag so that the rebind reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x20 occurs in every value mask (0x60, 0x61, 0x62, 0x64, 0x68, 0x70), so a new model
            // refreshes every view and re-registers all five observers. It is not in the 0x40
            // listener block, so the listeners stay attached as they were.
            mDirtyFlags |= 0x20L;
        }
        // Notifies anyone observing this binding's own model property.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 progressVisible, 1
        // servicesAvailable, 2 vehicleModel, 3 items, 4 servicesActivatable. Returning true makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelServicesAvailable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelVehicleModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.groups.items.ServiceGroupItem>) object, fieldId);
            case 4 :
                return onChangeModelServicesActivatable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 4 are not tracked and cause no rebind.
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        // Only a change reported for BR._all sets the bit; any other fieldId returns false and
        // changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServicesAvailable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelServicesAvailable, int fieldId) {
        // Same pattern for servicesAvailable, bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVehicleModel(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVehicleModel, int fieldId) {
        // Same pattern for vehicleModel, bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.groups.items.ServiceGroupItem> ModelItems, int fieldId) {
        // Same pattern for the items list, bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServicesActivatable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelServicesActivatable, int fieldId) {
        // Same pattern for servicesActivatable, bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change arriving during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNextButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVehicleModel = null;
        java.lang.String modelVehicleModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        java.lang.Boolean modelProgressVisibleGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelServicesAvailable = null;
        java.lang.Boolean modelServicesAvailableGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelServicesActivatable = null;
        java.lang.Boolean modelServicesActivatableGetValue = null;
        boolean modelServicesAvailableGetValueBoolean = false;
        java.lang.String modelServicesTitle = null;
        java.lang.String modelDescriptionText = null;
        int modelProgressVisibleVisibilityViewGONEViewVISIBLE = 0;
        boolean modelProgressVisibleGetValueBoolean = false;
        boolean modelServicesActivatableGetValueBoolean = false;
        boolean modelShowInFlowAndModelServicesAvailableBoolean0 = false;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.groups.items.ServiceGroupItem> modelItems = null;
        mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupsViewModel model = mModel;
        java.lang.String modelActivateAllButtonText = null;
        VehicleInfo modelVehicle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwner = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwnerInt0 = false;
        boolean modelShowInFlow = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelServicesAvailableGetValueBooleanViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwnerViewVISIBLEViewGONE = 0;

        // 0x7f covers bits 0x1 to 0x40. Bits 0x80 and above are only ever set on the local copy
        // inside this method.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 equals progressVisible 0x1 plus model 0x20 plus full 0x40. For example, a
            // progressVisible change alone gives dirtyFlags 0x1 and runs only this block and the
            // progress update below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.progressVisible
                        modelProgressVisible = model.getProgressVisible();
                    }
                    // Observes the LiveData in slot 0. With a null model, null is registered and
                    // the observer on the previous LiveData is dropped.
                    updateLiveDataRegistration(0, modelProgressVisible);


                    if (modelProgressVisible != null) {
                        // read model.progressVisible.getValue()
                        modelProgressVisibleGetValue = modelProgressVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue())
                    modelProgressVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisibleGetValue);
                // safeUnbox above turns a null model, missing LiveData or null value into false,
                // so the spinner is then hidden. This block records the branch taken in bit 0x400
                // for true or 0x200 for false.
                if((dirtyFlags & 0x61L) != 0) {
                    if(modelProgressVisibleGetValueBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.progressVisible.getValue()) ? View.VISIBLE : View.GONE
                modelProgressVisibleVisibilityViewGONEViewVISIBLE = ((modelProgressVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for a servicesAvailable change (0x2), a new model or a full rebind.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.servicesAvailable
                        modelServicesAvailable = model.getServicesAvailable();
                    }
                    updateLiveDataRegistration(1, modelServicesAvailable);


                    if (modelServicesAvailable != null) {
                        // read model.servicesAvailable.getValue()
                        modelServicesAvailableGetValue = modelServicesAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.servicesAvailable.getValue())
                    modelServicesAvailableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelServicesAvailableGetValue);
                // Bit 0x100 is set only when services are available, and it gates the read of
                // showInFlow below; 0x80 marks the false branch.
                if((dirtyFlags & 0x62L) != 0) {
                    if(modelServicesAvailableGetValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // These values are plain getters, not LiveData, so they are re-read only on a new
            // model or a full rebind; a change to them alone does not reach the views.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (model != null) {
                        // read model.nextButtonText
                        modelNextButtonText = model.getNextButtonText();
                        // read model.activateAllButtonText
                        modelActivateAllButtonText = model.getActivateAllButtonText();
                        // read model.servicesTitle
                        modelServicesTitle = model.getServicesTitle();
                        // read model.descriptionText
                        modelDescriptionText = model.getDescriptionText();
                        // read model.vehicle
                        modelVehicle = model.getVehicle();
                    }


                    // With a null model or vehicle, both isOwner copies stay false, which the
                    // later conversions turn into the visibility for false.
                    if (modelVehicle != null) {
                        // read model.vehicle.isOwner()
                        androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwnerInt0 = modelVehicle.isOwner();
                        // read model.vehicle.isOwner()
                        androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwner = modelVehicle.isOwner();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.vehicle.isOwner())
                    androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwnerInt0 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwnerInt0);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.vehicle.isOwner())
                    androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwner = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwner);
            }
            // Subtitle text comes from vehicleModel; a null model, missing LiveData or null value
            // leaves the text null.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.vehicleModel
                        modelVehicleModel = model.getVehicleModel();
                    }
                    updateLiveDataRegistration(2, modelVehicleModel);


                    if (modelVehicleModel != null) {
                        // read model.vehicleModel.getValue()
                        modelVehicleModelGetValue = modelVehicleModel.getValue();
                    }
            }
            // The list object itself is passed to recyclerGroups later; registering it makes a
            // change reported on it set bit 0x8.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateLiveDataRegistration(3, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
            // Enables btnActivateAll; null values unbox to false, so the button is disabled when
            // nothing is known.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.servicesActivatable
                        modelServicesActivatable = model.getServicesActivatable();
                    }
                    updateLiveDataRegistration(4, modelServicesActivatable);


                    if (modelServicesActivatable != null) {
                        // read model.servicesActivatable.getValue()
                        modelServicesActivatableGetValue = modelServicesActivatable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.servicesActivatable.getValue())
                    modelServicesActivatableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelServicesActivatableGetValue);
            }
        }

        // Runs only when servicesAvailable was true in this pass. For example, available true and
        // showInFlow true give true.
        if ((dirtyFlags & 0x100L) != 0) {

                if (model != null) {
                    // read model.showInFlow
                    modelShowInFlow = model.getShowInFlow();
                }
                // read (model.showInFlow) && (model.servicesAvailable.getValue())
                modelShowInFlowAndModelServicesAvailableBoolean0 = (modelShowInFlow) && (modelServicesAvailableGetValueBoolean);
        }

        // Combines both conditions. If available is true and showInFlow is false, the result is
        // false. If available is false or null, 0x100 was never set, showInFlow is not read, and
        // the result is false.
        if ((dirtyFlags & 0x62L) != 0) {



                // read (model.servicesAvailable.getValue()) ? (model.showInFlow) : (false)
                modelShowInFlowAndModelServicesAvailableBoolean0 = ((modelServicesAvailableGetValueBoolean) ? (modelShowInFlowAndModelServicesAvailableBoolean0) : (false));
        }
        // One visibility value is shared by the bottom action container and the divider.
        if ((dirtyFlags & 0x62L) != 0) {

                // read model.servicesAvailable.getValue() ? model.showInFlow : false ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelServicesAvailableGetValueBooleanViewVISIBLEViewGONE = BindingConversionsKt.convertBooleanToVisibility(modelShowInFlowAndModelServicesAvailableBoolean0);
        }
        // tvDescription visibility follows vehicle ownership; btnActivateAll uses the second
        // isOwner copy below.
        if ((dirtyFlags & 0x60L) != 0) {

                // read model.vehicle.isOwner() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwnerViewVISIBLEViewGONE = BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwnerInt0);
        }

        // Updated only on a servicesActivatable change, a new model or a full rebind.
        if ((dirtyFlags & 0x70L) != 0) {

            this.btnActivateAll.setEnabled(modelServicesActivatableGetValueBoolean);
        }
        // Only a full rebind reaches this block, so the callbacks are attached once; setModel does
        // not reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnActivateAll, mCallback1);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnReady, mCallback2);
        }
        // With a null model every text here is set to null.
        if ((dirtyFlags & 0x60L) != 0) {

            this.btnActivateAll.setText(modelActivateAllButtonText);
            // btnActivateAll is shown according to ownership, independently of whether it is
            // enabled.
            this.btnActivateAll.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwner));
            this.btnReady.setText(modelNextButtonText);
            this.tvDescription.setText(modelDescriptionText);
            this.tvDescription.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelVehicleIsOwnerViewVISIBLEViewGONE);
            this.tvTitle.setText(modelServicesTitle);
        }
        // A servicesAvailable change alone (dirtyFlags 0x2) reaches this block without re-reading
        // showInFlow only when availability is false; when it is true, bit 0x100 forces showInFlow
        // to be read again.
        if ((dirtyFlags & 0x62L) != 0) {

            this.containerBottomActions.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelServicesAvailableGetValueBooleanViewVISIBLEViewGONE);
            this.dividerServiceContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelServicesAvailableGetValueBooleanViewVISIBLEViewGONE);
        }
        // The spinner's visibility is the VISIBLE or GONE value chosen in the 0x61 block.
        if ((dirtyFlags & 0x61L) != 0) {

            this.progress.setVisibility(modelProgressVisibleVisibilityViewGONEViewVISIBLE);
        }
        // Passes the model's list object, or null when there is no model, to the recycler binding.
        if ((dirtyFlags & 0x68L) != 0) {

            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.recyclerGroups, modelItems);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Shows the vehicleModel LiveData value, or null.
            this.tvSubtitle.setText(modelVehicleModelGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was constructed with in this class's
        // constructor: 1 for activate all and 2 for ready.
        switch(sourceId) {
            case 1: {
        // The model is read at click time, so a click always reaches the current model, and a
        // click while the model is null does nothing.
        mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupsViewModel model = mModel;
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onActivateAllServices();
        }
            break;
            }
            case 2: {
        // The ready button calls onNextClicked on the current model; with no model the click is
        // ignored.
        mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupsViewModel model = mModel;
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.onNextClicked();
        }
            break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
