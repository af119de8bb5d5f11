/*
 * Connects a ServicePrerequisiteViewModel to the service-prerequisite screen. It reads the model's
 * LiveData holders and pushes their values into texts, visibilities, the header image and the
 * recycler list, and it routes four button clicks back to model methods. All pending work lives in
 * one bitmask, mDirtyFlags, guarded by the instance lock: setModel, invalidateAll and the LiveData
 * change handlers set bits, and executeBindings snapshots and clears the mask, then runs only the
 * blocks whose masks overlap it. While binding it registers observers in six LiveData slots, so
 * later changes come back through onFieldChange with their slot number and set the matching bit.
 * Two visibilities are derived: the prerequisites content needs supported prerequisites plus a
 * non-empty prerequisite list, and the unknown-prerequisites container needs no supported but some
 * unknown prerequisites.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;

/**
 * Serves as the Listener for the numbered click callbacks, so the single method
 * _internalCallbackOnClick dispatches all four buttons by their source id.
 */
public class FragmentServicePrerequisiteBindingImpl extends FragmentServicePrerequisiteBinding implements mercedesbenz.feature.digitalextras.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are placed in array slots 15 to 18, after
        // the tagged views in slots 0 to 14, which is why the mapped array has 19 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.additional_content_container, 15);
        sViewsWithIds.put(R.id.separator_between_hint_and_prerequisites_container, 16);
        sViewsWithIds.put(R.id.separator_button_container, 17);
        sViewsWithIds.put(R.id.button_container, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootLayout;
    /**
     * The root layout (slot 0) and this group (slot 12) are held only here rather than in the base
     * class; the group's visibility follows canFulfillPrerequisites.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group boundPrerequisitesGroup;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener completionClickCallback;
    /**
     * Each listener is built once in the constructor with a fixed source id (hotline 1, dealer 2,
     * completion 3, next 4) and is attached to its button only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener nextClickCallback;
    @Nullable
    private final android.view.View.OnClickListener dealerClickCallback;
    @Nullable
    private final android.view.View.OnClickListener hotlineClickCallback;

    /**
     * Maps the inflated view tree into a 19-slot array and passes it to the private constructor,
     * which casts the entries into view fields.
     */
    public FragmentServicePrerequisiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the base class is the number of observable slots, 0 to 5, used by
     * updateLiveDataRegistration and onFieldChange; the array casts must follow the base
     * constructor's parameter order exactly.
     */
    private FragmentServicePrerequisiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[15]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[13]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[14]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[7]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[4]
            );
        // Clearing the tags removes the layout binding tags that mapBindings used to find these
        // views.
        this.btnCompletePrerequisites.setTag(null);
        this.btnContinueFlow.setTag(null);
        this.groupPrerequisitesContent.setTag(null);
        this.ivHeader.setTag(null);
        this.boundRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        this.boundPrerequisitesGroup = (androidx.constraintlayout.widget.Group) bindings[12];
        this.boundPrerequisitesGroup.setTag(null);
        this.prerequisitesContainer.setTag(null);
        this.servicesPrerequisiteCallDealerButton.setTag(null);
        this.servicesPrerequisiteCallDealerDisclaimer.setTag(null);
        this.servicesPrerequisiteCallHotlineButton.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        this.unknownPrerequisiteSupportDescription.setTag(null);
        this.unknownPrerequisiteSupportTitle.setTag(null);
        this.unknownPrerequisitesContainer.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.completionClickCallback = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 3);
        this.nextClickCallback = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 4);
        this.dealerClickCallback = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 2);
        this.hotlineClickCallback = new mercedesbenz.feature.digitalextras.generated.callback.OnClickListener(this, 1);
        // Replaces the initial mask of -1 with only the full-rebind bit and schedules the first
        // binding pass; the listeners must already exist because that pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, because every block mask in executeBindings
        // except 0x200 and 0x800 contains 0x80, and those two bits are set during the pass itself.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from the moment any change sets a bit until executeBindings consumes the
        // mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model belongs to this layout; any other id returns false so the caller knows it was
     * ignored, and a non-ViewModel object passed for BR.model fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 appears in every mask that reads from the model, so the next pass re-reads every
     * LiveData holder of the new model and moves each observer to it; notifyPropertyChanged tells
     * observers of this binding that its model property changed.
     */
    @Override
    public void setModel(@Nullable mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number used in updateLiveDataRegistration: 0 items, 1 service
     * detail data, 2 current service details, 3 general data, 4 prerequisite data, 5 unknown
     * prerequisite data; returning true makes the base class request a rebind, and any other slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLivePrerequisiteItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.item.ServicePrerequisiteItem>) object, fieldId);
            case 1 :
                return onChangeModelServiceDetailData((androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.ServiceDetailData>) object, fieldId);
            case 2 :
                return onChangeModelCurrentServiceDetails((androidx.lifecycle.MutableLiveData<mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails>) object, fieldId);
            case 3 :
                return onChangeModelGeneralData((androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.GeneralData>) object, fieldId);
            case 4 :
                return onChangeModelPrerequisiteData((androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.PrerequisiteData>) object, fieldId);
            case 5 :
                return onChangeModelUnknownPrerequisiteData((androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.UnknownPrerequisiteData>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, so only that id marks the slot dirty; for
     * example, a new item list sets 0x1, which only the 0xc1 masks match, so only the recycler
     * list is rebound.
     */
    private boolean onChangeModelLivePrerequisiteItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.item.ServicePrerequisiteItem> ModelLivePrerequisiteItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is matched by the 0xc2 masks, so a change redoes the header image, title and
     * description.
     */
    private boolean onChangeModelServiceDetailData(androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.ServiceDetailData> ModelServiceDetailData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is matched by the 0xd4 masks, so a change recomputes whether the prerequisites
     * content group is shown.
     */
    private boolean onChangeModelCurrentServiceDetails(androidx.lifecycle.MutableLiveData<mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails> ModelCurrentServiceDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is matched by the 0xc8 masks, so a change updates the completion and next button
     * texts.
     */
    private boolean onChangeModelGeneralData(androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.GeneralData> ModelGeneralData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is matched by both 0xd4 and 0xd0, so a change recomputes supported and unknown
     * prerequisites, canFulfillPrerequisites and both dependent visibilities.
     */
    private boolean onChangeModelPrerequisiteData(androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.PrerequisiteData> ModelPrerequisiteData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is matched only by the 0xe0 masks, so a change refreshes the unknown-prerequisite
     * texts and the dealer button and disclaimer visibility.
     */
    private boolean onChangeModelUnknownPrerequisiteData(androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.UnknownPrerequisiteData> ModelUnknownPrerequisiteData, int fieldId) {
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
        // Snapshotting and clearing under the lock means bits set by observers while this pass
        // runs stay in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so a null model or a null LiveData value binds null
        // texts and false visibility flags.
        mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteViewModel Model = mModel;
        java.lang.String ModelGeneralDataNextButtonText = null;
        java.util.List<com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite> ModelCurrentServiceDetailsValuePrerequisites = null;
        java.lang.String ModelGeneralDataCompletionButtonText = null;
        java.lang.String ModelServiceDetailDataBannerUrl = null;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.item.ServicePrerequisiteItem> ModelLivePrerequisiteItems = null;
        java.lang.String ModelServiceDetailDataServiceTitle = null;
        java.lang.String ModelUnknownPrerequisiteDataTitle = null;
        android.text.SpannableString ModelUnknownPrerequisiteDataDealerButtonText = null;
        java.lang.String ModelUnknownPrerequisiteDataDisclaimer = null;
        java.lang.String ModelUnknownPrerequisiteDataHotlineButtonText = null;
        boolean serviceDetailsPrerequisiteListIsEmpty = false;
        java.lang.String ModelServiceDetailDataServiceDescription = null;
        java.lang.String ModelUnknownPrerequisiteDataDescription = null;
        boolean showPrerequisitesContent = false;
        boolean showUnknownPrerequisites = false;
        androidx.lifecycle.MutableLiveData<mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails> ModelCurrentServiceDetails = null;
        androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.ServiceDetailData> ModelServiceDetailData = null;
        mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.ServiceDetailData ModelServiceDetailDataValue = null;
        androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.PrerequisiteData> ModelPrerequisiteData = null;
        mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.PrerequisiteData ModelPrerequisiteDataValue = null;
        mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails ModelCurrentServiceDetailsValue = null;
        androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.UnknownPrerequisiteData> ModelUnknownPrerequisiteData = null;
        mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.UnknownPrerequisiteData ModelUnknownPrerequisiteDataValue = null;
        androidx.lifecycle.MutableLiveData<mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.GeneralData> ModelGeneralData = null;
        mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.GeneralData ModelGeneralDataValue = null;
        boolean ModelUnknownPrerequisiteDataDealerButtonVisible = false;
        boolean ModelHasNoSupportedPrerequisites = false;
        boolean ModelCanFulfillPrerequisites = false;
        boolean modelIsFromFunctionalFlow = false;
        boolean ModelHasSupportedPrerequisites = false;
        boolean ModelHasUnknownPrerequisites = false;
        boolean prerequisiteDataModelHasSupportedPrerequisites = false;

        // 0xff covers bits 0 to 7 (every slot, the model and the full rebind); the derived bits
        // 0x200 and 0x800 are set inside this block and tested afterwards.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (Model != null) {
                        // read model.livePrerequisiteItems
                        ModelLivePrerequisiteItems = Model.getLivePrerequisiteItems();
                    }
                    // Registering slot 0 on every run of this block moves the observer to whatever
                    // list the current model returns, so case 0 of onFieldChange follows it.
                    updateLiveDataRegistration(0, ModelLivePrerequisiteItems);


                    if (ModelLivePrerequisiteItems != null) {
                        // read model.livePrerequisiteItems.getValue()
                        ModelLivePrerequisiteItems.getValue();
                    }
            }
            // isFromFunctionalFlow is read by a plain getter, not from LiveData, so only a model
            // change or a full rebind (0xc0) re-reads it.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (Model != null) {
                        // read model.isFromFunctionalFlow
                        modelIsFromFunctionalFlow = Model.isFromFunctionalFlow();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (Model != null) {
                        // read model.getServiceDetailData()
                        ModelServiceDetailData = Model.getServiceDetailData();
                    }
                    // Slot 1 is re-registered to the current model's holder before its value is
                    // read.
                    updateLiveDataRegistration(1, ModelServiceDetailData);


                    if (ModelServiceDetailData != null) {
                        // read model.getServiceDetailData().getValue()
                        ModelServiceDetailDataValue = ModelServiceDetailData.getValue();
                    }


                    // A null value leaves the banner URL, title and description null.
                    if (ModelServiceDetailDataValue != null) {
                        // read model.serviceDetailData.bannerUrl
                        ModelServiceDetailDataBannerUrl = ModelServiceDetailDataValue.getBannerUrl();
                        // read model.serviceDetailData.serviceTitle
                        ModelServiceDetailDataServiceTitle = ModelServiceDetailDataValue.getServiceTitle();
                        // read model.serviceDetailData.serviceDescription
                        ModelServiceDetailDataServiceDescription = ModelServiceDetailDataValue.getServiceDescription();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (Model != null) {
                        // read model.getGeneralData()
                        ModelGeneralData = Model.getGeneralData();
                    }
                    // Slot 3 is re-registered here; a null GeneralData value leaves both button
                    // texts null.
                    updateLiveDataRegistration(3, ModelGeneralData);


                    if (ModelGeneralData != null) {
                        // read model.getGeneralData().getValue()
                        ModelGeneralDataValue = ModelGeneralData.getValue();
                    }


                    if (ModelGeneralDataValue != null) {
                        // read model.generalData.nextButtonText
                        ModelGeneralDataNextButtonText = ModelGeneralDataValue.getNextButtonText();
                        // read model.generalData.completionButtonText
                        ModelGeneralDataCompletionButtonText = ModelGeneralDataValue.getCompletionButtonText();
                    }
            }
            // 0xd4 is full rebind, model, prerequisite data or current service details; the last
            // is included because showPrerequisitesContent depends on that list.
            if ((dirtyFlags & 0xd4L) != 0) {

                    if (Model != null) {
                        // read model.getPrerequisiteData()
                        ModelPrerequisiteData = Model.getPrerequisiteData();
                    }
                    updateLiveDataRegistration(4, ModelPrerequisiteData);


                    if (ModelPrerequisiteData != null) {
                        // read model.getPrerequisiteData().getValue()
                        ModelPrerequisiteDataValue = ModelPrerequisiteData.getValue();
                    }


                    if (ModelPrerequisiteDataValue != null) {
                        // read model.prerequisiteData.hasSupportedPrerequisites
                        ModelHasSupportedPrerequisites = ModelPrerequisiteDataValue.getHasSupportedPrerequisites();
                    }
                // Records the supported flag as a derived bit: 0x800 when true, which later
                // triggers reading currentServiceDetails, and 0x400 otherwise; for example, a full
                // rebind with supported true turns 0x80 into 0x880.
                if((dirtyFlags & 0xd4L) != 0) {
                    if(ModelHasSupportedPrerequisites) {
                            dirtyFlags |= 0x800;
                    }
                    else {
                            dirtyFlags |= 0x400;
                    }
                }


                    // read !model.prerequisiteData.hasSupportedPrerequisites
                    prerequisiteDataModelHasSupportedPrerequisites = !ModelHasSupportedPrerequisites;
            }
            // 0xd0 is a subset of 0xd4, so the negation computed in the block above is always
            // fresh here; bit 0x200 is set only when there are no supported prerequisites and
            // gates the hasUnknownPrerequisites read.
            if ((dirtyFlags & 0xd0L) != 0) {



                    // read !model.prerequisiteData.hasSupportedPrerequisites
                    ModelHasNoSupportedPrerequisites = (prerequisiteDataModelHasSupportedPrerequisites) ? true : false;
                if((dirtyFlags & 0xd0L) != 0) {
                    if(ModelHasNoSupportedPrerequisites) {
                            dirtyFlags |= 0x200;
                    }
                    else {
                            dirtyFlags |= 0x100;
                    }
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // A null PrerequisiteData value leaves canFulfillPrerequisites false.
                    if (ModelPrerequisiteDataValue != null) {
                        // read model.prerequisiteData.canFulfillPrerequisites
                        ModelCanFulfillPrerequisites = ModelPrerequisiteDataValue.getCanFulfillPrerequisites();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (Model != null) {
                        // read model.getUnknownPrerequisiteData()
                        ModelUnknownPrerequisiteData = Model.getUnknownPrerequisiteData();
                    }
                    // Slot 5 is re-registered here; a null value leaves every unknown-prerequisite
                    // text null and the dealer visibility false.
                    updateLiveDataRegistration(5, ModelUnknownPrerequisiteData);


                    if (ModelUnknownPrerequisiteData != null) {
                        // read model.getUnknownPrerequisiteData().getValue()
                        ModelUnknownPrerequisiteDataValue = ModelUnknownPrerequisiteData.getValue();
                    }


                    if (ModelUnknownPrerequisiteDataValue != null) {
                        // read model.unknownPrerequisiteData.title
                        ModelUnknownPrerequisiteDataTitle = ModelUnknownPrerequisiteDataValue.getTitle();
                        // read model.unknownPrerequisiteData.dealerButtonText
                        ModelUnknownPrerequisiteDataDealerButtonText = ModelUnknownPrerequisiteDataValue.getDealerButtonText();
                        // read model.unknownPrerequisiteData.disclaimer
                        ModelUnknownPrerequisiteDataDisclaimer = ModelUnknownPrerequisiteDataValue.getDisclaimer();
                        // read model.unknownPrerequisiteData.hotlineButtonText
                        ModelUnknownPrerequisiteDataHotlineButtonText = ModelUnknownPrerequisiteDataValue.getHotlineButtonText();
                        // read model.unknownPrerequisiteData.dealerButtonVisible
                        ModelUnknownPrerequisiteDataDealerButtonVisible = ModelUnknownPrerequisiteDataValue.isDealerButtonVisible();
                        // read model.unknownPrerequisiteData.description
                        ModelUnknownPrerequisiteDataDescription = ModelUnknownPrerequisiteDataValue.getDescription();
                    }
            }
            // hasUnknownPrerequisites is read only when there are no supported prerequisites; a
            // null PrerequisiteData value gives false.
            if ((dirtyFlags & 0x200L) != 0) {


                    // read model.prerequisiteData.hasUnknownPrerequisites
                    ModelHasUnknownPrerequisites = (ModelPrerequisiteDataValue != null) ? ModelPrerequisiteDataValue.getHasUnknownPrerequisites() : false;
            }
        }
        // Runs only when hasSupportedPrerequisites was true in this pass, so slot 2 is registered
        // and its list read only in that case.
        if ((dirtyFlags & 0x800L) != 0) {

                if (Model != null) {
                    // read model.currentServiceDetails
                    ModelCurrentServiceDetails = Model.getCurrentServiceDetails();
                }
                updateLiveDataRegistration(2, ModelCurrentServiceDetails);


                // A null holder, a null value or a null prerequisite list leaves the empty flag
                // false, so the list then counts as non-empty.
                if (ModelCurrentServiceDetails != null) {
                    // read model.currentServiceDetails.getValue()
                    ModelCurrentServiceDetailsValue = ModelCurrentServiceDetails.getValue();
                }


                if (ModelCurrentServiceDetailsValue != null) {
                    // read model.currentServiceDetails.value.prerequisites
                    ModelCurrentServiceDetailsValuePrerequisites = ModelCurrentServiceDetailsValue.getPrerequisites();
                }


                // read model.currentServiceDetails.value.prerequisites.isEmpty()
                serviceDetailsPrerequisiteListIsEmpty = (ModelCurrentServiceDetailsValuePrerequisites != null) ? ModelCurrentServiceDetailsValuePrerequisites.isEmpty() : false;
        }

        // When bit 0x800 is not set the empty flag stays false, so this starts as true and the AND
        // below decides the final value.
        if((dirtyFlags & 0xd4L) != 0) {



                // read !model.currentServiceDetails.value.prerequisites.isEmpty()
                showPrerequisitesContent = (serviceDetailsPrerequisiteListIsEmpty) ? false : true;
        }
        // Example: supported false and unknown true shows the container; with supported true bit
        // 0x200 is never set, unknown stays false and the container is hidden.
        if((dirtyFlags & 0xd0L) != 0) {



                // read !model.prerequisiteData.hasSupportedPrerequisites && model.prerequisiteData.hasUnknownPrerequisites
                showUnknownPrerequisites = (ModelHasNoSupportedPrerequisites) && (ModelHasUnknownPrerequisites);
        }
        // Example: supported true with an empty prerequisite list gives false; supported false
        // gives false without the list being read.
        if((dirtyFlags & 0xd4L) != 0) {



                // read model.prerequisiteData.hasSupportedPrerequisites && !model.currentServiceDetails.value.prerequisites.isEmpty()
                showPrerequisitesContent = (ModelHasSupportedPrerequisites) && (showPrerequisitesContent);
        }
        // The click listeners are final, so they need attaching only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnCompletePrerequisites, this.completionClickCallback);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.btnContinueFlow, this.nextClickCallback);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.servicesPrerequisiteCallDealerButton, this.dealerClickCallback);
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.servicesPrerequisiteCallHotlineButton, this.hotlineClickCallback);
        }
        // Each view update uses the same mask as the block that computed its values, so it never
        // applies default values that were not recomputed.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.btnCompletePrerequisites.setText(ModelGeneralDataCompletionButtonText);
            this.btnContinueFlow.setText(ModelGeneralDataNextButtonText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnContinueFlow.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelIsFromFunctionalFlow));
        }
        if ((dirtyFlags & 0xd4L) != 0) {

            this.groupPrerequisitesContent.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(showPrerequisitesContent));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Loads the banner URL into the header image, passing along the
            // service_prerequisites_banner drawable.
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.loadImageFromUrl(this.ivHeader, ModelServiceDetailDataBannerUrl, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivHeader.getContext(), R.drawable.service_prerequisites_banner), true);
            this.tvDescription.setText(ModelServiceDetailDataServiceDescription);
            this.tvTitle.setText(ModelServiceDetailDataServiceTitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // This group follows canFulfillPrerequisites, independently of
            // groupPrerequisitesContent above.
            this.boundPrerequisitesGroup.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ModelCanFulfillPrerequisites));
            this.unknownPrerequisitesContainer.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(showUnknownPrerequisites));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.prerequisitesContainer, ModelLivePrerequisiteItems);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The dealer button and its disclaimer share the dealerButtonVisible flag, so they are
            // shown or hidden together.
            this.servicesPrerequisiteCallDealerButton.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ModelUnknownPrerequisiteDataDealerButtonVisible));
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setTextValue(this.servicesPrerequisiteCallDealerButton, ModelUnknownPrerequisiteDataDealerButtonText);
            this.servicesPrerequisiteCallDealerDisclaimer.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(ModelUnknownPrerequisiteDataDealerButtonVisible));
            this.servicesPrerequisiteCallDealerDisclaimer.setText(ModelUnknownPrerequisiteDataDisclaimer);
            this.servicesPrerequisiteCallHotlineButton.setText(ModelUnknownPrerequisiteDataHotlineButtonText);
            this.unknownPrerequisiteSupportDescription.setText(ModelUnknownPrerequisiteDataDescription);
            this.unknownPrerequisiteSupportTitle.setText(ModelUnknownPrerequisiteDataTitle);
        }
    }
    /**
     * Re-reads mModel at click time so clicks reach the model set most recently; with a null
     * model, or a source id outside 1 to 4, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // model
        mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteViewModel Model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        switch(sourceId) {
            case 1: {
                // model
                Model = mModel;
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {



                    Model.onCallHotlineClicked();
                }
                break;
            }
            case 2: {
                // model
                Model = mModel;
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {



                    Model.onCallDealerClicked();
                }
                break;
            }
            case 3: {
                // model
                Model = mModel;
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {



                    Model.onCompletionClicked();
                }
                break;
            }
            case 4: {
                // model
                Model = mModel;
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {



                    Model.onNextClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.livePrerequisiteItems
        flag 1 (0x2L): model.getServiceDetailData()
        flag 2 (0x4L): model.currentServiceDetails
        flag 3 (0x8L): model.getGeneralData()
        flag 4 (0x10L): model.getPrerequisiteData()
        flag 5 (0x20L): model.getUnknownPrerequisiteData()
        flag 6 (0x40L): model
        flag 7 (0x80L): full rebind
        flag 8 (0x100L): !model.prerequisiteData.hasSupportedPrerequisites is false
        flag 9 (0x200L): !model.prerequisiteData.hasSupportedPrerequisites is true
        flag 10 (0x400L): model.prerequisiteData.hasSupportedPrerequisites is false
        flag 11 (0x800L): model.prerequisiteData.hasSupportedPrerequisites is true
    flag mapping end*/
}
