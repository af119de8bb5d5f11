/*
 * Binds the views of a trailer-parameter settings screen to an OvnTrailerParametersViewModel,
 * using a bitmask of dirty flags. Each observed LiveData slot (speed, axle, total weight,
 * save-in-progress, dimensions validity) has its own bit in mDirtyFlags, and the view-model
 * reference has one too. setViewModel, invalidateAll and the change callbacks set these bits and
 * request a rebind. executeBindings then reads a snapshot of the bits and refreshes only the views
 * whose inputs changed. Three included layouts share the same view model and lifecycle owner, and
 * each pass ends by rebinding them. Clicks on the axle value, the speed value and the reset button
 * come back through numbered callbacks into _internalCallbackOnClick, which forwards them to the
 * view model.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

/**
 * Implements the click-listener callback interface so the three listener objects built in the
 * constructor can report clicks here, told apart by source id.
 */
public class FragmentTrailerParametersBindingImpl extends FragmentTrailerParametersBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included and which binding-array slots they land in; mapBindings
     * uses it to create the nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that are found by id rather than by binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 25 matches the size of the bindings array passed to mapBindings, covering
        // indices 0 through 24.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Under the root (index 0), the two trailer image layouts become bindings[9] and
        // bindings[10]. Inside index 2, the dimension layout becomes bindings[11].
        sIncludes.setIncludes(0, 
            new String[] {"ovn_v2_trailer_image", "ovn_v3_trailer_image"},
            new int[] {9, 10},
            new int[] {com.ixtatia.ris.enterprise.core.R.layout.ovn_v2_trailer_image,
                com.ixtatia.ris.enterprise.core.R.layout.ovn_v3_trailer_image});
        sIncludes.setIncludes(2, 
            new String[] {"layout_ovn_trailer_dimensions"},
            new int[] {11},
            new int[] {com.ixtatia.ris.enterprise.core.R.layout.layout_ovn_trailer_dimensions});
        // Slots 8 and 12 to 24 are filled from this table; the remaining low indices are views
        // located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.vehicle_parameter_synchronisation_disclaimer, 8);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.button_cancel, 12);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.title, 13);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.ovn_shadow_top, 14);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.scroll_dimension, 15);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.tv_ovn_dimension_title, 16);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.dimension_title_divider, 17);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.tv_total_weight_description, 18);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.tv_technical_properties_title, 19);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.technical_properties_divider, 20);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.tv_axles_label, 21);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.axle_divider, 22);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.tv_speed_label, 23);
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.bottom_shadow, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Listener for the axle value text, created with source id 1. mCallback7 uses id 2 (speed
     * value) and mCallback8 uses id 3 (reset button).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the inflated hierarchy once and fills a 25-slot array of views and
     * included bindings, which the private constructor hands to the superclass.
     */
    public FragmentTrailerParametersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentTrailerParametersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local field slots, matching ids 0 to 7 in
        // onFieldChange. Each cast must line up with the index layout set up in sIncludes and
        // sViewsWithIds, or construction fails with a ClassCastException.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[6]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[1]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[12]
            , (com.ixtatia.ris.enterprise.core.databinding.OvnV2TrailerImageBinding) bindings[9]
            , (com.ixtatia.ris.enterprise.core.databinding.OvnV3TrailerImageBinding) bindings[10]
            , (android.view.View) bindings[17]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[7]
            , (android.view.View) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.view.View) bindings[20]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[21]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[16]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[23]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[19]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[18]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (com.ixtatia.ris.enterprise.core.databinding.LayoutOvnTrailerDimensionsBinding) bindings[11]
            );
        // Temporarily marks every bit dirty. invalidateAll at the end of the constructor then
        // replaces this with the full-refresh bit 0x200.
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate these bound views.
        this.btnReset.setTag(null);
        this.btnSave.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.clOvnTrailer);
        setContainedBinding(this.clOvnV3Trailer);
        this.loadingBarSave.setTag(null);
        // The inner constraint layout at index 2 holds the dimension include and is kept here so
        // its tag can be cleared.
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.trailerSettingsLayout.setTag(null);
        this.tvAxleValue.setTag(null);
        this.tvSpeedValue.setTag(null);
        this.tvTotalWeightLabel.setTag(null);
        setContainedBinding(this.viewOvnTrailerDimensions);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 2);
        // Queues the first bind. Nothing is read from the view model until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x200 is set, but every view-model mask in executeBindings (0x3cb, 0x301,
                // 0x302, 0x308, 0x300, 0x340, 0x382, 0x380) contains 0x200. So this one bit forces
                // a full refresh and also reattaches the click listeners.
                mDirtyFlags = 0x200L;
        }
        // Included bindings keep their own dirty flags, so each must be invalidated separately.
        clOvnTrailer.invalidateAll();
        clOvnV3Trailer.invalidateAll();
        viewOvnTrailerDimensions.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the three included bindings still has dirty
     * flags. Its own flags are checked under the same lock that guards writes to mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clOvnTrailer.hasPendingBindings()) {
            return true;
        }
        if (clOvnV3Trailer.hasPendingBindings()) {
            return true;
        }
        if (viewOvnTrailerDimensions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id; any other id returns false and changes nothing. A
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every view-model mask, so the next pass re-reads every LiveData and
            // moves the observers to the new instance. A null view model is accepted: texts become
            // null, flags read as false, the V2 image shows and the V3 image is hidden.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass rather than binding inline, so several setter calls in a row can share
        // one executeBindings run.
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included bindings as well, because LiveData observation in each
     * binding runs only once that binding has a lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clOvnTrailer.setLifecycleOwner(lifecycleOwner);
        clOvnV3Trailer.setLifecycleOwner(lifecycleOwner);
        viewOvnTrailerDimensions.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification from an observed slot to its handler. Slot numbers are the
     * first arguments of updateLiveDataRegistration in executeBindings. Unknown slots return
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOvnSpeedValue((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTrailerSaveInProgress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeClOvnTrailer((com.ixtatia.ris.enterprise.core.databinding.OvnV2TrailerImageBinding) object, fieldId);
            case 3 :
                return onChangeViewModelOvnAxleValue((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeClOvnV3Trailer((com.ixtatia.ris.enterprise.core.databinding.OvnV3TrailerImageBinding) object, fieldId);
            case 5 :
                return onChangeViewOvnTrailerDimensions((com.ixtatia.ris.enterprise.core.databinding.LayoutOvnTrailerDimensionsBinding) object, fieldId);
            case 6 :
                return onChangeViewModelTotalWeight((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsDimensionsValid((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOvnSpeedValue(NonNullableLiveData<String> ViewModelOvnSpeedValue, int fieldId) {
        // Only a whole-value change (BR._all, the id that LiveData observers report) sets the bit.
        // The other seven handlers follow the same pattern with bits 0x2 to 0x80.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTrailerSaveInProgress(NonNullableLiveData<Boolean> ViewModelIsTrailerSaveInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClOvnTrailer(OvnV2TrailerImageBinding ClOvnTrailer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOvnAxleValue(NonNullableLiveData<String> ViewModelOvnAxleValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClOvnV3Trailer(OvnV3TrailerImageBinding ClOvnV3Trailer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewOvnTrailerDimensions(LayoutOvnTrailerDimensionsBinding ViewOvnTrailerDimensions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalWeight(NonNullableLiveData<String> ViewModelTotalWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDimensionsValid(NonNullableLiveData<Boolean> ViewModelIsDimensionsValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each pass takes a snapshot of the dirty bits and clears them, then computes values for each
     * group whose mask is hit, pushes those values to the views, and finally lets the included
     * bindings run their own passes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change that arrives mid-pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOvnSpeedValueGetValue = null;
        java.lang.String viewModelOvnAxleValueGetValue = null;
        java.lang.String viewModelTotalWeightGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsTrailerSaveInProgress = null;
        java.lang.Boolean viewModelIsTrailerSaveInProgressGetValue = null;
        boolean notViewModelIsTrailerSaveInProgressGetValue = false;
        boolean btnResetEnabled = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelOvnSpeedValue = null;
        boolean viewModelIsTrailerSaveInProgressGetValue1 = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelTotalWeight = null;
        boolean viewModelIsTrailerV3Enabled = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> viewModelOvnAxleValue = null;
        boolean btnSaveEnabled = false;
        com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel viewModel = mViewModel;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsDimensionsValid = null;
        int btnSaveTextColor = 0;
        int clOvnTrailerVisibility = 0;
        int clOvnV3TrailerVisibility = 0;
        java.lang.Boolean viewModelIsDimensionsValidGetValue1 = null;
        boolean viewModelIsDimensionsValidGetValue = false;

        // 0x3cb covers the view-model inputs this binding reads itself. The included-binding bits
        // 0x4, 0x10 and 0x20 are left out because those bindings refresh themselves.
        if ((dirtyFlags & 0x3cbL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ovnSpeedValue
                    viewModelOvnSpeedValue = viewModel.getOvnSpeedValue();
                }
                // Points slot 0's observer at the current LiveData, or removes it when the view
                // model is null, so later speed changes arrive as bit 0x1.
                updateLiveDataRegistration(0, viewModelOvnSpeedValue);


                if (viewModelOvnSpeedValue != null) {
                    // read viewModel.ovnSpeedValue.value
                    viewModelOvnSpeedValueGetValue = viewModelOvnSpeedValue.getValue();
                }
            }
            // A change to bit 0x2 alone is enough to refresh the reset button and the spinner;
            // 0x300 adds view-model replacement and full refresh.
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTrailerSaveInProgress
                    viewModelIsTrailerSaveInProgress = viewModel.isTrailerSaveInProgress();
                }
                updateLiveDataRegistration(1, viewModelIsTrailerSaveInProgress);


                if (viewModelIsTrailerSaveInProgress != null) {
                    // read viewModel.isTrailerSaveInProgress.value
                    viewModelIsTrailerSaveInProgressGetValue = viewModelIsTrailerSaveInProgress.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value counts as not saving.
                viewModelIsTrailerSaveInProgressGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTrailerSaveInProgressGetValue);


                // read !viewModel.isTrailerSaveInProgress.value
                notViewModelIsTrailerSaveInProgressGetValue = !viewModelIsTrailerSaveInProgressGetValue1;
                // The reset button stays enabled only while no save is running.
                btnResetEnabled = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(notViewModelIsTrailerSaveInProgressGetValue));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ovnAxleValue
                    viewModelOvnAxleValue = viewModel.getOvnAxleValue();
                }
                updateLiveDataRegistration(3, viewModelOvnAxleValue);


                if (viewModelOvnAxleValue != null) {
                    // read viewModel.ovnAxleValue.value
                    viewModelOvnAxleValueGetValue = viewModelOvnAxleValue.getValue();
                }
            }
            // isTrailerV3Enabled is a plain method, not LiveData, so it is re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTrailerV3Enabled()
                    viewModelIsTrailerV3Enabled = viewModel.isTrailerV3Enabled();
                }
                // Records in the local copy of the flags which branch was taken. The two
                // visibility values below depend only on viewModelIsTrailerV3Enabled.
                if((dirtyFlags & 0x300L) != 0) {
                    if(viewModelIsTrailerV3Enabled) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.isTrailerV3Enabled() ? View.GONE : View.VISIBLE
                clOvnTrailerVisibility = ((viewModelIsTrailerV3Enabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read viewModel.isTrailerV3Enabled() ? View.VISIBLE : View.GONE
                clOvnV3TrailerVisibility = ((viewModelIsTrailerV3Enabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x40 alone refreshes the total weight label without touching the other groups.
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalWeight
                    viewModelTotalWeight = viewModel.getTotalWeight();
                }
                updateLiveDataRegistration(6, viewModelTotalWeight);


                if (viewModelTotalWeight != null) {
                    // read viewModel.totalWeight.value
                    viewModelTotalWeightGetValue = viewModelTotalWeight.getValue();
                }
            }
            // Runs when validity changes (0x80) and also when save-in-progress changes (0x2),
            // because the save button's enabled state depends on both.
            if ((dirtyFlags & 0x382L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDimensionsValid
                    viewModelIsDimensionsValid = viewModel.isDimensionsValid();
                }
                updateLiveDataRegistration(7, viewModelIsDimensionsValid);


                if (viewModelIsDimensionsValid != null) {
                    // read viewModel.isDimensionsValid.value
                    viewModelIsDimensionsValidGetValue1 = viewModelIsDimensionsValid.getValue();
                }
                viewModelIsDimensionsValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDimensionsValidGetValue1);
                // Bits 0x8000 and 0x4000 record which validity branch the colour choice takes.
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelIsDimensionsValidGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Bits 0x20000 and 0x10000 record the validity branch for the enabled state.
                // 0x20000 (valid) triggers the extra save-in-progress read below.
                if((dirtyFlags & 0x382L) != 0) {
                    if(viewModelIsDimensionsValidGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // The colour depends only on validity, so a save-in-progress change alone (0x2)
                // does not recompute it. Valid gives blue, otherwise grey, resolved through the
                // button's resources.
                if((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.isDimensionsValid.value ? @color/blue : @color/grey
                    btnSaveTextColor = getColorFromResource(btnSave, ((viewModelIsDimensionsValidGetValue) ? (com.ixtatia.ris.enterprise.core.R.color.blue) : (com.ixtatia.ris.enterprise.core.R.color.grey)));
                }
            }
        }
        // Needed when validity changed but save-in-progress did not. With only bit 0x80 dirty, the
        // 0x302 group was skipped, so the negated save flag would still hold its default false.
        // Example: validity flips to true while no save runs; this block reads false and negates
        // it to true, and the save button becomes enabled.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTrailerSaveInProgress
                    viewModelIsTrailerSaveInProgress = viewModel.isTrailerSaveInProgress();
                }
                updateLiveDataRegistration(1, viewModelIsTrailerSaveInProgress);


                if (viewModelIsTrailerSaveInProgress != null) {
                    // read viewModel.isTrailerSaveInProgress.value
                    viewModelIsTrailerSaveInProgressGetValue = viewModelIsTrailerSaveInProgress.getValue();
                }
                viewModelIsTrailerSaveInProgressGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTrailerSaveInProgressGetValue);


                // read !viewModel.isTrailerSaveInProgress.value
                notViewModelIsTrailerSaveInProgressGetValue = !viewModelIsTrailerSaveInProgressGetValue1;
        }

        // Save is enabled only when dimensions are valid and no save is running. Invalid
        // dimensions give false without consulting the save state.
        if ((dirtyFlags & 0x382L) != 0) {

                // read viewModel.isDimensionsValid.value ? !viewModel.isTrailerSaveInProgress.value : false
                btnSaveEnabled = ((viewModelIsDimensionsValidGetValue) ? (notViewModelIsTrailerSaveInProgressGetValue) : (false));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.btnReset.setEnabled(btnResetEnabled);
            // The spinner's visibility follows the unboxed save flag; the boolean-to-visibility
            // mapping lives in the conversion helper.
            this.loadingBarSave.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsTrailerSaveInProgressGetValue1));
        }
        // Listeners are attached only on full refreshes, such as the one the constructor queues,
        // not on every data change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnReset.setOnClickListener(mCallback8);
            this.tvAxleValue.setOnClickListener(mCallback6);
            this.tvSpeedValue.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x382L) != 0) {

            this.btnSave.setEnabled(btnSaveEnabled);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.btnSave.setTextColor(btnSaveTextColor);
        }
        // Exactly one trailer image layout is visible at a time: with V3 enabled the V3 image
        // shows and the other is hidden. Both image bindings and the dimension binding receive the
        // same view model.
        if ((dirtyFlags & 0x300L) != 0) {

            this.clOvnTrailer.getRoot().setVisibility(clOvnTrailerVisibility);
            this.clOvnTrailer.setViewModel(viewModel);
            this.clOvnV3Trailer.getRoot().setVisibility(clOvnV3TrailerVisibility);
            this.clOvnV3Trailer.setViewModel(viewModel);
            // The synchronisation disclaimer is shown exactly when the V3 image is.
            this.vehicleParameterSynchronisationDisclaimer.setVisibility(clOvnV3TrailerVisibility);
            this.viewOvnTrailerDimensions.setViewModelDimension(viewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAxleValue, viewModelOvnAxleValueGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeedValue, viewModelOvnSpeedValueGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalWeightLabel, viewModelTotalWeightGetValue);
        }
        // The included bindings run their pending passes after they have been handed the view
        // model above, so they bind against the current instance.
        executeBindingsOn(clOvnTrailer);
        executeBindingsOn(clOvnV3Trailer);
        executeBindingsOn(viewOvnTrailerDimensions);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given to each listener in the constructor: 1 is the axle
        // value, 2 the speed value and 3 the reset button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Clicks that arrive while no view model is set are ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAxlePickerClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSpeedPickerClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // This call does not check save state; the reset button is disabled while
                    // saving through btnResetEnabled instead.
                    viewModel.onResetClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
