/*
 * Binds the user-management screen's views to a VehicleUserManagementViewModel. Each LiveData the
 * model exposes is observed under a local field id, and a change to it sets one bit in a shared
 * dirty-flag mask. executeBindings takes and clears that mask under the object's lock, re-reads
 * only the LiveData whose bits are set (or every one when the model bit or the full-invalidation
 * bit is set), and pushes the values into the views. Two click listeners route through
 * _internalCallbackOnClick by source id to model methods. setModel and invalidateAll must mark
 * flags before requestRebind schedules the pass, or the pass would find nothing to do.
 */
package com.ixtatia.mbappfamily.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class ActivityUserManagementBindingImpl extends ActivityUserManagementBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings gets null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to their slots in the bindings
        // array, so slots 9, 10 and 11 are found by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_line_separator, 9);
        sViewsWithIds.put(R.id.profile_type, 10);
        sViewsWithIds.put(R.id.button_container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Scroll container whose visibility follows the derived userInfoVisibility flag.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback65;
    /**
     * mCallback66 carries source id 2 (add-user button) and mCallback65 above carries source id 1
     * (user-info item); both call back into _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback66;

        /**
         * Only BR.model is accepted; any other id returns false so the caller knows the variable
         * is not part of this layout. A value of the wrong type fails the cast with
         * ClassCastException.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            if (BR.model == variableId) {
                setModel((com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel Model) {
        // The field is written before the flag so the next binding pass reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x100 is part of every group mask (0x301, 0x302, 0x304, 0x318, 0x360, 0x380), so
            // a new model re-reads and re-registers all eight LiveData.
            mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(BR.model);
        // Schedules executeBindings; without the flag set above that pass would update nothing.
        super.requestRebind();
    }

    public ActivityUserManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 is the number of view slots scanned, matching bindings[0] through bindings[11].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 8 is the local field count, one per LiveData observed with ids 0 to 7 in
        // executeBindings.
        super(bindingComponent, root, 8
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[10]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[1]
            , (android.view.View) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clearing the tags used to locate the views keeps them from being treated as binding tags
        // again.
        this.addNewVehicleProfile.setTag(null);
        this.itemAmountOfUserInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.profileImageLocalProfile.setTag(null);
        this.profileName.setTag(null);
        this.progressInitial.setTag(null);
        this.vehicleProfileCount.setTag(null);
        this.vehicleUsersList.setTag(null);
        // Tags the root so the binding can later be recovered from the view.
        setRootTag(root);
        // listeners
        mCallback65 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to bind every view and attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x200 rather than OR: the full-invalidation bit is inside
                // every group mask, so it covers any bits it discards.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock because LiveData handlers may set bits concurrently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids here match the ids passed to updateLiveDataRegistration in
        // executeBindings; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMasterUserProfileImage((androidx.lifecycle.MutableLiveData<byte[]>) object, fieldId);
            case 1 :
                return onChangeModelMasterUserProfileName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAddUserEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelMaxProfiles((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeModelOccupiedProfiles((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelHasErrors((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the whole-value change a LiveData emits, by setting its
     * bit; returning true asks the base class to rebind.
     */
    private boolean onChangeModelMasterUserProfileImage(androidx.lifecycle.MutableLiveData<byte[]> ModelMasterUserProfileImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMasterUserProfileName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMasterUserProfileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAddUserEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAddUserEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMaxProfiles(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelMaxProfiles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOccupiedProfiles(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelOccupiedProfiles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasErrors(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelHasErrors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem> ModelItems, int fieldId) {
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
        // Taking and clearing the mask under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<byte[]> modelMasterUserProfileImage = null;
        byte[] modelMasterUserProfileImageGetValueByteArray = null;
        boolean userInfoVisibility = false;
        java.lang.Integer modelMaxProfilesGetValueInt = null;
        com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel model = mModel;
        java.lang.String vehicleProfileCountAndroidStringVehicleProfileListPossibleUsersModelMaxProfilesGetValueModelOccupiedProfilesGetValue = null;
        java.lang.String modelMasterUserProfileNameGetValue = null;
        boolean modelAddUserEnabledGetValueBoolean = false;
        java.lang.Boolean modelIsLoadingGetValue = null;
        boolean modelIsLoadingGetValueBoolean = false;
        boolean modelIsLoadingNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelMaxProfiles = null;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem> modelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMasterUserProfileName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelHasErrors = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsLoading = null;
        java.lang.Boolean modelHasErrorsGetValue = null;
        java.lang.Integer modelOccupiedProfilesGetValueInt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelOccupiedProfiles = null;
        java.lang.Boolean modelAddUserEnabledGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelAddUserEnabled = null;

        // 0x3ff covers bits 0 to 9, the eight LiveData bits plus the model and full-invalidation
        // bits.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is image bit 0x1 plus model bit 0x100 plus invalidation bit 0x200, so the
            // image is re-read when its LiveData changes, the model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.masterUserProfileImage
                        modelMasterUserProfileImage = model.getMasterUserProfileImage();
                    }
                    // Re-points observer id 0 at the current LiveData, or detaches it when the
                    // model is null, so later changes arrive as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, modelMasterUserProfileImage);


                    if (modelMasterUserProfileImage != null) {
                        // read model.masterUserProfileImage.getValue()
                        modelMasterUserProfileImageGetValueByteArray = modelMasterUserProfileImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (model != null) {
                        // read model.masterUserProfileName
                        modelMasterUserProfileName = model.getMasterUserProfileName();
                    }
                    updateLiveDataRegistration(1, modelMasterUserProfileName);


                    if (modelMasterUserProfileName != null) {
                        // read model.masterUserProfileName.getValue()
                        modelMasterUserProfileNameGetValue = modelMasterUserProfileName.getValue();
                    }
            }
            // With a null model or value, safeUnbox yields false and the add button ends up
            // disabled.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (model != null) {
                        // read model.addUserEnabled
                        modelAddUserEnabled = model.getAddUserEnabled();
                    }
                    updateLiveDataRegistration(2, modelAddUserEnabled);


                    if (modelAddUserEnabled != null) {
                        // read model.addUserEnabled.getValue()
                        modelAddUserEnabledGetValue = modelAddUserEnabled.getValue();
                    }


                    // read safeUnbox(model.addUserEnabled.getValue())
                    modelAddUserEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelAddUserEnabledGetValue);
            }
            // Max and occupied counts share one group (0x8 plus 0x10 plus 0x300) because one
            // formatted string uses both.
            if ((dirtyFlags & 0x318L) != 0) {

                    if (model != null) {
                        // read model.maxProfiles
                        modelMaxProfiles = model.getMaxProfiles();
                        // read model.occupiedProfiles
                        modelOccupiedProfiles = model.getOccupiedProfiles();
                    }
                    updateLiveDataRegistration(3, modelMaxProfiles);
                    updateLiveDataRegistration(4, modelOccupiedProfiles);


                    if (modelMaxProfiles != null) {
                        // read model.maxProfiles.getValue()
                        modelMaxProfilesGetValueInt = modelMaxProfiles.getValue();
                    }
                    if (modelOccupiedProfiles != null) {
                        // read model.occupiedProfiles.getValue()
                        modelOccupiedProfilesGetValueInt = modelOccupiedProfiles.getValue();
                    }


                    // read @string/vehicle_profile_list_possible_users
                    vehicleProfileCountAndroidStringVehicleProfileListPossibleUsersModelMaxProfilesGetValueModelOccupiedProfilesGetValue = vehicleProfileCount.getResources().getString(R.string.vehicle_profile_list_possible_users, modelOccupiedProfilesGetValueInt, modelMaxProfilesGetValueInt);
            }
            // 0x360 includes the hasErrors bit 0x20 as well as isLoading 0x40, because the
            // user-info visibility depends on both.
            if ((dirtyFlags & 0x360L) != 0) {

                    if (model != null) {
                        // read model.isLoading
                        modelIsLoading = model.isLoading();
                    }
                    updateLiveDataRegistration(6, modelIsLoading);


                    if (modelIsLoading != null) {
                        // read model.isLoading.getValue()
                        modelIsLoadingGetValue = modelIsLoading.getValue();
                    }


                    // read safeUnbox(model.isLoading.getValue())
                    modelIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLoadingGetValue);
                    // read !(model.isLoading.getValue())
                    modelIsLoadingNot = !modelIsLoadingGetValueBoolean;
                // Records which side of the visibility condition applies in the local copy only:
                // bit 0x800 when not loading, so hasErrors must be read, and bit 0x400 when
                // loading.
                if((dirtyFlags & 0x360L) != 0) {
                    if(modelIsLoadingNot) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateLiveDataRegistration(7, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
        }

        // hasErrors is read and its observer re-registered only when not loading; while loading
        // its value cannot affect visibility.
        if ((dirtyFlags & 0x800L) != 0) {

                if (model != null) {
                    // read model.hasErrors
                    modelHasErrors = model.getHasErrors();
                }
                updateLiveDataRegistration(5, modelHasErrors);


                if (modelHasErrors != null) {
                    // read model.hasErrors.getValue()
                    modelHasErrorsGetValue = modelHasErrors.getValue();
                }


                // read !safeUnbox(model.hasErrors.getValue())
                userInfoVisibility = !androidx.databinding.ViewDataBinding.safeUnbox(modelHasErrorsGetValue);
        }
        // user info is shown only while not loading and without errors
        if ((dirtyFlags & 0x360L) == 0 || !modelIsLoadingNot) {
            // When the 0x360 group is clean, the scroll container's visibility is not applied
            // anyway, so forcing false there has no visible effect.
            userInfoVisibility = false;
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.addNewVehicleProfile.setEnabled(modelAddUserEnabledGetValueBoolean);
        }
        // Listeners are attached only on full invalidation, not on model changes, because the
        // click callbacks read mModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.addNewVehicleProfile, mCallback66);
            this.itemAmountOfUserInfo.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x360L) != 0) {
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(userInfoVisibility));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The byte array is null when the model or its LiveData is null; that null is passed
            // on to the image helper as is.
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.loadImageFromBytes(this.profileImageLocalProfile, modelMasterUserProfileImageGetValueByteArray);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.profileName.setText(modelMasterUserProfileNameGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // 0x340 leaves out the hasErrors bit because the spinner depends on isLoading alone:
            // loading true shows it, false or null hides it.
            this.progressInitial.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelIsLoadingGetValueBoolean));
        }
        if ((dirtyFlags & 0x318L) != 0) {
            this.vehicleProfileCount.setText(vehicleProfileCountAndroidStringVehicleProfileListPossibleUsersModelMaxProfilesGetValueModelOccupiedProfilesGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The list is passed as the live list object itself, not its current value.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.vehicleUsersList, modelItems);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids are the ones given when mCallback65 (1) and mCallback66 (2) were created.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onAmountOfUserInfoClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onAddNewUserClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.masterUserProfileImage
        flag 1 (0x2L): model.masterUserProfileName
        flag 2 (0x4L): model.addUserEnabled
        flag 3 (0x8L): model.maxProfiles
        flag 4 (0x10L): model.occupiedProfiles
        flag 5 (0x20L): model.hasErrors
        flag 6 (0x40L): model.isLoading
        flag 7 (0x80L): model.items
        flag 8 (0x100L): model
        flag 9 (0x200L): null
        flag 10 (0x400L): model.isLoading is true
        flag 11 (0x800L): model.isLoading is false
    flag mapping end*/
}
