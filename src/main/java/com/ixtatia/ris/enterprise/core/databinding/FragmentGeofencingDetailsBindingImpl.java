/*
 * Binds a GeofencingDetailViewModel to the geofencing details screen. It observes the view model's
 * isDeleting, readOnlyFeatureAvailability and geofenceItem LiveData plus the current
 * GeofenceViewItem, and pushes their values into the delete and edit buttons, the loading spinner
 * and the two included bindings. Change callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and reruns just the blocks whose mask
 * overlaps them. Bit 0x80 marks a full refresh and is part of every mask, while 0x40 marks a new
 * view model. Clicks on the two buttons return through _internalCallbackOnClick, which forwards
 * them to the view model.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.BR;

public class FragmentGeofencingDetailsBindingImpl extends FragmentGeofencingDetailsBinding implements com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Index 0, the root, includes layout_title_bar at binding index 4 and
        // item_geofencing_fence at index 5; the array size 7 matches the view count given to
        // mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar", "item_geofencing_fence"},
            new int[] {4, 5},
            new int[] {com.ixtatia.ris.enterprise.core.R.layout.layout_title_bar,
                com.ixtatia.ris.enterprise.core.R.layout.item_geofencing_fence});
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is found by its id and stored at index 6; the constructor reads the two
        // buttons and the spinner from indices 1 to 3.
        sViewsWithIds.put(com.ixtatia.ris.enterprise.core.R.id.divider, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGeofencingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the view tree, and the private constructor casts
        // each slot to its field's type, so these indices must agree with sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGeofencingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching local field ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.divider.MBDivider) bindings[6]
            , (com.ixtatia.ris.enterprise.core.databinding.ItemGeofencingFenceBinding) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner) bindings[3]
            , (com.ixtatia.ris.enterprise.core.databinding.LayoutTitleBarBinding) bindings[4]
            );
        // Resets the tags of the views bound at indices 0 to 3, then sets the root tag so the
        // binding can be found again from its root view.
        this.btnDeleteArea.setTag(null);
        this.btnEditArea.setTag(null);
        setContainedBinding(this.fence);
        this.loadingSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback34 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x80 and schedules the first pass, which runs
        // every block and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 is part of every mask in executeBindings,
                // so any other bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so a full refresh also redraws the title bar
        // and the fence item.
        titleBar.invalidateAll();
        fence.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding has unprocessed bits or either included binding still has
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (fence.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false so the caller
        // knows nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencingdetails.GeofencingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencingdetails.GeofencingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask, so the next pass reads all three LiveData from the new view
            // model, moves each registration to them and passes the view model to the title bar.
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of the @Bindable viewModel property on this binding see the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registrations follow this lifecycle owner; forwarding it makes the included
        // bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        fence.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit: 0 item 0x1, 1 fence 0x2, 2 title bar 0x4, 3
        // read-only availability 0x8, 4 geofenceItem LiveData 0x10, 5 isDeleting 0x20. Unknown ids
        // return false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGeofenceItemGetValue((com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem) object, fieldId);
            case 1 :
                return onChangeFence((com.ixtatia.ris.enterprise.core.databinding.ItemGeofencingFenceBinding) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.ixtatia.ris.enterprise.core.databinding.LayoutTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelReadOnlyFeatureAvailability((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelGeofenceItem((androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem>) object, fieldId);
            case 5 :
                return onChangeViewModelIsDeleting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGeofenceItemGetValue(com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem ViewModelGeofenceItemGetValue, int fieldId) {
        // Only a BR._all notification marks the item dirty; a change reported for a single
        // property id returns false and is ignored. The same rule holds in each handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFence(com.ixtatia.ris.enterprise.core.databinding.ItemGeofencingFenceBinding Fence, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixtatia.ris.enterprise.core.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReadOnlyFeatureAvailability(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelReadOnlyFeatureAvailability, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGeofenceItem(androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem> ViewModelGeofenceItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleting, int fieldId) {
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
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencingdetails.GeofencingDetailViewModel viewModel = mViewModel;
        boolean viewModelIsDeletingInverted = false;
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem viewModelGeofenceItemGetValue = null;
        boolean viewModelReadOnlyFeatureAvailabilityInverse = false;
        boolean viewModelIsDeletingGetValue = false;

        // 0xf9 is the union of the three read masks: 0xc8 (full, view model, read-only), 0xd1
        // (full, view model, geofenceItem LiveData, item) and 0xe0 (full, view model, isDeleting).
        // A pass with only 0x2 or 0x4 set skips every read.
        if ((dirtyFlags & 0xf9L) != 0) {
            if ((dirtyFlags & 0xc8L) != 0) {
                com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelReadOnlyFeatureAvailability = null;
                if (viewModel != null) {
                    // read viewModel.readOnlyFeatureAvailability
                    viewModelReadOnlyFeatureAvailability = viewModel.getReadOnlyFeatureAvailability();
                }
                // Registering slot 3 with the current LiveData replaces any earlier registration,
                // so the LiveData of a replaced view model no longer triggers updates here; with a
                // null view model the slot gets null.
                updateLiveDataRegistration(3, viewModelReadOnlyFeatureAvailability);

                // safeUnbox turns a null value into false, so a null view model or a null LiveData
                // value makes the inverse true.
                java.lang.Boolean viewModelReadOnlyFeatureAvailabilityGetValue = null;
                if (viewModelReadOnlyFeatureAvailability != null) {
                    // read viewModel.readOnlyFeatureAvailability.getValue()
                    viewModelReadOnlyFeatureAvailabilityGetValue = viewModelReadOnlyFeatureAvailability.getValue();
                }
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readOnlyFeatureAvailability.getValue()))
                viewModelReadOnlyFeatureAvailabilityInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelReadOnlyFeatureAvailabilityGetValue);
            }
            if ((dirtyFlags & 0xd1L) != 0) {
                androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofenceViewItem> viewModelGeofenceItem = null;
                if (viewModel != null) {
                    // read viewModel.geofenceItem
                    viewModelGeofenceItem = viewModel.getGeofenceItem();
                }
                updateLiveDataRegistration(4, viewModelGeofenceItem);

                if (viewModelGeofenceItem != null) {
                    // read viewModel.geofenceItem.getValue()
                    viewModelGeofenceItemGetValue = viewModelGeofenceItem.getValue();
                }
                // Slot 0 observes the item itself, so a BR._all change inside the current item
                // sets 0x1 and sends it to the fence again even though the LiveData did not
                // change.
                updateRegistration(0, viewModelGeofenceItemGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeleting = null;
                if (viewModel != null) {
                    // read viewModel.isDeleting
                    viewModelIsDeleting = viewModel.isDeleting();
                }
                updateLiveDataRegistration(5, viewModelIsDeleting);

                // Example: isDeleting set to true sets 0x20, and 0x20 & 0xe0 is non-zero, so this
                // block reads true and the inverted flag becomes false. The buttons are then
                // disabled and the spinner gets the visibility converted from true. 0x20 & 0xc8
                // and 0x20 & 0xd1 are zero, so button visibility and the fence item are left
                // alone.
                java.lang.Boolean viewModelIsDeletingValue = null;
                if (viewModelIsDeleting != null) {
                    // read viewModel.isDeleting.getValue()
                    viewModelIsDeletingValue = viewModelIsDeleting.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleting.getValue())
                viewModelIsDeletingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeletingValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeleting.getValue())))
                viewModelIsDeletingInverted = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelIsDeletingGetValue));
            }
        }
        // Listeners are attached only on a full refresh, because the callback objects are fixed in
        // the constructor and never change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnDeleteArea.setOnClickListener(mCallback33);
            this.btnEditArea.setOnClickListener(mCallback34);
        }
        // Uses the same mask as the read block, so these setters only run when the isDeleting
        // values were just computed rather than left at their false defaults.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.btnDeleteArea.setEnabled(viewModelIsDeletingInverted);
            this.btnEditArea.setEnabled(viewModelIsDeletingInverted);
            this.loadingSpinner.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsDeletingGetValue));
        }
        // Both buttons take their visibility from the inverse of readOnlyFeatureAvailability.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.btnDeleteArea.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelReadOnlyFeatureAvailabilityInverse));
            this.btnEditArea.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelReadOnlyFeatureAvailabilityInverse));
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            // A null item is passed on as is when the view model, its LiveData or its value is
            // null.
            this.fence.setItem(viewModelGeofenceItemGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Only a full refresh or a new view model re-sends it; changes inside the title bar
            // are handled by its own binding.
            this.titleBar.setViewModel(viewModel);
        }
        // Runs the included bindings after their variables were set above, so they bind the new
        // values in this same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(fence);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencingdetails.GeofencingDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The view model is read once into a local, so a concurrent setViewModel can't
                // change it between the null check and the call; a click with no view model does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDeleteFenceClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencingdetails.GeofencingDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEditAreaClicked();
                }
                break;
            }
        }
    }
    // Listeners
    private com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener mCallback34;
    private com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener mCallback33;
}
