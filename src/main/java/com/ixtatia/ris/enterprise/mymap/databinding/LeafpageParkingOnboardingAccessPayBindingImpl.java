/*
 * Keeps the loading spinner's visibility and the onboarding card list in step with
 * AccessPayOnboardingViewModel. Each bit in mDirtyFlags records one thing that changed.
 * setViewModel, invalidateAll and the LiveData callbacks reached through onFieldChange set bits
 * and ask for a rebind. executeBindings later takes and clears the set, then re-reads only the
 * values whose bits were on. The two LiveData sources are observed in slots 0 and 1, so a change
 * in either marks only its own bit.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;

public class LeafpageParkingOnboardingAccessPayBindingImpl extends LeafpageParkingOnboardingAccessPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed array slots 3 to 5. Slots 0 to
        // 2 are filled from the binding tags of the root, the spinner and the card list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.title_divider, 4);
        sViewsWithIds.put(R.id.parking_disclaimer_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView1;

    public LeafpageParkingOnboardingAccessPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LeafpageParkingOnboardingAccessPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData sources observed, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag now that the view has been located in the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[1];
        this.mboundView1.setTag(null);
        this.onboardingCardContainer.setTag(null);
        // Records this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Forces a full first pass, so the views show the view model's state before anything
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone means a full invalidate. It lies in both the 0xd and 0xe masks, so
                // every binding runs on the next pass. Plain assignment is used because bit 3
                // already covers every other bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel belongs to this layout. Any other id returns false, so a caller that sets
        // variables generically can tell the value was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.AccessPayOnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.AccessPayOnboardingViewModel ViewModel) {
        // Assigned before the dirty bit is set, so the scheduled pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies in both the 0xd and 0xe masks. A new view model therefore re-reads the
            // loading flag and the card list and moves both observers to the new model's sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass; the views update later, or at once if executePendingBindings is
        // called.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the loading flag and
        // 1 for the cards.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUpdateDataInProgress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOnBoardingCards((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdateDataInProgress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsUpdateDataInProgress, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0. Returning false for any other id tells
        // the base class that no rebind is needed.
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
                    // Bit 1 is only in the 0xe mask, so a card update refreshes the list and
                    // leaves the spinner alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelOnBoardingCardsGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateDataInProgressGet = false;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelOnBoardingCards = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsUpdateDataInProgress = null;
        com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.AccessPayOnboardingViewModel viewModel = mViewModel;

        // 0xf covers all four bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: the loading flag, the view model, or a full invalidate. For
            // example, setViewModel leaves the flags at 0x4, and 0x4 & 0xd = 0x4, so this branch
            // runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUpdateDataInProgress
                        viewModelIsUpdateDataInProgress = viewModel.isUpdateDataInProgress();
                    }
                    // Runs even when viewModel is null. A null source drops the observer at slot
                    // 0, so the old model's LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelIsUpdateDataInProgress);


                    if (viewModelIsUpdateDataInProgress != null) {
                        // read viewModel.isUpdateDataInProgress.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateDataInProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUpdateDataInProgress.getValue());
                    }
            }
            // 0xe is bits 1, 2 and 3. A card update alone leaves the flags at 0x2, and 0x2 & 0xd =
            // 0, so only this branch and its view update run.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOnBoardingCards
                        viewModelOnBoardingCards = viewModel.getOnBoardingCards();
                    }
                    updateLiveDataRegistration(1, viewModelOnBoardingCards);


                    if (viewModelOnBoardingCards != null) {
                        // read viewModel.onBoardingCards.getValue()
                        viewModelOnBoardingCardsGet = viewModelOnBoardingCards.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, the flag stays false before it goes through
            // convertBooleanToVisibility.
            this.mboundView1.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsUpdateDataInProgressGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list may be null when there is no view model or the LiveData holds no value; the
            // third argument is always passed as null.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.onboardingCardContainer, viewModelOnBoardingCardsGet, null);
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
