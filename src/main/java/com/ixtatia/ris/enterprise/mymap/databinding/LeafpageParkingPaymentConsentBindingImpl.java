/*
 * Connects the parking payment consent page layout to its view model through Android data binding.
 * The constructor finds views by tag and id, passes the typed views to the superclass and calls
 * invalidateAll so that the first pass sets every value. Each of three observed LiveData values
 * owns one dirty bit: 0x1 for update data in progress, 0x2 for terms accepted and 0x4 for save in
 * progress. The view model owns 0x8 and a full refresh owns 0x10. Observers and setViewModel set
 * these bits under synchronized(this), and executeBindings takes and clears them, then updates
 * only the views whose inputs changed.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class LeafpageParkingPaymentConsentBindingImpl extends LeafpageParkingPaymentConsentBinding {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: slots 5 to 16 are views found by id, and slots
     * 0 to 4 are the tagged views with bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.title_divider, 6);
        sViewsWithIds.put(R.id.manage_access_title, 7);
        sViewsWithIds.put(R.id.manage_access_title_divider, 8);
        sViewsWithIds.put(R.id.rl_payment_consent_container, 9);
        sViewsWithIds.put(R.id.cl_bottom_view, 10);
        sViewsWithIds.put(R.id.tariff_divider, 11);
        sViewsWithIds.put(R.id.details_title, 12);
        sViewsWithIds.put(R.id.details_divider, 13);
        sViewsWithIds.put(R.id.details_text, 14);
        sViewsWithIds.put(R.id.txt_toc_title, 15);
        sViewsWithIds.put(R.id.txt_toc_disclaimer, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A loading spinner in slot 1 with no id of its own, so it is reachable only here; its
     * visibility follows the update-data-in-progress flag.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView1;

    public LeafpageParkingPaymentConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots run from 0 to 16, so 17 is the array size mapBindings must fill.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LeafpageParkingPaymentConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, which are ids 0 to 2 in onFieldChange and
        // updateLiveDataRegistration. The cast order must match the superclass constructor's
        // parameters, so each slot lands on the right field.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to locate slots 0 to 4, now that the views are
        // held in fields.
        this.imgTermsWarningIcon.setTag(null);
        this.manageAccessTitleDividerProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1];
        this.mboundView1.setTag(null);
        this.switchToc.setTag(null);
        // Stores this binding on the root view so the root can later be looked up for its binding.
        setRootTag(root);
        // Must run last, after every view field is assigned, because the rebind it schedules reads
        // those fields.
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-refresh bit, so a pass runs every branch. Because 0x10 is
     * part of the masks 0x19, 0x1a and 0x1c, all views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending bits are covered by the full refresh
                // anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, meaning executeBindings has not yet consumed
     * the changes.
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

    /**
     * Accepts only BR.viewModel and returns false for any other id, so callers can tell that the
     * variable does not belong to this layout. An object of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.paymentconsent.ParkingPaymentConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass then drops all three LiveData observers and shows every view
     * in its false state.
     */
    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.paymentconsent.ParkingPaymentConsentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every branch mask, so a new view model rereads all three LiveData
            // values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings. The result
     * tells the caller whether a rebind is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUpdateDataInProgress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTermsAccepted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSaveInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all marks bit 0x1 and asks for a rebind; any other fieldId is ignored.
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
     * Same pattern for slot 1, marking bit 0x2.
     */
    private boolean onChangeViewModelIsTermsAccepted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTermsAccepted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2, marking bit 0x4.
     */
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
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits and schedules another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsTermsAcceptedImgTermsWarningIconViewGoneViewVISIBLE = 0;
        int viewModelSaveInProgressSwitchTocVisibilityViewGONEViewVISIBLE = 0;
        int viewModelSaveInProgressManageAccessTitleDividerProgressViewGONEViewVISIBLE = 0;
        boolean viewModelIsUpdateDataInProgressGet = false;
        boolean viewModelIsTermsAcceptedGet = false;
        boolean viewModelSaveInProgressGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTermsAccepted = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSaveInProgress = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsUpdateDataInProgress = null;
        // Reads the view model once, so the whole pass uses the same instance even if setViewModel
        // runs meanwhile.
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.paymentconsent.ParkingPaymentConsentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is this value's own bit 0x1 plus the view-model bit 0x8 and the full bit 0x10.
            // For example, if only terms accepted changed (0x2), this branch is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isUpdateDataInProgress
                        viewModelIsUpdateDataInProgress = viewModel.isUpdateDataInProgress();
                    }
                    // Runs even when the LiveData is null, so that the observer on a previous view
                    // model's LiveData is removed and stops triggering this binding.
                    updateLiveDataRegistration(0, viewModelIsUpdateDataInProgress);


                    if (viewModelIsUpdateDataInProgress != null) {
                        // read viewModel.isUpdateDataInProgress.getValue()
                        viewModelIsUpdateDataInProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUpdateDataInProgress.getValue());
                    }
            }
            // 0x1a is bit 0x2 plus 0x8 and 0x10. If the value is true, the icon becomes GONE and
            // the switch is checked. If the value is false or null, the icon is VISIBLE and the
            // switch is unchecked.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isTermsAccepted
                        viewModelIsTermsAccepted = viewModel.isTermsAccepted();
                    }
                    updateLiveDataRegistration(1, viewModelIsTermsAccepted);


                    if (viewModelIsTermsAccepted != null) {
                        // read viewModel.isTermsAccepted.getValue()
                        viewModelIsTermsAcceptedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTermsAccepted.getValue());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsTermsAcceptedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isTermsAccepted.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsTermsAcceptedImgTermsWarningIconViewGoneViewVISIBLE = ((viewModelIsTermsAcceptedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c is bit 0x4 plus 0x8 and 0x10. If saveInProgress is true, the switch turns
            // INVISIBLE and the divider spinner VISIBLE. If it is false, the reverse applies and
            // the divider spinner is GONE. The boolean is inverted at the end of this block so it
            // can serve as the switch's enabled state.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.saveInProgress
                        viewModelSaveInProgress = viewModel.getSaveInProgress();
                    }
                    updateLiveDataRegistration(2, viewModelSaveInProgress);


                    if (viewModelSaveInProgress != null) {
                        // read viewModel.saveInProgress.getValue()
                        viewModelSaveInProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveInProgress.getValue());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelSaveInProgressGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.saveInProgress.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelSaveInProgressSwitchTocVisibilityViewGONEViewVISIBLE = ((viewModelSaveInProgressGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.saveInProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelSaveInProgressManageAccessTitleDividerProgressViewGONEViewVISIBLE = ((viewModelSaveInProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.saveInProgress.getValue()
                    viewModelSaveInProgressGet = !viewModelSaveInProgressGet;
            }
        }
        // Only writes the terms-dependent views when the terms value, the view model or a full
        // refresh is dirty.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.imgTermsWarningIcon.setVisibility(viewModelIsTermsAcceptedImgTermsWarningIconViewGoneViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchToc, viewModelIsTermsAcceptedGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.manageAccessTitleDividerProgress.setVisibility(viewModelSaveInProgressManageAccessTitleDividerProgressViewGONEViewVISIBLE);
            // viewModelSaveInProgressGet was inverted above, so the switch is enabled only while
            // no save is running.
            this.switchToc.setEnabled(viewModelSaveInProgressGet);
            this.switchToc.setVisibility(viewModelSaveInProgressSwitchTocVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The spinner's visibility comes from the update-data flag through
            // convertBooleanToVisibility.
            this.mboundView1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsUpdateDataInProgressGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
