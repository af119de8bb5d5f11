/*
 * Binds a parking onboarding entry view model to its layout. It pushes the view model's entry-card
 * list into the RecyclerView, and uses the view model's in-progress flag to switch between the
 * spinner and the bottom view and to turn card clicks on or off. Setting the view model, or a
 * change in one of its two observed LiveData values, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears that mask under the lock and reapplies only the
 * views whose inputs changed. The bits are 0x1 for entry cards, 0x2 for the in-progress flag, 0x4
 * for the view model and 0x8 for a full invalidation.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class LeafpageParkingOnboardingEntryBindingImpl extends LeafpageParkingOnboardingEntryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.manage_access_divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView3;

    public LeafpageParkingOnboardingEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a six-slot array. Slots 4 and 5
        // come from sViewsWithIds, and the remaining slots hold the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LeafpageParkingOnboardingEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching LiveData slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange. Slot 2 becomes bottomView, slot 5 the
        // divider image, slot 1 the card RecyclerView and slot 4 the title.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the bound views, so the views hold no
        // leftover binding markers.
        this.bottomView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[3];
        this.mboundView3.setTag(null);
        this.onboardingCardContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value. 0x8 lies inside both test masks, 0xd and 0xe,
                // so every branch of executeBindings runs. The all-ones starting value of the
                // field is also replaced here.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means at least one input changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is known to this layout. Any other id leaves the binding untouched and
        // returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingEntryViewModel ViewModel) {
        // The field is stored before the bit is set, so the next executeBindings reads the new
        // model. 0x4 lies in both 0xd and 0xe, so both LiveData values are re-read and
        // re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for entry cards and 1 for the in-progress flag.
        // Only a BR._all notification marks a bit and returns true; any other fieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntryCards((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 1 :
                return onChangeViewModelOnboardingApiInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntryCards(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelEntryCards, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnboardingApiInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnboardingApiInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is snapshotted and cleared in one locked step. A change that arrives while
        // views are being updated then sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgressViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgressViewGONEViewVISIBLE = 0;
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingEntryViewModel viewModel = mViewModel;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelEntryCards = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelEntryCardsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnboardingApiInProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgress = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined: the card list changed, the view model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entryCards
                        viewModelEntryCards = viewModel.getEntryCards();
                    }
                // Re-registers slot 0 against the current LiveData. Passing null when there is no
                // view model drops the observer on any previous list.
                updateLiveDataRegistration(0, viewModelEntryCards);


                    if (viewModelEntryCards != null) {
                        // read viewModel.entryCards.getValue()
                        viewModelEntryCardsGetValue = viewModelEntryCards.getValue();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8 combined: the in-progress flag changed, the view model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onboardingApiInProgress
                        viewModelOnboardingApiInProgress = viewModel.getOnboardingApiInProgress();
                    }
                updateLiveDataRegistration(1, viewModelOnboardingApiInProgress);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onboardingApiInProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnboardingApiInProgress != null ? viewModelOnboardingApiInProgress.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgress) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }
                    // For example, if the flag holds true, the spinner becomes VISIBLE and the
                    // bottom view GONE. A false or null value unboxes to false and gives the
                    // reverse.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgressViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for the same 0xe mask under which the visibility values were computed.
            // Otherwise the zero defaults would be applied.
            this.bottomView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgressViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgressViewVISIBLEViewGONE);
            // While the request is in progress the card list cannot be clicked.
            this.onboardingCardContainer.setClickable(!androidxDatabindingViewDataBindingSafeUnboxViewModelOnboardingApiInProgress);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the view model, its LiveData or the LiveData's value is null.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.onboardingCardContainer, viewModelEntryCardsGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entryCards
        flag 1 (0x2L): viewModel.onboardingApiInProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
