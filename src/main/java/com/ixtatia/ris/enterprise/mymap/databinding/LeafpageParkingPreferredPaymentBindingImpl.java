/*
 * Connects the preferred-payment page layout to its view model and routes clicks on its two
 * buttons back to that model. Dirty bits 0x1, 0x2 and 0x4 track update data in progress,
 * enableSave and saveInProgress. Bit 0x8 tracks the view model and 0x10 a full refresh.
 * executeBindings takes and clears these bits under synchronized(this), then recomputes only the
 * affected views. The Save button is enabled only when no save is running and enableSave is true,
 * and enableSave is read only in that case. The two click listeners carry source ids 1 and 2,
 * which _internalCallbackOnClick uses to choose the view-model method to call.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class LeafpageParkingPreferredPaymentBindingImpl extends LeafpageParkingPreferredPaymentBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 10 are views found by id. Slots 0 to 3 are tagged views with bound values:
        // the root in slot 0, btnSave in 1, btnManagePayment in 2 and the spinner in 3.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.view_title_divider, 5);
        sViewsWithIds.put(R.id.textview_parking_disclaimer, 6);
        sViewsWithIds.put(R.id.img_payment_method_divider, 7);
        sViewsWithIds.put(R.id.textview_payment_method_title, 8);
        sViewsWithIds.put(R.id.view_method_title_divider, 9);
        sViewsWithIds.put(R.id.rl_preferred_payment_container, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback63;

    public LeafpageParkingPreferredPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots run from 0 to 10, so the array holds 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LeafpageParkingPreferredPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[2]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[6]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that mapBindings used to find slots 0 to 3.
        this.btnManagePayment.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the Save button and id 2 to the manage-payment button, matching
        // the cases in _internalCallbackOnClick.
        mCallback63 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask, including the 0x10-only check that attaches the click
                // listeners.
                mDirtyFlags = 0x10L;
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

    /**
     * Only BR.viewModel is accepted; other ids return false, and an object of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment.ParkingPreferredPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment.ParkingPreferredPaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread every LiveData from the new view model, or drop
            // all observers if it is null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is update data in progress, slot 1 is enableSave and slot 2 is saveInProgress,
     * matching the updateLiveDataRegistration calls.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUpdateDataInProgress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEnableSave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSaveInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets the bit and asks for a rebind; other fieldIds return false.
     */
    private boolean onChangeViewModelIsUpdateDataInProgress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsUpdateDataInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls inside mask 0x1e, so a change here reruns the saveInProgress branch that
     * decides whether enableSave is read.
     */
    private boolean onChangeViewModelEnableSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing the flags inside the lock keeps changes that arrive during the pass for the next
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsUpdateDataInProgressGetBoolean = false;
        boolean viewModelIsUpdateDataInProgressGetBooleanInvViewModelIsUpdateD = false;
        boolean viewModelSaveInProgressGetBooleanInvViewModelSaveInProgressGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSaveInProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableSave = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsUpdateDataInProgress = null;
        boolean viewModelSaveInProgressGetBoolean = false;
        boolean viewModelEnableSaveGet = false;
        boolean viewModelEnableSaveGetBoolean = false;
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment.ParkingPreferredPaymentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bit 0x1 plus 0x8 and 0x10. The inverted value enables the manage button, and
            // the plain value drives the spinner.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isUpdateDataInProgress
                        viewModelIsUpdateDataInProgress = viewModel.isUpdateDataInProgress();
                    }
                    // Runs even with a null LiveData, so the old model's observer is removed.
                    updateLiveDataRegistration(0, viewModelIsUpdateDataInProgress);


                    if (viewModelIsUpdateDataInProgress != null) {
                        // read viewModel.isUpdateDataInProgress.getValue()
                        viewModelIsUpdateDataInProgressGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUpdateDataInProgress.getValue());
                    }


                    // read !viewModel.isUpdateDataInProgress.getValue()
                    viewModelIsUpdateDataInProgressGetBooleanInvViewModelIsUpdateD = !viewModelIsUpdateDataInProgressGetBoolean;
            }
            // 0x1e is bits 0x2, 0x4, 0x8 and 0x10, so a change to either enableSave or
            // saveInProgress rereads saveInProgress. Bit 0x20 or 0x40 is then set in the local
            // copy to record which case holds.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.saveInProgress
                        viewModelSaveInProgress = viewModel.getSaveInProgress();
                    }
                    updateLiveDataRegistration(2, viewModelSaveInProgress);


                    if (viewModelSaveInProgress != null) {
                        // read viewModel.saveInProgress.getValue()
                        viewModelSaveInProgressGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveInProgress.getValue());
                    }
                if((dirtyFlags & 0x1eL) != 0) {
                    if(viewModelSaveInProgressGetBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !viewModel.saveInProgress.getValue()
                    viewModelSaveInProgressGetBooleanInvViewModelSaveInProgressGet = !viewModelSaveInProgressGetBoolean;
            }
        }

        // enableSave is read and observed only when no save is running (0x40). For example, bit
        // 0x2 set with saveInProgress false gives 0x40, so enableSave is read: true enables Save.
        // With saveInProgress true, this block is skipped and Save stays disabled.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enableSave
                    viewModelEnableSave = viewModel.getEnableSave();
                }
                updateLiveDataRegistration(1, viewModelEnableSave);


                if (viewModelEnableSave != null) {
                    // read viewModel.enableSave.getValue()
                    viewModelEnableSaveGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableSave.getValue());
                }
        }

        // If a save is running, the value is false whatever enableSave holds; otherwise it is
        // enableSave's unboxed value, with null treated as false.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read !viewModel.saveInProgress.getValue() ? viewModel.enableSave.getValue() : false
                viewModelEnableSaveGet = ((viewModelSaveInProgressGetBooleanInvViewModelSaveInProgressGet) ? (viewModelEnableSaveGetBoolean) : (false));
        }
        // The manage-payment button is disabled while data is updating, which is also while the
        // spinner is driven to show.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnManagePayment.setEnabled(viewModelIsUpdateDataInProgressGetBooleanInvViewModelIsUpdateD);
            this.mboundView3.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsUpdateDataInProgressGetBoolean));
        }
        // Only a full refresh attaches the listeners, so they are set once after construction, not
        // on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnManagePayment.setOnClickListener(mCallback64);
            this.btnSave.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.btnSave.setEnabled(viewModelEnableSaveGet);
        }
        // 0x1c is bit 0x4 plus 0x8 and 0x10, so the processing state follows saveInProgress alone.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnSave.setIsProcessing(viewModelSaveInProgressGetBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 calls onSaveClicked and
        // 2 calls onManageAccessClicked. Unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment.ParkingPreferredPaymentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that happens before a view model is set is ignored instead of throwing,
                // and the local copy keeps the check and the call on the same instance.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSaveClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment.ParkingPreferredPaymentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The manage-payment button calls onManageAccessClicked on the view model.
                    viewModel.onManageAccessClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
