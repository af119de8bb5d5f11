/*
 * Binds a license-plate dialog layout to a LicensePlateEditViewModel and shows or hides the
 * progress spinner from the view model's in-progress LiveData. The constructor collects the
 * layout's views into an indexed array, passes them to the superclass, and then marks everything
 * dirty so that the first pass runs. Setting the view model, or a change in the observed LiveData,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and applies them, and the methods only touch the flags inside blocks synchronized on this.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.shared.BR;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public class DialogLicensePlateErrorBindingImpl extends DialogLicensePlateErrorBinding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 (the root) and 1 (the spinner) are
     * left out because those views carry binding tags, which the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.license_subtitle, 2);
        sViewsWithIds.put(R.id.textInputLayout, 3);
        sViewsWithIds.put(R.id.edt_license_plate, 4);
        sViewsWithIds.put(R.id.license_plate_error_message, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogLicensePlateErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 6-slot array, indices 0 to 5, from the id
        // table and the binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogLicensePlateErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the in-progress LiveData, is
        // watched. Each cast must match the slot that view was given, for example the edit text at
        // 4 and the error caption at 5.
        super(bindingComponent, root, 1
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that let mapBindings find these views are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.progressSpinner.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the spinner reflects the view model even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone is enough to force a full pass, because executeBindings tests the
                // mask 0x7, which covers all three flags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable id accepted; any other id returns false. A value of
        // the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.features.parking.LicensePlateEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.features.parking.LicensePlateEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 is set after the field is assigned, so the pass that follows reads the new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot registered by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelUpdateLicenseOperationInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateLicenseOperationInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUpdateLicenseOperationInProgress, int fieldId) {
        // Only a change reported as BR._all sets flag 0 and returns true, which leads to a rebind;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelUpdateLicenseOperationInProgressGetValue = null;
        boolean viewModelUpdateLicenseOperationInProgressValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUpdateLicenseOperationInProgress = null;
        com.ixtatia.ris.enterprise.mymap.features.parking.LicensePlateEditViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.updateLicenseOperationInProgress
                    viewModelUpdateLicenseOperationInProgress = viewModel.getUpdateLicenseOperationInProgress();
                }
                // Slot 0 is re-registered on every pass, so replacing the view model moves
                // observation to the new LiveData; with a null view model, null is registered.
                updateLiveDataRegistration(0, viewModelUpdateLicenseOperationInProgress);


                if (viewModelUpdateLicenseOperationInProgress != null) {
                    // read viewModel.updateLicenseOperationInProgress.getValue()
                    viewModelUpdateLicenseOperationInProgressGetValue = viewModelUpdateLicenseOperationInProgress.getValue();
                }


                // a missing value counts as false
                if (viewModelUpdateLicenseOperationInProgressGetValue != null) {
                    viewModelUpdateLicenseOperationInProgressValue = viewModelUpdateLicenseOperationInProgressGetValue;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, no LiveData, or a null value, the boolean passed is false; a
            // value of true passes true.
            this.progressSpinner.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelUpdateLicenseOperationInProgressValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updateLicenseOperationInProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
