/*
 * Binds an off-street onboarding view model to its layout. It toggles the loading spinner from the
 * view model's update-in-progress flag and pushes the onboarding card list into the RecyclerView.
 * Setting the view model, or a change in one of its two observed LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings copies and clears that mask under the lock,
 * re-reads only the inputs whose bits are set, and updates the matching views. The bits are 0x1
 * for the in-progress flag, 0x2 for the cards, 0x4 for the view model and 0x8 for a full
 * invalidation.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class LeafpageParkingOnboardingOffstreetBindingImpl extends LeafpageParkingOnboardingOffstreetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.title_divider, 4);
        sViewsWithIds.put(R.id.parking_disclaimer_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView1;

    public LeafpageParkingOnboardingOffstreetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a six-slot array. Slots 0 to 2 hold the root, the spinner and the RecyclerView,
        // and slots 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LeafpageParkingOnboardingOffstreetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData slots. Slot 0 holds the in-progress flag and slot 1 the
        // card list, which is the reverse of the entry layout's order.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1];
        this.mboundView1.setTag(null);
        this.onboardingCardContainer.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set the spinner visibility and the card list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xd and 0xe, so the next pass refreshes both views no matter
                // what other bits were pending.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewModel, meaning this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.offstreet.OffStreetOnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.offstreet.OffStreetOnboardingViewModel ViewModel) {
        // 0x4 dirties both branches. A replaced view model therefore moves both LiveData
        // registrations over to the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Marks a bit only when the notification carries BR._all. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUpdateDataInProgress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOnBoardingCards((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdateDataInProgress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsUpdateDataInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnBoardingCards(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelOnBoardingCards, int fieldId) {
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
        // The mask is swapped out under the lock, so changes that arrive while views are updated
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateDataInProgress = false;
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.offstreet.OffStreetOnboardingViewModel viewModel = mViewModel;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelOnBoardingCards = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelOnBoardingCardsGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsUpdateDataInProgress = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs when the in-progress flag, the view model or everything is dirty.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUpdateDataInProgress
                        viewModelIsUpdateDataInProgress = viewModel.isUpdateDataInProgress();
                    }
                // Registering null when there is no view model detaches the observer from any
                // previous flag.
                updateLiveDataRegistration(0, viewModelIsUpdateDataInProgress);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUpdateDataInProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateDataInProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUpdateDataInProgress != null ? viewModelIsUpdateDataInProgress.getValue() : null);
            }
            // Runs when the card list, the view model or everything is dirty.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onBoardingCards
                        viewModelOnBoardingCards = viewModel.getOnBoardingCards();
                    }
                updateLiveDataRegistration(1, viewModelOnBoardingCards);


                    if (viewModelOnBoardingCards != null) {
                        // read viewModel.onBoardingCards.getValue()
                        viewModelOnBoardingCardsGetValue = viewModelOnBoardingCards.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, or a null value, safeUnbox yields false, and that false is what
            // gets converted to the spinner's visibility.
            this.mboundView1.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateDataInProgress));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives a null list when the view model, its LiveData or the current value is null.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.onboardingCardContainer, viewModelOnBoardingCardsGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isUpdateDataInProgress
        flag 1 (0x2L): viewModel.onBoardingCards
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
